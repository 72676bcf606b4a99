/*
 * Maps each of eleven link types to a string key that is identical to the constant's name, UNKNOWN
 * included.
 */
package app.config3

import app.progress.LinkType

object LinkKeys {
    /**
     * Keys are string literals, so renaming an enum constant leaves its key unchanged here.
     */
    val labels: Map<LinkType, String> =
        mapOf(
            LinkType.CONTACT_PATH to "CONTACT_PATH",
            LinkType.REGULATIONS_PATH to "REGULATIONS_PATH",
            LinkType.PRIVACY_POLICY_PATH to "PRIVACY_POLICY_PATH",
            LinkType.DATA_ADMINISTRATOR_PATH to "DATA_ADMINISTRATOR_PATH",
            LinkType.PRESS_OFFICE_URL to "PRESS_OFFICE_URL",
            LinkType.RETURN_PATH to "RETURN_PATH",
            LinkType.STORE_LIST_PATH to "STORE_LIST_PATH",
            LinkType.CAREER_URL to "CAREER_URL",
            LinkType.VALVOTRA_CLUB to "VALVOTRA_CLUB",
            LinkType.VALVOTRA_CLUB_CUSTOMER to "VALVOTRA_CLUB_CUSTOMER",
            LinkType.UNKNOWN to "UNKNOWN",
        )
}
