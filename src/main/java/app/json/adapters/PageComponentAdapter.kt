/*
 * Converts every APICmsPageComponent case to and from JSON by delegating each wrapped payload to
 * the Moshi adapter of its own model class. Reading peeks at the object's "cmsType" field on a
 * copy of the reader, and the chosen adapter then consumes the real stream, so the peek must come
 * before any read. Writing maps each subclass to a JSON value; UnknownType and null write nothing
 * inside arrays and a null elsewhere. Types that fromJson does not list become UnknownType and
 * their value is skipped, so lists holding unknown entries shrink when written back.
 */
package app.json.adapters

import com.valvotra.api.model.APICmsBanner
import com.valvotra.api.model.APICmsBannerWithLargeCarousel
import com.valvotra.api.model.APICmsBannerWithSmallCarousel
import com.valvotra.api.model.APICmsBenefitList
import com.valvotra.api.model.APICmsEnableNotificationsBanner
import com.valvotra.api.model.APICmsHeaderComponent
import com.valvotra.api.model.APICmsImageCarousel
import com.valvotra.api.model.APICmsLargeCarousel
import com.valvotra.api.model.APICmsLargeImageGrid
import com.valvotra.api.model.APICmsMainCategoriesPager
import com.valvotra.api.model.APICmsMainCategorySwitcherList
import com.valvotra.api.model.APICmsMarketingBar
import com.valvotra.api.model.APICmsMenuList
import com.valvotra.api.model.APICmsMessageIconBanner
import com.valvotra.api.model.APICmsPageComponent
import com.valvotra.api.model.APICmsSmallCarousel
import com.valvotra.api.model.APICmsSmallImageGrid
import com.valvotra.api.model.APICmsSocialMediaComponent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * moshiProvider is invoked on each conversion rather than cached here, so every adapter lookup
 * uses the Moshi instance it returns at that moment.
 */
class PageComponentAdapter(val moshiProvider: MoshiProviderFunction) : JsonAdapter<APICmsPageComponent>() {
    override fun toJson(writer: JsonWriter, value: APICmsPageComponent?) {
        // Each branch unwraps the subclass's value field and turns it into a plain JSON value,
        // maps and lists rather than text, through the adapter of that exact model class.
        val jsonValue: Any? = when (value) {
            is APICmsPageComponent.MainCategoriesPager -> {
                moshiProvider().adapter(APICmsMainCategoriesPager::class.java).toJsonValue(value.value)
            }
            is APICmsPageComponent.Header -> {
                // The Header case maps to APICmsHeaderComponent, and SocialMedia further down maps
                // to APICmsSocialMediaComponent, so model class names do not always follow the
                // case names.
                moshiProvider().adapter(APICmsHeaderComponent::class.java).toJsonValue(value.value)
            }
            is APICmsPageComponent.Banner -> {
                moshiProvider().adapter(APICmsBanner::class.java).toJsonValue(value.value)
            }
            is APICmsPageComponent.ImageCarousel -> {
                moshiProvider().adapter(APICmsImageCarousel::class.java).toJsonValue(value.value)
            }
            is APICmsPageComponent.CarouselLarge -> {
                // The carousel cases swap word order: CarouselLarge uses APICmsLargeCarousel and
                // CarouselSmall uses APICmsSmallCarousel.
                moshiProvider().adapter(APICmsLargeCarousel::class.java).toJsonValue(value.value)
            }
            is APICmsPageComponent.CarouselSmall -> {
                moshiProvider().adapter(APICmsSmallCarousel::class.java).toJsonValue(value.value)
            }
            is APICmsPageComponent.MenuList -> {
                moshiProvider().adapter(APICmsMenuList::class.java).toJsonValue(value.value)
            }
            is APICmsPageComponent.BannerWithSmallCarousel -> {
                moshiProvider().adapter(APICmsBannerWithSmallCarousel::class.java).toJsonValue(value.value)
            }
            is APICmsPageComponent.BannerWithLargeCarousel -> {
                moshiProvider().adapter(APICmsBannerWithLargeCarousel::class.java).toJsonValue(value.value)
            }
            is APICmsPageComponent.SmallImageGrid -> {
                moshiProvider().adapter(APICmsSmallImageGrid::class.java).toJsonValue(value.value)
            }
            is APICmsPageComponent.LargeImageGrid -> {
                moshiProvider().adapter(APICmsLargeImageGrid::class.java).toJsonValue(value.value)
            }
            is APICmsPageComponent.BenefitList -> {
                moshiProvider().adapter(APICmsBenefitList::class.java).toJsonValue(value.value)
            }
            is APICmsPageComponent.MarketingBar -> {
                moshiProvider().adapter(APICmsMarketingBar::class.java).toJsonValue(value.value)
            }
            is APICmsPageComponent.SocialMedia -> {
                moshiProvider().adapter(APICmsSocialMediaComponent::class.java).toJsonValue(value.value)
            }
            is APICmsPageComponent.MainCategorySwitcherList -> {
                moshiProvider().adapter(APICmsMainCategorySwitcherList::class.java).toJsonValue(value.value)
            }
            is APICmsPageComponent.MessageIconBanner -> {
                moshiProvider().adapter(APICmsMessageIconBanner::class.java).toJsonValue(value.value)
            }
            is APICmsPageComponent.EnableNotificationsBanner -> {
                // Because this when has no else, the compiler requires a branch for every
                // subclass, so adding one forces a branch here. fromJson's discriminator string
                // must be added by hand, or the new type reads back as UnknownType.
                moshiProvider().adapter(APICmsEnableNotificationsBanner::class.java).toJsonValue(value.value)
            }
            // UnknownType carries no payload, so it serializes to null and no payload is
            // written for it.
            APICmsPageComponent.UnknownType, null -> null
        }
        // When the value is skipped inside an array, no token is emitted and the element is left
        // out; elsewhere, such as after an object field name, a null value is written.
        if (jsonValue != null) {
            // jsonValue writes the whole tree at the writer's current position, whether that is a
            // field value or an array slot.
            writer.jsonValue(jsonValue)
        } else if (!writer.path.endsWith("]")) {
            writer.nullValue()
        }
    }

