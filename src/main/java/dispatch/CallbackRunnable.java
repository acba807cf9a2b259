package dispatch;

import android.os.Message;

import com.google.android.gms.common.api.internal.w_2;

import signin.SignInResponseData;

/**
 * Posted on the sign-in callbacks' handler by the binder stub: hands the sign-in response to that
 * handler, on its thread, as a message whose what is the kind (2).
 */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final w_2 callbacks;
    public final SignInResponseData response;

    public CallbackRunnable(int kind, w_2 callbacks, SignInResponseData response) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.response = response;
    }

    @Override
    public void run() {
        callbacks.d.dispatchMessage(Message.obtain(callbacks.d, kind, response));
    }
}
