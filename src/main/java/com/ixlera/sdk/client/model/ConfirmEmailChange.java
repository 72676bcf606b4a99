package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Used only in combination with {@link Client#requestEmailChange(String, String, String, String)} method, this one requires a token and newsletterAgreement
 * variable to be filled. NewsletterAgreement is for agreeing with newsletter terms.
 *
 *
 * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
 *     Client.confirmEmailChange("token", true);
 * &lt;/code&gt; &lt;/pre&gt;
 */
public final class ConfirmEmailChange {

    /**
     * The JSON name "token" is part of the request contract. Renaming the field alone does not
     * change it.
     */
    @SerializedName( "token" )
    private final String token;
    /**
     * This is a primitive boolean, so it is always serialized. false is sent explicitly and is
     * never omitted.
     */
    @SerializedName( "newsletterAgreement" )
    private final boolean newsletterAgreement;

    /**
     * Instantiate class with values for confirmEmailChange request.
     *
     * @param token Token received from {@link Client#requestEmailChange(String, String, String, String)} method
     * @param newsletterAgreement User's agreement about sending marketing content to email address
     */
    public ConfirmEmailChange(String token, boolean newsletterAgreement) {
        // Both fields are final and have no getters, so the object exists only to be serialized as
        // a request body.
        this.token = token;
        this.newsletterAgreement = newsletterAgreement;
    }
}
