/*
 * Turns a push message's string map into a validated banner by wrapping the "content" entry as a
 * JSON object and letting Gson fill the templateBanner field. Issuer, content type and message
 * type come from the inherited IxleraData. validate checks those first and then delegates to
 * TemplateBanner.validate. fromJson returns null for any failure, whether in parsing or in
 * validation.
 */
package com.ixlera.sdk.injector.net.model.push.banner;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import com.ixlera.sdk.injector.IxleraPushKeys;
import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.ContentType;
import com.ixlera.sdk.injector.net.model.MessageType;
import com.ixlera.sdk.injector.net.model.push.model.IxleraData;

import java.io.Serializable;
import java.util.Map;
import com.google.gson.Gson;

public class IxleraBanner extends IxleraData implements Serializable, Validable
{

    public static IxleraBanner fromJson(@NonNull Map<String, String> data, Gson jsonDeserializer)
    {
        IxleraBanner ixleraBanner = null;
        try
        {
            String jsonContent = data.get("content");
            // The entry is spliced in as raw JSON text. If the map has no "content" key, the text
            // becomes {"content": null}, templateBanner stays null, validation fails and the
            // method returns null.
            String bannerString = "{\"content\": " + jsonContent + "}";
            ixleraBanner = jsonDeserializer.fromJson(bannerString, IxleraBanner.class);
            // A banner that fails validation still leads to a null return, because the exception
            // is caught below and the variable is reset to null there.
            ixleraBanner.validate();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ixleraBanner = null;
        }
        return ixleraBanner;
    }

    @SerializedName("content")
    private TemplateBanner templateBanner;

    public TemplateBanner getTemplateBanner()
    {
        return templateBanner;
    }

    public boolean isBannerValid()
    {
        return isIxleraIssuer() && getContentType() != ContentType.UNKNOWN && getMessageType() != MessageType.UNKNOWN && getTemplateBanner() != null;
    }

    public boolean isIxleraIssuer()
    {
        // Calling equals on the constant means a null issuer simply yields false.
        return IxleraPushKeys.IXLERA_ISSUER.getKey().equals(issuer);
    }

    @Override
    public void validate() throws ValidationException
    {
        if (!isBannerValid())
        {
            throw new ValidationException("Banner is invalid");
        }
        // Runs only after isBannerValid has confirmed that templateBanner is non-null.
        this.templateBanner.validate();
    }
}
