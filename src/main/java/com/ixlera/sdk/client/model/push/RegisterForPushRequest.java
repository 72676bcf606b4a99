/*
 * Immutable body for registering a device for push messages. It bundles the registration id,
 * device and OS details, screen size, two consent values and a public key, and Gson writes each of
 * them under its JSON key. The algorithm is not a constructor argument. The constructor always
 * fills it from PushEncryptionAlgorithm.EC256, so every request built here declares id 1. The
 * getters expose every field except the algorithm.
 */
package com.ixlera.sdk.client.model.push;

import com.google.gson.annotations.SerializedName;

public class RegisterForPushRequest {

    @SerializedName("algorithm")
    private final int algorithm;

    @SerializedName("deviceId")
    private final String deviceId;

    @SerializedName("registrationId")
    private final String registrationId;

    @SerializedName("type")
    private final String type;

    @SerializedName("manufacturer")
    private final String manufacturer;

    @SerializedName("model")
    private final String model;

    @SerializedName("osVersion")
    private final String osVersion;

    @SerializedName("product")
    private final String product;

    /**
     * Primitive ints are always written. The reference fields, by contrast, are left out when null
     * under Gson's default settings.
     */
    @SerializedName("screenWidth")
    private final int screenWidth;

    @SerializedName("screenHeight")
    private final int screenHeight;

    /**
     * A boxed Boolean, unlike the string-typed systemPushConsent, so its JSON value is true, false
     * or, when null, absent under Gson defaults.
     */
    @SerializedName("mobilePushAgreement")
    private final Boolean mobilePushAgreement;

    @SerializedName("publicKey")
    private final String publicKey;

    @SerializedName("systemPushConsent")
    private final String systemPushConsent;

    public RegisterForPushRequest(
            String deviceId,
            String registrationId,
            String type,
            String manufacturer,
            String model,
            String osVersion,
            String product,
            int screenWidth,
            int screenHeight,
            Boolean mobilePushAgreement,
            String publicKey,
            String systemPushConsent) {
        this.algorithm = PushEncryptionAlgorithm.EC256.getAlgorithmId();
        this.deviceId = deviceId;
        this.registrationId = registrationId;
        this.type = type;
        this.manufacturer = manufacturer;
        this.model = model;
        this.osVersion = osVersion;
        this.product = product;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.mobilePushAgreement = mobilePushAgreement;
        this.publicKey = publicKey;
        this.systemPushConsent = systemPushConsent;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public Boolean getMobilePushAgreement() {
        return this.mobilePushAgreement;
    }

    public String getModel() {
        return this.model;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public String getProduct() {
        return this.product;
    }

    public String getPublicKey() {
        return this.publicKey;
    }

    public String getRegistrationId() {
        return this.registrationId;
    }

    public int getScreenHeight() {
        return this.screenHeight;
    }

    public int getScreenWidth() {
        return this.screenWidth;
    }

    public String getSystemPushConsent() {
        return this.systemPushConsent;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Maps each scheme to the integer written in the algorithm field. EC256 is the only constant,
     * and it maps to 1. Adding a constant does not change what the constructor sends, because the
     * constructor names EC256 directly.
     */
    public enum PushEncryptionAlgorithm {
        EC256(1);

        private final int algorithmId;

        PushEncryptionAlgorithm(int algorithmId) {
            this.algorithmId = algorithmId;
        }

        public int getAlgorithmId() {
            return this.algorithmId;
        }
    }
}
