package app.util;

/**
 * A holder whose value is another holder.
 */
public final class WrappedHolder extends Holder {
    public WrappedHolder(Holder inner) {
        // value is the inner holder itself, so reaching the wrapped value takes two reads.
        this.value = inner;
    }
}
