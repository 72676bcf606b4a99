/*
 * Request body holding the email address for a password reset, written under the "email" key.
 * @NonNull is a lint hint and is not enforced at run time.
 */
package com.ixlera.sdk.client.model.password;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public final class PasswordResetRequest {

    @SerializedName("email")
    private final String email;

    public PasswordResetRequest(@NonNull String email) {
        this.email = email;
    }
}
