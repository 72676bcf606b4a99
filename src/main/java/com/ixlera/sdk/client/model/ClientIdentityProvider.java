package com.ixlera.sdk.client.model;

/**
 * Enum class with {@code String} representation for each of providers available
 */
public enum ClientIdentityProvider {
    FACEBOOK("FACEBOOK"),
    GOOGLE("GOOGLE"),
    OAUTH("OAUTH"),
    IXLERA("IXLERA");

    private final String provider;

    ClientIdentityProvider(String provider) {
        this.provider = provider;
    }

    /**
     * Gets enum value from {@code String}
     *
     * @param stringValue {@code String} that you want translates into {@link ClientIdentityProvider}
     * @return ClientIdentityProvider enum, if one matches, null otherwise
     */
    public static ClientIdentityProvider getByProvider( String stringValue ) {
        // The match is exact and case-sensitive against the provider string. For example, "google"
        // returns null and only "GOOGLE" matches.
        for( ClientIdentityProvider cip : values() )
            if( cip.getProvider().equals( stringValue ) )
                return cip;
        // A null or unknown input returns null rather than throwing, so callers must check for
        // null.
        return null;
    }

    /**
     * Gets {@code String} value from enum member
     *
     * @return {@code String} representation of this enum member
     */
    public String getProvider( ) {
        return provider;
    }
}
