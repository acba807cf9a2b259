/*
 * Holds two fixed arrays of attribute resource ids for styled-attribute lookups.
 */
package drawer;

public abstract class StyleableAttrs {
    public static final int[] toolbarAttrs = new int[]{2130968674, 2130968675, 2130969073, 2130969127, 2130969162};
    public static final int[] navAttrs = new int[]{2130969172};
}
