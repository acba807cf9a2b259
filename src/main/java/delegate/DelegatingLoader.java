package delegate;

import app.version.MultiTypeCallback;

import loader.Loader;

/**
 * A loader that hands its work to the loader factory it wraps.
 */
public final class DelegatingLoader extends Loader {
    public final MultiTypeCallback factory;

    /**
     * Keeps the factory it delegates to. Nothing is loaded here.
     */
    public DelegatingLoader(MultiTypeCallback factory) {
        this.factory = factory;
    }
}
