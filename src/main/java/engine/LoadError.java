package engine;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Why an image load failed, as handed to the app's image listeners; it carries Glide's exception.
 */
public final class LoadError extends Exception {

    /**
     * Glide's exception becomes the cause, so getCause returns it.
     */
    public LoadError(GlideException cause) {
        super(cause);
    }
}
