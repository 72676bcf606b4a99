/*
 * Looks up a pair of filter parameter strings for a store locale, and returns a fixed fallback
 * pair when the locale is absent. The table is built once, when the object initializes, by
 * rekeying each WebStore entry to its locale. If two stores share a locale, mapKeys keeps the
 * later entry.
 */
package pl.jaltavik.base.common.core.model

object NoveltyFilterParams {
    // Keyed by the store's locale string, as passed to get()
    private val FILTER_PARAMS = mapOf(
        WebStore.PL to ("oferta" to "nowosc"),
        WebStore.CZ to ("nabidka" to "novinka"),
        WebStore.RO to ("eticheta_produs" to "noutati"),
        WebStore.HU to ("termek_cimkeje" to "ujdonsag"),
        WebStore.DE to ("produktetikett" to "neu"),
        WebStore.BG to ("vid_na_produkta" to "novi"),
        WebStore.IT to ("offerta" to "novita"),
        WebStore.FR to ("type_de_collection" to "nouveau"),
        WebStore.LT to ("produkto_etikete" to "naujiena"),
        WebStore.HR to ("ponuda" to "novitet"),
        WebStore.UA_UK to ("filtr_tovaru" to "novinka"),
        WebStore.GB to ("product_label" to "new"),
        WebStore.SE to ("produktens_etikett" to "nyhet"),
        WebStore.ES to ("etiqueta_de_producto" to "novedad"),
        WebStore.GR to ("etiketa_proiontos" to "nea"),
        WebStore.CH_DE to ("produktetikett" to "neu"),
        WebStore.CH_IT to ("offerta" to "novita"),
        WebStore.CH_FR to ("type_de_collection" to "nouveau"),
        WebStore.SK to ("etiketa_vyrobku" to "novinka"),
        WebStore.SI to ("ponudba" to "novo"),
        WebStore.LV to ("piedavajums" to "jaunums"),
    ).mapKeys { it.key.websiteStoreDetails.locale }

    /**
     * Its second element equals the PL entry's second element.
     */
    val FALLBACK_FILTER_PARAM = "product_badge" to "nowosc"

    /**
     * The operator form allows NoveltyFilterParams[locale]. Matching is exact and case-sensitive,
     * so a locale spelled any other way gets the fallback.
     */
    operator fun get(locale: String): Pair<String, String> {
        return FILTER_PARAMS[locale] ?: FALLBACK_FILTER_PARAM
    }
}
