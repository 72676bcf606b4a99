/*
 * Holds one positioned argument of a silent command as Gson reads it. validate rejects an empty
 * class name, then a null value, then a negative position.
 */
package com.ixlera.sdk.injector;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;

class SilentCommandParameter implements Validable {
  @SerializedName("position")
  private int position;
  @SerializedName("class_name")
  private String className;
  @SerializedName("value")
  private Object value;

  public SilentCommandParameter() {}

  public int getPosition() {
    return position;
  }

  @Override
  public void validate() throws ValidationException {
    if (className == null || className.isEmpty()) {
      throw ValidationException.createEmptyFieldException("class name");
    }

    if (value == null) {
      throw ValidationException.createEmptyFieldException("value");
    }

    // Zero passes, and a JSON entry without a position also gets zero, because the int defaults to
    // it.
    if (position < 0) {
      throw ValidationException.createFieldNegativeException("position");
    }
  }

}
