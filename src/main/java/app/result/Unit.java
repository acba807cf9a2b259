package app.result;

/**
 * A single shared no-value object whose text form is "kotlin.Unit".
 */
public final class Unit {
   public static final Unit INSTANCE = new Unit();

   public final String toString() {
      return "kotlin.Unit";
   }
}
