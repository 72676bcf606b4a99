/*
 * Converts between the APICmsComponent wrapper and the JSON of one CMS component by handing each
 * case to the Moshi adapter of the wrapped model class. Writing turns the wrapped model into a
 * JSON tree and writes that tree as is. Reading takes a look-ahead copy of the object, uses its
 * "cmsType" string to pick the delegate, and lets that delegate consume the real reader. The
 * subtype checks in toJson and the type strings in fromJson cover the same fifteen kinds plus
 * UnknownType.
 */
package app.json.adapters

import com.valvotra.api.model.APICmsBanner
import com.valvotra.api.model.APICmsBannerWithLargeCarousel
import com.valvotra.api.model.APICmsBannerWithSmallCarousel
import com.valvotra.api.model.APICmsBenefitList
import com.valvotra.api.model.APICmsComponent
import com.valvotra.api.model.APICmsEnableNotificationsBanner
import com.valvotra.api.model.APICmsHeaderComponent
import com.valvotra.api.model.APICmsImageCarousel
import com.valvotra.api.model.APICmsLargeCarousel
import com.valvotra.api.model.APICmsLargeImageGrid
import com.valvotra.api.model.APICmsMainCategorySwitcherList
import com.valvotra.api.model.APICmsMarketingBar
import com.valvotra.api.model.APICmsMenuList
import com.valvotra.api.model.APICmsMessageIconBanner
import com.valvotra.api.model.APICmsSmallCarousel
import com.valvotra.api.model.APICmsSmallImageGrid
import com.valvotra.api.model.APICmsSocialMediaComponent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * The Moshi instance is obtained by calling moshiProvider each time an adapter is needed and is
 * never kept in a field.
 */
