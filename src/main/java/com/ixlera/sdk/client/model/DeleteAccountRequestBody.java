/*
 * Collects the fields of an account deletion request: identifiers, device, identity provider with
 * its token, and password. The fields are public and each has a plain setter, so callers may fill
 * them either way. Nothing is checked or defaulted, and unset fields stay null.
 */
package com.ixlera.sdk.client.model;

public class DeleteAccountRequestBody {
    public String customId;
    public String deviceId;
    public String identityProvider;
    public String identityProviderToken;
    public String password;
    public String uuid;

    public DeleteAccountRequestBody() {
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIdentityProvider(String identityProvider) {
        this.identityProvider = identityProvider;
    }

    public void setIdentityProviderToken(String identityProviderToken) {
        this.identityProviderToken = identityProviderToken;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
