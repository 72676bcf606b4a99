/*
 * Maps each supported delivery locale, a language and country pair, to the web store it belongs
 * to.
 */
package pl.jaltavik.base.common.core.model

import java.util.Locale

enum class DeliveryCountry(val locale: Locale, val webStore: WebStore) {
    PL_PL(Locale("pl", "PL"), WebStore.PL),
    CS_CZ(Locale("cs", "CZ"), WebStore.CZ),
    RO_RO(Locale("ro", "RO"), WebStore.RO),
    HU_HU(Locale("hu", "HU"), WebStore.HU),
    DE_DE(Locale("de", "DE"), WebStore.DE),
    BG_BG(Locale("bg", "BG"), WebStore.BG),
    EL_GR(Locale("el", "GR"), WebStore.GR),
    IT_IT(Locale("it", "IT"), WebStore.IT),
    FR_FR(Locale("fr", "FR"), WebStore.FR),
    LT_LT(Locale("lt", "LT"), WebStore.LT),
    LV_LV(Locale("lv", "LV"), WebStore.LV),
    HR_HR(Locale("hr", "HR"), WebStore.HR),
    /**
     * Two locales share the country UA but go to different stores, chosen by language.
     */
    UK_UA(Locale("uk", "UA"), WebStore.UA_UK),
    RU_UA(Locale("ru", "UA"), WebStore.UA_RU),
    SV_SE(Locale("sv", "SE"), WebStore.SE),
    ES_ES(Locale("es", "ES"), WebStore.ES),
    /**
     * Switzerland is split by language into three separate stores.
     */
    DE_CH(Locale("de", "CH"), WebStore.CH_DE),
    FR_CH(Locale("fr", "CH"), WebStore.CH_FR),
    IT_CH(Locale("it", "CH"), WebStore.CH_IT),
    SL_SI(Locale("sl", "SI"), WebStore.SI),
    SK_SK(Locale("sk", "SK"), WebStore.SK),
    /**
     * Every English-language locale from here down maps to WebStore.GB, so a store does not
     * identify a single delivery country.
     */
    EN_AT(Locale("en", "AT"), WebStore.GB),
    EN_BE(Locale("en", "BE"), WebStore.GB),
    EN_DK(Locale("en", "DK"), WebStore.GB),
    EN_EE(Locale("en", "EE"), WebStore.GB),
    EN_FI(Locale("en", "FI"), WebStore.GB),
    EN_LU(Locale("en", "LU"), WebStore.GB),
    EN_NL(Locale("en", "NL"), WebStore.GB),
    EN_PT(Locale("en", "PT"), WebStore.GB),
}
