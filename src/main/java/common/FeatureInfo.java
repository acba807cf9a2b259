package common;

/**
 * A feature of a remote API, known by its name.
 */
public final class FeatureInfo {
    public final String name;

    public FeatureInfo(String name) {
        this.name = name;
    }

    /**
     * The text form is the name, unchanged.
     */
    @Override
    public String toString() {
        return name;
    }
}
