package app.analytics;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The binder the measurement service answers on; it is sent along with each call.
 */
public class MeasurementCallback extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        // The object is its own binder, so passing it in a call hands this instance to the
        // service.
        return this;
    }
}
