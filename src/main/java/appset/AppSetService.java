package appset;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.BinderProxy;

/**
 * Binder proxy of the app set id service.
 */
public final class AppSetService extends BinderProxy {
    public AppSetService(IBinder binder) {
        // The descriptor must match the remote interface's, or the service rejects the calls.
        super(binder, "com.google.android.gms.appset.internal.IAppSetService", 0);
    }
}
