package app.progress

/**
 * Kinds of market links (see MarketLink).
 */
enum class LinkType {
    CONTACT_PATH,
    REGULATIONS_PATH,
    PRIVACY_POLICY_PATH,
    DATA_ADMINISTRATOR_PATH,
    PRESS_OFFICE_URL,
    RETURN_PATH,
    STORE_LIST_PATH,
    CAREER_URL,
    VALVOTRA_CLUB,
    VALVOTRA_CLUB_CUSTOMER,
    UNKNOWN,
}
