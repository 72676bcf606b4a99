/*
 * Describes one silent command that Gson decodes from a push: a class name, a method name and a
 * list of parameters. validate checks the two names and then each parameter in turn, and stops at
 * the first ValidationException.
 */
package com.ixlera.sdk.injector;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SilentCommand implements Validable {
  @SerializedName("class_name")
  private String className;
  @SerializedName("method_name")
  private String methodName;
  @SerializedName("method_parameters")
  private List<SilentCommandParameter> methodParameters = new ArrayList<>();

  public String getClassName() {
    return className;
  }

  public String getMethodName() {
    return methodName;
  }

  public List<SilentCommandParameter> getMethodParameterList() {
    // Sorts the stored list in place on every call and returns that same list. The sort is stable,
    // so parameters with equal positions keep their JSON order.
    Collections.sort(methodParameters, new Comparator<SilentCommandParameter>() {
      @Override
      public int compare(SilentCommandParameter t1, SilentCommandParameter t2) {
        return Integer.compare(t1.getPosition(),t2.getPosition());
      }
    });
    return methodParameters;
  }

  @Override
  public void validate() throws ValidationException {
    if (className == null || className.isEmpty()) {
      throw ValidationException.createEmptyFieldException("class name");
    }

    if (methodName == null || methodName.isEmpty()) {
      throw ValidationException.createEmptyFieldException("method name");
    }

    for (SilentCommandParameter item : methodParameters) {
      item.validate();
    }
  }


}
