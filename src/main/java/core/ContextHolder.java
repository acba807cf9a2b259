package core;

import android.content.Context;

/**
 * A context held together with the kind of component it was given to.
 */
public final class ContextHolder {
    public final Context context;
    public final int kind;

    /**
     * Stores the context reference as given, together with its kind.
     */
    public ContextHolder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
