/*
 * Builds the fixed store descriptions, one per country or language: each internal factory returns
 * a new WebsiteStoreDetails filled from literals, with no shared state and no required call order.
 * Each call creates a new object, but as a data class two results from the same factory compare
 * equal. The three Swiss factories share id 16, name and platform app_ch, and differ only in url
 * path, langCode and locale. Code that keys on id or platform alone therefore cannot tell those
 * three apart.
 */
@file:JvmName("WebStoreKt")

package pl.jaltavik.base.common.core.model

/**
 * Bulgarian store with id 5; its name is stored in Cyrillic as written, while url, platform and
 * locale use Latin codes.
 */
@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
internal fun createBgWebsiteStoreDetails(): WebsiteStoreDetails =
    WebsiteStoreDetails(
        id = 5,
        name = "България",
        url = "https://shop-bg.example",
        currency = "BGN",
        langCode = "bg",
        locale = "bg_BG",
        platform = "app_bg",
    )

@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
internal fun createChDEWebsiteStoreDetails(): WebsiteStoreDetails =
    WebsiteStoreDetails(
        id = 16,
        name = "Schweiz",
        url = "https://shop-ch.example/de",
        currency = "EUR",
        langCode = "DE",
        locale = "de_CH",
        platform = "app_ch",
    )

@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
internal fun createChFRWebsiteStoreDetails(): WebsiteStoreDetails =
    WebsiteStoreDetails(
        id = 16,
        name = "Schweiz",
        url = "https://shop-ch.example/fr",
        currency = "EUR",
        langCode = "FR",
        locale = "fr_CH",
        platform = "app_ch",
    )

@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
internal fun createChITWebsiteStoreDetails(): WebsiteStoreDetails =
    WebsiteStoreDetails(
        id = 16,
        name = "Schweiz",
        url = "https://shop-ch.example/it",
        currency = "EUR",
        langCode = "IT",
        locale = "it_CH",
        platform = "app_ch",
    )

/**
 * langCode cs and locale cs_CZ use the language code, while url and platform use cz, so these
 * fields cannot be derived from one another.
 */
@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
internal fun createCzWebsiteStoreDetails(): WebsiteStoreDetails =
    WebsiteStoreDetails(
        id = 1,
        name = "Česko",
        url = "https://shop-cz.example",
        currency = "CZK",
        langCode = "cs",
        locale = "cs_CZ",
        platform = "app_cz",
    )

@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
internal fun createDeWebsiteStoreDetails(): WebsiteStoreDetails =
    WebsiteStoreDetails(
        id = 4,
        name = "Deutschland",
        url = "https://shop-de.example",
        currency = "EUR",
        langCode = "de",
        locale = "de_DE",
        platform = "app_de",
    )

/**
 * The url host reads eu, platform is app_en and currency is GBP, so no field here can be derived
 * from another.
 */
@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
internal fun createEnWebsiteStoreDetails(): WebsiteStoreDetails =
    WebsiteStoreDetails(
        id = 12,
        name = "Great Britain",
        url = "https://shop-eu.example",
        currency = "GBP",
        langCode = "EN",
        locale = "en_GB",
        platform = "app_en",
    )

@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
internal fun createEsWebsiteStoreDetails(): WebsiteStoreDetails =
    WebsiteStoreDetails(
        id = 14,
        name = "España",
        url = "https://shop-es.example",
        currency = "EUR",
        langCode = "ES",
        locale = "es_ES",
        platform = "app_es",
    )

@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
internal fun createFrWebsiteStoreDetails(): WebsiteStoreDetails =
    WebsiteStoreDetails(
        id = 7,
        name = "France",
        url = "https://shop-fr.example",
        currency = "EUR",
        langCode = "fr",
        locale = "fr_FR",
        platform = "app_fr",
    )

/**
 * name is in Greek script; url and platform use gr, while langCode and locale use el.
 */
@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
internal fun createGrWebsiteStoreDetails(): WebsiteStoreDetails =
    WebsiteStoreDetails(
        id = 15,
        name = "Ελλάδα",
        url = "https://shop-gr.example",
        currency = "EUR",
        langCode = "el",
        locale = "el_GR",
        platform = "app_gr",
    )

@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
internal fun createHrWebsiteStoreDetails(): WebsiteStoreDetails =
    WebsiteStoreDetails(
        id = 9,
        name = "Hrvatska",
        url = "https://shop-hr.example",
        currency = "HRK",
        langCode = "hr",
        locale = "hr_HR",
        platform = "app_hr",
    )

