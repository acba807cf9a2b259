package app.util;

/**
 * The component supplied when no other is configured; it has no state.
 */
public final class DefaultComponent {
}
