package request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import engine.LoadError;

/**
 * A Glide request listener in the one-argument form the app's listeners implement. Returning
 * true from onResourceReady keeps Glide from putting the resource into the target.
 */
public interface ImageRequestListener<R> extends RequestListener<R> {

    boolean onResourceReady(R resource);

    void onLoadFailed(LoadError e);

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        // The model, target, data source and first-load flag are dropped; only the resource
        // reaches the app.
        return onResourceReady(resource);
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        // Listeners see only the wrapped LoadError. They cannot stop the error drawable from
        // showing.
        onLoadFailed(new LoadError(e));
        // false lets the target show its error drawable as usual.
        return false;
    }
}