@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
internal fun createHuWebsiteStoreDetails(): WebsiteStoreDetails =
    WebsiteStoreDetails(
        id = 3,
        name = "Magyarország",
        url = "https://shop-hu.example",
        currency = "HUF",
        langCode = "hu",
        locale = "hu_HU",
        platform = "app_hu",
    )

@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
internal fun createItWebsiteStoreDetails(): WebsiteStoreDetails =
    WebsiteStoreDetails(
        id = 6,
        name = "Italia",
        url = "https://shop-it.example",
        currency = "EUR",
        langCode = "it",
        locale = "it_IT",
        platform = "app_it",
    )

@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
internal fun createLtWebsiteStoreDetails(): WebsiteStoreDetails =
    WebsiteStoreDetails(
        id = 8,
        name = "Lietuva",
        url = "https://shop-lt.example",
        currency = "EUR",
        langCode = "lt",
        locale = "lt_LT",
        platform = "app_lt",
    )

/**
 * langCode is upper case here (LV), while locale uses lv. Any lookup that matches on langCode sees
 * the string exactly as written.
 */
@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
internal fun createLvWebsiteStoreDetails(): WebsiteStoreDetails =
    WebsiteStoreDetails(
        id = 19,
        name = "Latvija",
        url = "https://shop-lv.example",
        currency = "EUR",
        langCode = "LV",
        locale = "lv_LV",
        platform = "app_lv",
    )

/**
 * Id 0 belongs to a real store here, so 0 cannot serve as a "no store" marker in code that keys on
 * id.
 */
@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
internal fun createPlWebsiteStoreDetails(): WebsiteStoreDetails =
    WebsiteStoreDetails(
        id = 0,
        name = "Polska",
        url = "https://shop-pl.example",
        currency = "PLN",
        langCode = "pl",
        locale = "pl_PL",
        platform = "app_pl",
    )

@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
internal fun createRoWebsiteStoreDetails(): WebsiteStoreDetails =
    WebsiteStoreDetails(
        id = 2,
        name = "România",
        url = "https://shop-ro.example",
        currency = "RON",
        langCode = "ro",
        locale = "ro_RO",
        platform = "app_ro",
    )

/**
 * The platform suffix is sv, like the language, while the url uses se. Code matching on platform
 * must use app_sv.
 */
@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
internal fun createSeWebsiteStoreDetails(): WebsiteStoreDetails =
    WebsiteStoreDetails(
        id = 13,
        name = "Sverige",
        url = "https://shop-se.example",
        currency = "SEK",
        langCode = "SV",
        locale = "sv_SE",
        platform = "app_sv",
    )

@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
internal fun createSiWebsiteStoreDetails(): WebsiteStoreDetails =
    WebsiteStoreDetails(
        id = 18,
        name = "Slovenija",
        url = "https://shop-si.example",
        currency = "EUR",
        langCode = "SL",
        locale = "sl_SI",
        platform = "app_si",
    )

@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
internal fun createSkWebsiteStoreDetails(): WebsiteStoreDetails =
    WebsiteStoreDetails(
        id = 17,
        name = "Slovensko",
        url = "https://shop-sk.example",
        currency = "EUR",
        langCode = "SK",
        locale = "sk_SK",
        platform = "app_sk",
    )

/**
 * Shares currency UAH with the entry from createUaWebsiteStoreDetails, but has its own id 11, url,
 * platform app_ru and locale ru_UA. The two entries therefore differ by language, not by country.
 */
@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
internal fun createUaRuWebsiteStoreDetails(): WebsiteStoreDetails =
    WebsiteStoreDetails(
        id = 11,
        name = "Украина",
        url = "https://shop-com.example",
        currency = "UAH",
        langCode = "RU",
        locale = "ru_UA",
        platform = "app_ru",
    )

/**
 * langCode is ua while locale starts with uk, so the two fields are not interchangeable when
 * picking a language.
 */
@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
internal fun createUaWebsiteStoreDetails(): WebsiteStoreDetails =
    WebsiteStoreDetails(
        id = 10,
        name = "Україна",
        url = "https://shop-ua.example",
        currency = "UAH",
        langCode = "ua",
        locale = "uk_UA",
        platform = "app_ua",
    )
