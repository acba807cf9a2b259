package cache;

/**
 * Options of an encode call; the stream encoder needs none.
 */
public final class EncodeOptions {
}
