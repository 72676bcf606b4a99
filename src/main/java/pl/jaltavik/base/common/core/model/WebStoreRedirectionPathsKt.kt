@file:JvmName("WebStoreRedirectionPathsKt")

package pl.jaltavik.base.common.core.model

/**
 * The Bulgarian paths are transliterated into Latin letters. Like every entry except the Polish
 * one, it leaves dataAdministratorPath and pressOfficeUrl at null.
 */
@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
fun createBgWebStoreRedirectionPaths(): WebStoreRedirectionPaths =
    WebStoreRedirectionPaths(
        contactPath = "/kontakti",
        regulationsPath = "/obschi-uslovija",
        privacyPolicyPath = "/politika-za-poveritelnost-i-polzvane-na-biskvitki",
        returnPath = "/vrashtane-na-produkti",
    )

/**
 * Returns values equal field by field to createDeWebStoreRedirectionPaths, so the two results
 * compare equal under data-class equals. A change to one leaves the other unchanged unless both
 * are edited.
 */
@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
fun createChDeWebStoreRedirectionPaths(): WebStoreRedirectionPaths =
    WebStoreRedirectionPaths(
        contactPath = "/kontakt",
        regulationsPath = "/agb",
        privacyPolicyPath = "/datenschutzerklarung",
        returnPath = "/retoure",
    )

/**
 * Returns the same four paths as createFrWebStoreRedirectionPaths. regulationsPath mixes
 * underscores and hyphens and is matched only as written.
 */
@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
fun createChFrWebStoreRedirectionPaths(): WebStoreRedirectionPaths =
    WebStoreRedirectionPaths(
        contactPath = "/contactez-nous",
        regulationsPath = "/conditions_generales_de_vente_et_d-utilisation",
        privacyPolicyPath = "/politique-de-confidentialite",
        returnPath = "/retour",
    )

/**
 * Equal to createItWebStoreRedirectionPaths field by field.
 */
@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
fun createChItWebStoreRedirectionPaths(): WebStoreRedirectionPaths =
    WebStoreRedirectionPaths(
        contactPath = "/contatti",
        regulationsPath = "/condizioni-generali-di-vendita",
        privacyPolicyPath = "/informativa-sulla-privacy",
        returnPath = "/reso",
    )

/**
 * contactPath /kontakt is the same string in nine of these factories, so it alone does not
 * identify a store.
 */
@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
fun createCzWebStoreRedirectionPaths(): WebStoreRedirectionPaths =
    WebStoreRedirectionPaths(
        contactPath = "/kontakt",
        regulationsPath = "/podminky",
        privacyPolicyPath = "/politika-cookies",
        returnPath = "/vraceni-zbozi",
    )

@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
fun createDeWebStoreRedirectionPaths(): WebStoreRedirectionPaths =
    WebStoreRedirectionPaths(
        contactPath = "/kontakt",
        regulationsPath = "/agb",
        privacyPolicyPath = "/datenschutzerklarung",
        returnPath = "/retoure",
    )

@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
fun createEnWebStoreRedirectionPaths(): WebStoreRedirectionPaths =
    WebStoreRedirectionPaths(
        contactPath = "/contact",
        regulationsPath = "/regulations",
        privacyPolicyPath = "/cookies-policy",
        returnPath = "/return",
    )

/**
 * contactPath starts with a capital C, and that letter is part of the string. Apart from the
 * Swedish /Kontakt, the other contact paths are lower case.
 */
@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
fun createEsWebStoreRedirectionPaths(): WebStoreRedirectionPaths =
    WebStoreRedirectionPaths(
        contactPath = "/Contacto",
        regulationsPath = "/condiciones-de-compra",
        privacyPolicyPath = "/politica-de-privacidad-y-de-las-cookies",
        returnPath = "/devolucion",
    )

@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
fun createFrWebStoreRedirectionPaths(): WebStoreRedirectionPaths =
    WebStoreRedirectionPaths(
        contactPath = "/contactez-nous",
        regulationsPath = "/conditions_generales_de_vente_et_d-utilisation",
        privacyPolicyPath = "/politique-de-confidentialite",
        returnPath = "/retour",
    )

/**
 * The Greek paths are transliterated into Latin letters.
 */
@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
fun createGrWebStoreRedirectionPaths(): WebStoreRedirectionPaths =
    WebStoreRedirectionPaths(
        contactPath = "/epikoinonia",
        regulationsPath = "/kanonismos",
        privacyPolicyPath = "/politiki-prostasias-dedomenon",
        returnPath = "/epistrofi",
    )

@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
fun createHrWebStoreRedirectionPaths(): WebStoreRedirectionPaths =
    WebStoreRedirectionPaths(
        contactPath = "/kontakt",
        regulationsPath = "/opci-uvjeti",
        privacyPolicyPath = "/pravila-privatnosti",
        returnPath = "/povrat",
    )

