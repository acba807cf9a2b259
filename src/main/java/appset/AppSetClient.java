package appset;

import android.os.IBinder;

import com.google.android.gms.common.internal.ServiceClient;

/**
 * Client of the app set id service, bound to its binder.
 */
public final class AppSetClient extends ServiceClient {
    public AppSetClient(IBinder binder) {
        // Each client builds its own proxy over the given binder.
        super(new AppSetService(binder));
    }
}