internal class CmsComponentJsonAdapter(
    private val moshiProvider: MoshiProviderFunction
) : JsonAdapter<APICmsComponent>() {

    override fun toJson(writer: JsonWriter, value: APICmsComponent?) {
        // Each branch turns the wrapped model into a Moshi JSON value (maps, lists, strings,
        // numbers) through that model's own adapter. The when has no else, so it compiles only
        // while it covers every case.
        val type = when (value) {
            is APICmsComponent.Header ->
                moshiProvider().adapter(APICmsHeaderComponent::class.java).toJsonValue(value.value)
            is APICmsComponent.Banner ->
                moshiProvider().adapter(APICmsBanner::class.java).toJsonValue(value.value)
            is APICmsComponent.ImageCarousel ->
                moshiProvider().adapter(APICmsImageCarousel::class.java).toJsonValue(value.value)
            is APICmsComponent.CarouselLarge ->
                moshiProvider().adapter(APICmsLargeCarousel::class.java).toJsonValue(value.value)
            is APICmsComponent.CarouselSmall ->
                moshiProvider().adapter(APICmsSmallCarousel::class.java).toJsonValue(value.value)
            is APICmsComponent.MenuList ->
                moshiProvider().adapter(APICmsMenuList::class.java).toJsonValue(value.value)
            is APICmsComponent.BannerWithSmallCarousel ->
                moshiProvider().adapter(APICmsBannerWithSmallCarousel::class.java).toJsonValue(value.value)
            is APICmsComponent.BannerWithLargeCarousel ->
                moshiProvider().adapter(APICmsBannerWithLargeCarousel::class.java).toJsonValue(value.value)
            is APICmsComponent.SmallImageGrid ->
                moshiProvider().adapter(APICmsSmallImageGrid::class.java).toJsonValue(value.value)
            is APICmsComponent.LargeImageGrid ->
                moshiProvider().adapter(APICmsLargeImageGrid::class.java).toJsonValue(value.value)
            is APICmsComponent.BenefitList ->
                moshiProvider().adapter(APICmsBenefitList::class.java).toJsonValue(value.value)
            is APICmsComponent.MarketingBar ->
                moshiProvider().adapter(APICmsMarketingBar::class.java).toJsonValue(value.value)
            is APICmsComponent.SocialMedia ->
                moshiProvider().adapter(APICmsSocialMediaComponent::class.java).toJsonValue(value.value)
            is APICmsComponent.MainCategorySwitcherList ->
                moshiProvider().adapter(APICmsMainCategorySwitcherList::class.java).toJsonValue(value.value)
            is APICmsComponent.MessageIconBanner ->
                moshiProvider().adapter(APICmsMessageIconBanner::class.java).toJsonValue(value.value)
            is APICmsComponent.EnableNotificationsBanner ->
                moshiProvider().adapter(APICmsEnableNotificationsBanner::class.java).toJsonValue(value.value)
            // UnknownType carries no payload and null has nothing to encode, so both give a null
            // tree.
            APICmsComponent.UnknownType, null -> null
        }

        // For a null tree nothing is written at all, not even a JSON null, so the writer is left
        // untouched.
        if (null != type) writer.jsonValue(type)
    }

    /**
     * The top-level value must decode to a map, otherwise the unchecked cast fails before any
     * dispatch happens.
     */
    override fun fromJson(reader: JsonReader): APICmsComponent {
        // Peek the object so the delegate adapter can still read it whole
        @Suppress("UNCHECKED_CAST")
        val type = reader.peekJson().readJsonValue() as Map<String, Any>
        // The looked-up value is Any?, so the comparisons below use equals. A missing key gives
        // null, and a non-string value such as 3 never matches, so both end in the else branch.
        val typeStr = type["cmsType"]

        // Example: for {"cmsType":"BANNER", ...} the peek yields "BANNER", the APICmsBanner
        // adapter reads the same object and the result is wrapped in APICmsComponent.Banner. For
        // {"cmsType":"VIDEO"} the result is UnknownType. Matching is case-sensitive, so "banner"
        // is unknown too.
        return when {
            // Every delegate reads from the original reader, not the peeked copy, so the reader
            // ends up just past this object.
            typeStr == "HEADER" -> moshiProvider()
                .adapter(APICmsHeaderComponent::class.java)
                .fromJson(reader)?.let(APICmsComponent::Header)
            typeStr == "BANNER" -> moshiProvider()
                .adapter(APICmsBanner::class.java)
                .fromJson(reader)?.let(APICmsComponent::Banner)
            typeStr == "IMAGE_CAROUSEL" -> moshiProvider()
                .adapter(APICmsImageCarousel::class.java)
                .fromJson(reader)?.let(APICmsComponent::ImageCarousel)
            typeStr == "CAROUSEL_LARGE" -> moshiProvider()
                .adapter(APICmsLargeCarousel::class.java)
                .fromJson(reader)?.let(APICmsComponent::CarouselLarge)
            typeStr == "CAROUSEL_SMALL" -> moshiProvider()
                .adapter(APICmsSmallCarousel::class.java)
                .fromJson(reader)?.let(APICmsComponent::CarouselSmall)
            typeStr == "MENU_LIST" -> moshiProvider()
                .adapter(APICmsMenuList::class.java)
                .fromJson(reader)?.let(APICmsComponent::MenuList)
            typeStr == "BANNER_WITH_SMALL_CAROUSEL" -> moshiProvider()
                .adapter(APICmsBannerWithSmallCarousel::class.java)
                .fromJson(reader)?.let(APICmsComponent::BannerWithSmallCarousel)
            typeStr == "BANNER_WITH_LARGE_CAROUSEL" -> moshiProvider()
                .adapter(APICmsBannerWithLargeCarousel::class.java)
                .fromJson(reader)?.let(APICmsComponent::BannerWithLargeCarousel)
            typeStr == "SMALL_IMAGE_GRID" -> moshiProvider()
                .adapter(APICmsSmallImageGrid::class.java)
                .fromJson(reader)?.let(APICmsComponent::SmallImageGrid)
            typeStr == "LARGE_IMAGE_GRID" -> moshiProvider()
                .adapter(APICmsLargeImageGrid::class.java)
                .fromJson(reader)?.let(APICmsComponent::LargeImageGrid)
            typeStr == "BENEFIT_LIST" -> moshiProvider()
                .adapter(APICmsBenefitList::class.java)
                .fromJson(reader)?.let(APICmsComponent::BenefitList)
            typeStr == "MARKETING_BAR" -> moshiProvider()
                .adapter(APICmsMarketingBar::class.java)
                .fromJson(reader)?.let(APICmsComponent::MarketingBar)
            typeStr == "SOCIAL_MEDIA" -> moshiProvider()
                .adapter(APICmsSocialMediaComponent::class.java)
                .fromJson(reader)?.let(APICmsComponent::SocialMedia)
            typeStr == "MAIN_CATEGORY_SWITCHER_LIST" -> moshiProvider()
                .adapter(APICmsMainCategorySwitcherList::class.java)
                .fromJson(reader)?.let(APICmsComponent::MainCategorySwitcherList)
            typeStr == "MESSAGE_ICON_BANNER" -> moshiProvider()
                .adapter(APICmsMessageIconBanner::class.java)
                .fromJson(reader)?.let(APICmsComponent::MessageIconBanner)
            // Only a null returned by one of the delegate branches reaches the
            // IllegalArgumentException below, because UnknownType is a non-null object. The
            // exception message includes the raw cmsType value.
            typeStr == "ENABLE_NOTIFICATIONS_BANNER" -> moshiProvider()
                .adapter(APICmsEnableNotificationsBanner::class.java)
                .fromJson(reader)?.let(APICmsComponent::EnableNotificationsBanner)
            // The unknown component is skipped, so the reader moves on to the next one.
            else -> APICmsComponent.UnknownType.also { reader.skipValue() }
        } ?: throw IllegalArgumentException("Not found given type(cmsType): $typeStr")
    }
}
