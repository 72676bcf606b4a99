/*
 * Pulls search parameters out of a URL by percent-decoding it and then applying regular
 * expressions. Each filters[attr][op]=value entry becomes a map entry, while category, locale and
 * query return the first value found. Every filter getter goes through getFilterMap, which builds
 * its pattern from an optional attribute, operator and value; a null argument matches any. The
 * combined getters join maps with +, so on a duplicate key the right-hand map wins. Novelty
 * filters take their attribute and value from NoveltyFilterParams for the URL's locale.
 */
package pl.jaltavik.base.common.core.search

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

import pl.jaltavik.base.common.core.model.NoveltyFilterParams

object SearchUrlHelper {

    const val campaignAttributeCode = "akcja"

    const val campaignHotDealCode = "action_label"
    private const val discountCode = "discount"

    private fun decodeUrl(url: String): String = URLDecoder.decode(url, StandardCharsets.UTF_8.name())

    private fun getCategoriesPattern(): Regex {
        return "&(categories\\[])=(.+?)(&|\\z)".toRegex()
    }

    private fun getLocalePattern(): Regex {
        return "&(locale)=(.+?)(&|\\z)".toRegex()
    }

    private fun getPattern(
        attributeCode: String?,
        operator: String?,
        value: String? = null
    ): Regex {
        val attr = attributeCode ?: "\\w*"
        val op = operator ?: "\\w*"
        // With no value given, this default text closes the value group and opens a terminator
        // group, so the lazy match stops at the next & or at the end.
        val v = value ?: ".+?)(&|\\z"
        return "(filters\\[$attr]\\[$op](\\[\\w*])?)=($v)".toRegex()
    }

    private fun getQueryPattern(): Regex {
        return "&(query)=(.+?)(&|\\z)".toRegex()
    }

    fun getAllFilters(url: String) =
        getFilterMap(url) + getDiscountAndNoveltiesFilters(url)

    fun getCategoryId(url: String): String? =
        getCategoriesPattern().find(decodeUrl(url))?.groups?.get(2)?.value

    fun getDiscountAndNoveltiesFilters(url: String) =
        getDiscountFilters(url) + getNoveltyFilters(url)

    fun getDiscountFilters(url: String) =
        getFilterMap(url, discountCode)

    fun getFilterMap(
        url: String,
        attributeCode: String? = null,
        operator: String? = null,
        value: String? = null
    ): Map<String, String> {
        val decodedUrl = decodeUrl(url)
        return getPattern(attributeCode, operator, value).findAll(decodedUrl).associate {
            // Group 1 is the whole key with any bracket suffix, and group 3 is the value. For
            // example, filters[discount][eq]=10&a=1 maps filters[discount][eq] to 10, and later
            // duplicate keys replace earlier ones.
            Pair(it.groupValues[1], it.groupValues[3])
        }
    }

    fun getHotDealFilters(url: String) =
        getFilterMap(url, campaignHotDealCode)

    fun getLocale(url: String): String? =
        getLocalePattern().find(decodeUrl(url))?.groups?.get(2)?.value

    fun getMarketingAndHotDealFilters(url: String) =
        getMarketingCampaignFilters(url) + getHotDealFilters(url)

    fun getMarketingCampaignFilters(url: String) =
        getFilterMap(url, campaignAttributeCode)

    fun getNoveltyFilters(url: String): Map<String, String> {
        val locale = getLocale(url) ?: return emptyMap()
        val filterParam = NoveltyFilterParams[locale]
        val primaryResult = getFilterMap(url, filterParam.first, value = filterParam.second)
        // When the locale-specific filter finds nothing, the shared fallback attribute and value
        // are tried.
        if (primaryResult.isNotEmpty()) {
            return primaryResult
        }
        return getFilterMap(
            url,
            NoveltyFilterParams.FALLBACK_FILTER_PARAM.first,
            value = NoveltyFilterParams.FALLBACK_FILTER_PARAM.second
        )
    }

    fun getQuery(url: String): String? =
        getQueryPattern().find(decodeUrl(url))?.groups?.get(2)?.value
}
