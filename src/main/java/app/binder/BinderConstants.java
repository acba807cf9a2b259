package app.binder;

/**
 * Holds only the NONE constant and is abstract, so it is never instantiated.
 */
public abstract class BinderConstants {

    public static final int NONE = 0;

    static {
        // Touches the class loader once when the class is initialized.
        BinderConstants.class.getClassLoader();
    }
}
