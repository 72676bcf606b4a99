// Stand-in for Google Pay's payment data (play-services-wallet is not served): the JSON answer of a
// payment sheet. The stand-in client never produces one (no payment is made on this host).
package com.google.android.gms.wallet;

public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
