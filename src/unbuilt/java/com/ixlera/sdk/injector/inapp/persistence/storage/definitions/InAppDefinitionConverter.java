/*
 * Turns an in-app definition into JSON text and back with the SDK's shared Gson instance, for the
 * DAO's definition column.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import com.google.gson.Gson;
import com.ixlera.sdk.SdkConfiguration2;
import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;

public class InAppDefinitionConverter {
    protected final Gson gson = SdkConfiguration2.getInstance().getGson();

    /**
     * A null definition becomes the text null, which reads back as null.
     */
    public String inAppDetailsToString(InAppDefinition inAppDefinition) {
        return gson.toJson(inAppDefinition);
    }

    public InAppDefinition stringToInAppDetails(String string) {
        return gson.fromJson(string, InAppDefinition.class);
    }
}
