package loader;

/**
 * Base of the loaders a LoaderFactory builds.
 */
public abstract class Loader {
}
