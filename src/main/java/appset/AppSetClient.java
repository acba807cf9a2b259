package appset;

import android.os.IBinder;

import com.google.android.gms.common.internal.f;

/**
 * Client of the app set id service, bound to its binder.
 */
public final class AppSetClient extends f {
    public AppSetClient(IBinder binder) {
        super(new AppSetService(binder));
    }
}
