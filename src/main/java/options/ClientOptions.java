package options;

/**
 * Marks the options an API client is built with.
 */
public interface ClientOptions {
}
