/*
 * Holds six consent flags (email, SMS, push, Bluetooth, RFID and Wi-Fi) that Gson maps to and from
 * JSON keys of the same names. Each flag is a boxed Boolean, so an unset flag stays null, and
 * under Gson's default settings a null flag is left out of the JSON. The setters take a primitive
 * boolean, so once a flag is set it cannot be put back to null through this class.
 */
package com.ixlera.sdk.client.model.client;

import com.google.gson.annotations.SerializedName;

public class Agreements {
    @SerializedName("email")
    private Boolean email;

    @SerializedName("sms")
    private Boolean sms;

    @SerializedName("push")
    private Boolean push;

    @SerializedName("bluetooth")
    private Boolean bluetooth;

    @SerializedName("rfid")
    private Boolean rfid;

    @SerializedName("wifi")
    private Boolean wifi;

    public Boolean getBluetooth() {
        return this.bluetooth;
    }

    public Boolean getEmail() {
        return this.email;
    }

    public Boolean getPush() {
        return this.push;
    }

    public Boolean getRfid() {
        return this.rfid;
    }

    public Boolean getSms() {
        return this.sms;
    }

    public Boolean getWifi() {
        return this.wifi;
    }

    public void setBluetooth(boolean enabled) {
        this.bluetooth = enabled;
    }

    public void setEmail(boolean enabled) {
        this.email = enabled;
    }

    public void setPush(boolean enabled) {
        this.push = enabled;
    }

    public void setRfid(boolean enabled) {
        this.rfid = enabled;
    }

    public void setSms(boolean enabled) {
        this.sms = enabled;
    }

    public void setWifi(boolean enabled) {
        this.wifi = enabled;
    }
}
