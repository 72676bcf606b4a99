/*
 * Describes each regional web store by bundling its site details, redirection paths, locale and
 * store identifier, all built by per-country factory functions. The to...Url methods join
 * websiteStoreDetails.url with a path from webStoreRedirectionPaths by plain string concatenation
 * and add no separator, so any slash must already be part of those values. The data administrator
 * and press office links are optional and come back null when a store has none. The help, privacy,
 * regulations and return links are always built as non-null strings.
 */
package pl.jaltavik.base.common.core.model

import java.util.Locale

/**
 * Each entry's arguments are evaluated once, when the enum class is initialised, so the factory
 * functions for every entry, including DEFAULT, run at that point.
 */
enum class WebStore(
    val websiteStoreDetails: WebsiteStoreDetails,
    val webStoreRedirectionPaths: WebStoreRedirectionPaths,
    val locale: Locale,
    val store: String,
) {
    PL(
        websiteStoreDetails = createPlWebsiteStoreDetails(),
        webStoreRedirectionPaths = createPlWebStoreRedirectionPaths(),
        locale = Locale("pl", "PL"),
        store = "default"
    ),
    CZ(
        websiteStoreDetails = createCzWebsiteStoreDetails(),
        webStoreRedirectionPaths = createCzWebStoreRedirectionPaths(),
        locale = Locale("cs", "CZ"),
        store = "cz"
    ),
    RO(
        websiteStoreDetails = createRoWebsiteStoreDetails(),
        webStoreRedirectionPaths = createRoWebStoreRedirectionPaths(),
        locale = Locale("ro", "RO"),
        store = "ro"
    ),
    HU(
        websiteStoreDetails = createHuWebsiteStoreDetails(),
        webStoreRedirectionPaths = createHuWebStoreRedirectionPaths(),
        locale = Locale("hu", "HU"),
        store = "hu"
    ),
    DE(
        websiteStoreDetails = createDeWebsiteStoreDetails(),
        webStoreRedirectionPaths = createDeWebStoreRedirectionPaths(),
        locale = Locale("de", "DE"),
        store = "de"
    ),
    BG(
        websiteStoreDetails = createBgWebsiteStoreDetails(),
        webStoreRedirectionPaths = createBgWebStoreRedirectionPaths(),
        locale = Locale("bg", "BG"),
        store = "bg"
    ),
    /**
     * The locale language is el, while the entry name and store code use gr.
     */
    GR(
        websiteStoreDetails = createGrWebsiteStoreDetails(),
        webStoreRedirectionPaths = createGrWebStoreRedirectionPaths(),
        locale = Locale("el", "GR"),
        store = "gr"
    ),
    IT(
        websiteStoreDetails = createItWebsiteStoreDetails(),
        webStoreRedirectionPaths = createItWebStoreRedirectionPaths(),
        locale = Locale("it", "IT"),
        store = "it"
    ),
    FR(
        websiteStoreDetails = createFrWebsiteStoreDetails(),
        webStoreRedirectionPaths = createFrWebStoreRedirectionPaths(),
        locale = Locale("fr", "FR"),
        store = "fr"
    ),
    LT(
        websiteStoreDetails = createLtWebsiteStoreDetails(),
        webStoreRedirectionPaths = createLtWebStoreRedirectionPaths(),
        locale = Locale("lt", "LT"),
        store = "lt"
    ),
    HR(
        websiteStoreDetails = createHrWebsiteStoreDetails(),
        webStoreRedirectionPaths = createHrWebStoreRedirectionPaths(),
        locale = Locale("hr", "HR"),
        store = "hr"
    ),
    /**
     * UA_UK and UA_RU both use country UA and differ in language, store code and factory
     * functions.
     */
    UA_UK(
        websiteStoreDetails = createUaWebsiteStoreDetails(),
        webStoreRedirectionPaths = createUaWebStoreRedirectionPaths(),
        locale = Locale("uk", "UA"),
        store = "ua_uk"
    ),
    UA_RU(
        websiteStoreDetails = createUaRuWebsiteStoreDetails(),
        webStoreRedirectionPaths = createUaRuWebStoreRedirectionPaths(),
        locale = Locale("ru", "UA"),
        store = "ua_ru"
    ),
    /**
     * GB's store code is uk, not gb, and it uses the En factory functions, so a match on store
     * needs uk.
     */
    GB(
        websiteStoreDetails = createEnWebsiteStoreDetails(),
        webStoreRedirectionPaths = createEnWebStoreRedirectionPaths(),
        locale = Locale("en", "GB"),
        store = "uk"
    ),
    SE(
        websiteStoreDetails = createSeWebsiteStoreDetails(),
        webStoreRedirectionPaths = createSeWebStoreRedirectionPaths(),
        locale = Locale("sv", "SE"),
        store = "se"
    ),
    ES(
        websiteStoreDetails = createEsWebsiteStoreDetails(),
        webStoreRedirectionPaths = createEsWebStoreRedirectionPaths(),
        locale = Locale("es", "ES"),
        store = "es"
    ),
    /**
     * The three Swiss entries share country CH and differ by language, and each store code carries
     * a language suffix, such as ch_de.
     */
    CH_DE(
        websiteStoreDetails = createChDEWebsiteStoreDetails(),
        webStoreRedirectionPaths = createChDeWebStoreRedirectionPaths(),
        locale = Locale("de", "CH"),
        store = "ch_de"
    ),
    CH_IT(
        websiteStoreDetails = createChITWebsiteStoreDetails(),
        webStoreRedirectionPaths = createChItWebStoreRedirectionPaths(),
        locale = Locale("it", "CH"),
        store = "ch_it"
    ),
    CH_FR(
        websiteStoreDetails = createChFRWebsiteStoreDetails(),
        webStoreRedirectionPaths = createChFrWebStoreRedirectionPaths(),
        locale = Locale("fr", "CH"),
        store = "ch_fr"
    ),
    SK(
        websiteStoreDetails = createSkWebsiteStoreDetails(),
        webStoreRedirectionPaths = createSkWebStoreRedirectionPaths(),
        locale = Locale("sk", "SK"),
        store = "sk"
    ),
    SI(
        websiteStoreDetails = createSiWebsiteStoreDetails(),
        webStoreRedirectionPaths = createSiWebStoreRedirectionPaths(),
        locale = Locale("sl", "SI"),
        store = "si"
    ),
    LV(
        websiteStoreDetails = createLvWebsiteStoreDetails(),
        webStoreRedirectionPaths = createLvWebStoreRedirectionPaths(),
        locale = Locale("lv", "LV"),
        store = "lv"
    ),
    /**
     * DEFAULT reuses PL's factory functions, locale and store value, so a search over values() for
     * store default reaches PL first, because PL is declared earlier.
     */
    DEFAULT(
        websiteStoreDetails = createPlWebsiteStoreDetails(),
        webStoreRedirectionPaths = createPlWebStoreRedirectionPaths(),
        locale = Locale("pl", "PL"),
        store = "default"
    ),
    ;

    /**
     * Returns null when this store has no dataAdministratorPath; otherwise it appends that path
     * directly to the base url.
     */
    fun toDataAdministratorUrl(): String? {
        return webStoreRedirectionPaths
            .dataAdministratorPath
            ?.let { path ->
                "${websiteStoreDetails.url}$path"
            }
    }

    /**
     * Always non-null: the base url and contactPath are joined with no separator in between.
     */
    fun toHelpAndContactUrl(): String {
        return "${websiteStoreDetails.url}${webStoreRedirectionPaths.contactPath}"
    }

    /**
     * Unlike the other links, this returns pressOfficeUrl as stored, without the site url in
     * front, and passes a null through unchanged.
     */
    fun toPressOfficeUrl(): String? {
        return webStoreRedirectionPaths.pressOfficeUrl
    }

    /**
     * Uses the same joining as toHelpAndContactUrl, with the privacy policy path in place of the
     * contact path.
     */
    fun toPrivacyPolicyUrl(): String {
        return "${websiteStoreDetails.url}${webStoreRedirectionPaths.privacyPolicyPath}"
    }

    fun toRegulationsUrl(): String {
        return "${websiteStoreDetails.url}${webStoreRedirectionPaths.regulationsPath}"
    }

    fun toReturnUrl(): String {
        return "${websiteStoreDetails.url}${webStoreRedirectionPaths.returnPath}"
    }
}