@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
fun createHuWebStoreRedirectionPaths(): WebStoreRedirectionPaths =
    WebStoreRedirectionPaths(
        contactPath = "/kapcsolat",
        regulationsPath = "/felhasznalasi-szabalyzat",
        privacyPolicyPath = "/adatvedelmi-iranyelvek-es-cookie-szabalyzat",
        returnPath = "/visszakuldes",
    )

@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
fun createItWebStoreRedirectionPaths(): WebStoreRedirectionPaths =
    WebStoreRedirectionPaths(
        contactPath = "/contatti",
        regulationsPath = "/condizioni-generali-di-vendita",
        privacyPolicyPath = "/informativa-sulla-privacy",
        returnPath = "/reso",
    )

/**
 * The last three paths sit under /b/ while contactPath does not. The Latvian, Slovenian and
 * Ukrainian-Russian entries have the same split.
 */
@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
fun createLtWebStoreRedirectionPaths(): WebStoreRedirectionPaths =
    WebStoreRedirectionPaths(
        contactPath = "/kontaktai",
        regulationsPath = "/b/taisykles",
        privacyPolicyPath = "/b/privatumo-politika",
        returnPath = "/b/prekiu-grazinimas",
    )

@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
fun createLvWebStoreRedirectionPaths(): WebStoreRedirectionPaths =
    WebStoreRedirectionPaths(
        contactPath = "/kontakti",
        regulationsPath = "/b/noteikumi",
        privacyPolicyPath = "/b/privatuma-politika-un-sikfailu-politika",
        returnPath = "/b/atgriesana",
    )

/**
 * Only factory that sets the two optional fields. pressOfficeUrl is a full https address rather
 * than a path, so it cannot be handled like the relative paths beside it.
 */
@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
fun createPlWebStoreRedirectionPaths(): WebStoreRedirectionPaths =
    WebStoreRedirectionPaths(
        contactPath = "/kontakt",
        regulationsPath = "/regulamin",
        privacyPolicyPath = "/polityka-prywatnosci-i-cookies",
        dataAdministratorPath = "/ochrona_innych_danych",
        pressOfficeUrl = "https://press.shop-pl.example",
        returnPath = "/zwrot",
    )

/**
 * contactPath /contact is the same string as in the English entry.
 */
@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
fun createRoWebStoreRedirectionPaths(): WebStoreRedirectionPaths =
    WebStoreRedirectionPaths(
        contactPath = "/contact",
        regulationsPath = "/regulament",
        privacyPolicyPath = "/politica-cookie",
        returnPath = "/returnare",
    )

/**
 * contactPath keeps its capital K as written, so it differs from the lower-case /kontakt used
 * elsewhere.
 */
@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
fun createSeWebStoreRedirectionPaths(): WebStoreRedirectionPaths =
    WebStoreRedirectionPaths(
        contactPath = "/Kontakt",
        regulationsPath = "/allmannavillkor",
        privacyPolicyPath = "/sekretesspolicy-och-cookies",
        returnPath = "/retur",
    )

@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
fun createSiWebStoreRedirectionPaths(): WebStoreRedirectionPaths =
    WebStoreRedirectionPaths(
        contactPath = "/kontakt",
        regulationsPath = "/b/splosni-pogoji",
        privacyPolicyPath = "/b/politika-zasebnosti",
        returnPath = "/b/vracilo",
    )

@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
fun createSkWebStoreRedirectionPaths(): WebStoreRedirectionPaths =
    WebStoreRedirectionPaths(
        contactPath = "/kontakt",
        regulationsPath = "/podmienky",
        privacyPolicyPath = "/privacy-politika",
        returnPath = "/vratenie-a-vymena",
    )

/**
 * Shares contactPath /kontakt with the Ukrainian entry, but its other three paths differ from that
 * entry's.
 */
@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
fun createUaRuWebStoreRedirectionPaths(): WebStoreRedirectionPaths =
    WebStoreRedirectionPaths(
        contactPath = "/kontakt",
        regulationsPath = "/b/pravila",
        privacyPolicyPath = "/b/politika-cookies-i-politika-konfidencial-nosti",
        returnPath = "/b/povernennja-i-obmin",
    )

/**
 * Only regulationsPath and privacyPolicyPath sit under /b/. contactPath and returnPath are
 * top-level, and returnPath is the same string as the Croatian /povrat.
 */
@Suppress("LongMethod", "LongLine", "HardCodedStringLiteral", "STRING_LITERAL_DUPLICATION", "MaxLineLength")
fun createUaWebStoreRedirectionPaths(): WebStoreRedirectionPaths =
    WebStoreRedirectionPaths(
        contactPath = "/kontakt",
        regulationsPath = "/b/pravila-koristuvannja",
        privacyPolicyPath = "/b/politika-cookies-i-politika-knofidencijnosti",
        returnPath = "/povrat",
    )
