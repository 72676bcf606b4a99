/*
 * Holds three API base URL constants, each ending in a slash.
 */
package com.ixlera.sdk.core.types;

public class IxleraApiUrls {

    public static final String IXLERA_AZ_API_URL = "https://api.snrapi.com/";
    public static final String IXLERA_AZU_API_URL = "https://api.azu.snrapi.com/";
    public static final String IXLERA_GEB_API_URL = "https://api.geb.snrapi.com/";

}
