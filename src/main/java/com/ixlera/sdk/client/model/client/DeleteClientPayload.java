/*
 * Request body for the account deletion call, which Gson serializes as a single password field.
 */
package com.ixlera.sdk.client.model.client;

import com.google.gson.annotations.SerializedName;


public class DeleteClientPayload {

  @SerializedName("password")
  private final String password;

  public DeleteClientPayload(String password) {
    this.password = password;
  }
}
