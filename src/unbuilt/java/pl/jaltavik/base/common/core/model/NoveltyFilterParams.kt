package pl.jaltavik.base.common.core.model

import com.ixlera.sdk.ye3

object NoveltyFilterParams {
    // Keyed by the store's locale string, as passed to get()
    private val FILTER_PARAMS = mapOf(
        ye3.PL to ("oferta" to "nowosc"),
        ye3.CZ to ("nabidka" to "novinka"),
        ye3.RO to ("eticheta_produs" to "noutati"),
        ye3.HU to ("termek_cimkeje" to "ujdonsag"),
        ye3.DE to ("produktetikett" to "neu"),
        ye3.BG to ("vid_na_produkta" to "novi"),
        ye3.IT to ("offerta" to "novita"),
        ye3.FR to ("type_de_collection" to "nouveau"),
        ye3.LT to ("produkto_etikete" to "naujiena"),
        ye3.HR to ("ponuda" to "novitet"),
        ye3.UA_UK to ("filtr_tovaru" to "novinka"),
        ye3.GB to ("product_label" to "new"),
        ye3.SE to ("produktens_etikett" to "nyhet"),
        ye3.ES to ("etiqueta_de_producto" to "novedad"),
        ye3.GR to ("etiketa_proiontos" to "nea"),
        ye3.CH_DE to ("produktetikett" to "neu"),
        ye3.CH_IT to ("offerta" to "novita"),
        ye3.CH_FR to ("type_de_collection" to "nouveau"),
        ye3.SK to ("etiketa_vyrobku" to "novinka"),
        ye3.SI to ("ponudba" to "novo"),
        ye3.LV to ("piedavajums" to "jaunums"),
    ).mapKeys { it.key.b.f }

    val FALLBACK_FILTER_PARAM = "product_badge" to "nowosc"

    fun get(locale: String): Pair<String, String> {
        // Unknown locales fall back to the generic parameter name, still paired with the Polish
        // value.
        return FILTER_PARAMS[locale] ?: FALLBACK_FILTER_PARAM
    }
}
