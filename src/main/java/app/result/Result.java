package app.result;

import java.io.Serializable;

public abstract class Result implements Serializable {
   /**
    * Returns the exception held by a Failure value; any other value, including null, gives null.
    */
   public static final Throwable exceptionOrNull(Object value) {
      return value instanceof Failure ? ((Failure)value).exception : null;
   }
}
