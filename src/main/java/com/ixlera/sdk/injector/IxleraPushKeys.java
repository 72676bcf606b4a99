package com.ixlera.sdk.injector;

/**
 * The first entry and the last two are values compared against the payload, not map keys, yet
 * isIxleraKey counts them as keys too.
 */
public enum IxleraPushKeys {
    IXLERA_ISSUER("Ixlera"),
    ISSUER("issuer"),

    MESSAGE_TYPE("message-type"),
    CONTENT_TYPE("content-type"),

    CONTENT("content"),
    CONTENT_ENCRYPTION("content-encryption"),
    CONTENT_ENCRYPTION_ENCRYPTED("true"),
    CONTENT_ENCRYPTION_DECRYPTED("false");

    private final String key;

    IxleraPushKeys(String key) {
        this.key = key;
    }

    /**
     * Matches by exact, case-sensitive comparison; a null key returns false.
     */
    public static boolean isIxleraKey(String key) {
        for (IxleraPushKeys value : values()) {
            if (value.getKey().equals(key)) {
                return true;
            }
        }

        return false;
    }

    public String getKey() {
        return key;
    }
}