    /**
     * The reader must be positioned at the start of a component object, and whichever branch runs,
     * exactly that one value has been consumed when this returns.
     */
    override fun fromJson(reader: JsonReader): APICmsPageComponent {
        // Read the discriminator from a peeked copy so the original reader stays untouched
        val jsonValue = reader.peekJson().readJsonValue()
        // The cast requires a JSON object. The discriminator key is "cmsType", not "type" as in
        // the address adapters, and a missing key gives null, which lands in else.
        val type = (jsonValue as Map<String, Any>)["cmsType"]
        val result = when (type) {
            "MAIN_CATEGORIES_PAGER" -> {
                // The adapter is requested with a nullable type, so fromJson may return null; that
                // null is passed on instead of being wrapped, and the throw at the end reports it.
                val value = moshiProvider().adapter<APICmsMainCategoriesPager?>(APICmsMainCategoriesPager::class.java).fromJson(reader)
                if (value != null) {
                    APICmsPageComponent.MainCategoriesPager(value)
                } else {
                    null
                }
            }
            "HEADER" -> {
                val value = moshiProvider().adapter<APICmsHeaderComponent?>(APICmsHeaderComponent::class.java).fromJson(reader)
                if (value != null) {
                    APICmsPageComponent.Header(value)
                } else {
                    null
                }
            }
            "BANNER" -> {
                // String matching is exact and case-sensitive, so "banner" would not match here
                // and would yield UnknownType.
                val value = moshiProvider().adapter<APICmsBanner?>(APICmsBanner::class.java).fromJson(reader)
                if (value != null) {
                    APICmsPageComponent.Banner(value)
                } else {
                    null
                }
            }
            "IMAGE_CAROUSEL" -> {
                val value = moshiProvider().adapter<APICmsImageCarousel?>(APICmsImageCarousel::class.java).fromJson(reader)
                if (value != null) {
                    APICmsPageComponent.ImageCarousel(value)
                } else {
                    null
                }
            }
            "CAROUSEL_LARGE" -> {
                val value = moshiProvider().adapter<APICmsLargeCarousel?>(APICmsLargeCarousel::class.java).fromJson(reader)
                if (value != null) {
                    APICmsPageComponent.CarouselLarge(value)
                } else {
                    null
                }
            }
            "CAROUSEL_SMALL" -> {
                val value = moshiProvider().adapter<APICmsSmallCarousel?>(APICmsSmallCarousel::class.java).fromJson(reader)
                if (value != null) {
                    APICmsPageComponent.CarouselSmall(value)
                } else {
                    null
                }
            }
            "MENU_LIST" -> {
                val value = moshiProvider().adapter<APICmsMenuList?>(APICmsMenuList::class.java).fromJson(reader)
                if (value != null) {
                    APICmsPageComponent.MenuList(value)
                } else {
                    null
                }
            }
            "BANNER_WITH_SMALL_CAROUSEL" -> {
                // BANNER_WITH_SMALL_CAROUSEL is a discriminator separate from CAROUSEL_SMALL and
                // parses into its own model class, not into a banner plus a carousel.
                val value = moshiProvider().adapter<APICmsBannerWithSmallCarousel?>(APICmsBannerWithSmallCarousel::class.java).fromJson(reader)
                if (value != null) {
                    APICmsPageComponent.BannerWithSmallCarousel(value)
                } else {
                    null
                }
            }
            "BANNER_WITH_LARGE_CAROUSEL" -> {
                val value = moshiProvider().adapter<APICmsBannerWithLargeCarousel?>(APICmsBannerWithLargeCarousel::class.java).fromJson(reader)
                if (value != null) {
                    APICmsPageComponent.BannerWithLargeCarousel(value)
                } else {
                    null
                }
            }
            "SMALL_IMAGE_GRID" -> {
                val value = moshiProvider().adapter<APICmsSmallImageGrid?>(APICmsSmallImageGrid::class.java).fromJson(reader)
                if (value != null) {
                    APICmsPageComponent.SmallImageGrid(value)
                } else {
                    null
                }
            }
            "LARGE_IMAGE_GRID" -> {
                val value = moshiProvider().adapter<APICmsLargeImageGrid?>(APICmsLargeImageGrid::class.java).fromJson(reader)
                if (value != null) {
                    APICmsPageComponent.LargeImageGrid(value)
                } else {
                    null
                }
            }
            "BENEFIT_LIST" -> {
                val value = moshiProvider().adapter<APICmsBenefitList?>(APICmsBenefitList::class.java).fromJson(reader)
                if (value != null) {
                    APICmsPageComponent.BenefitList(value)
                } else {
                    null
                }
            }
            "MARKETING_BAR" -> {
                val value = moshiProvider().adapter<APICmsMarketingBar?>(APICmsMarketingBar::class.java).fromJson(reader)
                if (value != null) {
                    APICmsPageComponent.MarketingBar(value)
                } else {
                    null
                }
            }
            "SOCIAL_MEDIA" -> {
                val value = moshiProvider().adapter<APICmsSocialMediaComponent?>(APICmsSocialMediaComponent::class.java).fromJson(reader)
                if (value != null) {
                    APICmsPageComponent.SocialMedia(value)
                } else {
                    null
                }
            }
            "MAIN_CATEGORY_SWITCHER_LIST" -> {
                val value = moshiProvider().adapter<APICmsMainCategorySwitcherList?>(APICmsMainCategorySwitcherList::class.java).fromJson(reader)
                if (value != null) {
                    APICmsPageComponent.MainCategorySwitcherList(value)
                } else {
                    null
                }
            }
            "MESSAGE_ICON_BANNER" -> {
                val value = moshiProvider().adapter<APICmsMessageIconBanner?>(APICmsMessageIconBanner::class.java).fromJson(reader)
                if (value != null) {
                    APICmsPageComponent.MessageIconBanner(value)
                } else {
                    null
                }
            }
            "ENABLE_NOTIFICATIONS_BANNER" -> {
                // For each discriminator, the class read here is the same one that toJson writes
                // for that case, so a component written and read back keeps its subclass.
                val value = moshiProvider().adapter<APICmsEnableNotificationsBanner?>(APICmsEnableNotificationsBanner::class.java).fromJson(reader)
                if (value != null) {
                    APICmsPageComponent.EnableNotificationsBanner(value)
                } else {
                    null
                }
            }
            else -> APICmsPageComponent.UnknownType.also { reader.skipValue() }
        }
        // Reached with null only when a listed type's adapter returned null; for example,
        // {"cmsType":"HEADER"} with a payload its adapter reads as null throws with "Not found
        // given type(cmsType): HEADER".
        return result ?: throw IllegalArgumentException("Not found given type(cmsType): ${type}")
    }
}
