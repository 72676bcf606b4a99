/*
 * Immutable request body that carries a new password together with a reset token, under the
 * "password" and "token" keys. The @NonNull markers are lint hints only, and nothing here checks
 * for null at run time.
 */
package com.ixlera.sdk.client.model.password;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public final class PasswordResetConfirmation {

    @SerializedName("password")
    private final String password;
    @SerializedName("token")
    private final String token;

    public PasswordResetConfirmation(@NonNull String password, @NonNull String token) {
        this.password = password;
        this.token = token;
    }
}
