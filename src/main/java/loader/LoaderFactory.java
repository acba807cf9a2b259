package loader;

import gallery.GalleryFragment;

/**
 * Builds the loader for a requesting screen.
 */
public interface LoaderFactory {
    Loader createRequest(GalleryFragment requestListener);
}
