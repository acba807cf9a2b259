package dispatch;

import android.os.Message;

import com.google.android.gms.common.api.internal.SignInCallbacks;

import signin.SignInResponseData;

/**
 * Posted on the sign-in callbacks' handler by the binder stub: hands the sign-in response to that
 * handler, on its thread, as a message whose what is the kind (2).
 */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final SignInCallbacks callbacks;
    public final SignInResponseData response;

    public CallbackRunnable(int kind, SignInCallbacks callbacks, SignInResponseData response) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.response = response;
    }

    @Override
    public void run() {
        // dispatchMessage runs the handler's handling at once on the current thread instead of
        // queueing. The message's what is kind and its obj is the response.
        callbacks.handler.dispatchMessage(Message.obtain(callbacks.handler, kind, response));
    }
}
