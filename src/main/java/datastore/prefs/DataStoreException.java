package datastore.prefs;

import errors.fields.UnknownFieldException;

/**
 * Adds no state; both constructors only forward to UnknownFieldException.
 */
public final class DataStoreException extends UnknownFieldException {
   // The second argument is ignored; the superclass always receives 0.
   public DataStoreException(String message, int ignored) {
      super(message, 0);
   }

   public DataStoreException(String message) {
      super(message);
   }
}
