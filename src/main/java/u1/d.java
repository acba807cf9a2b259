package u1;

/**
 * Marks a container of declarations (a class or a package).
 */
public interface d {
}
