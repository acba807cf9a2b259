package app.util;

/**
 * Marks a provider that hands out one fixed instance or a binding built around it.
 */
public interface InstanceProvider {
}
