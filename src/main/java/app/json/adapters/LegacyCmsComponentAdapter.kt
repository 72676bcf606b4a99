/*
 * Converts the APILegacyCmsComponent hierarchy to and from JSON by handing each case to the Moshi
 * adapter of the model class it wraps. Reading peeks at the object's cmsType string to choose that
 * adapter, lets it consume the real reader, and wraps the result in the matching subtype. Writing
 * works the other way: the subtype selects the adapter, which turns the wrapped value into a JSON
 * value that is then written. Adapters are looked up through moshiProvider on every call, so Moshi
 * only has to exist once conversion starts, not when this adapter is built.
 */
package app.json.adapters

import com.valvotra.api.model.APILegacyCmsBoxBenefit
import com.valvotra.api.model.APILegacyCmsBoxBenefits
import com.valvotra.api.model.APILegacyCmsBoxPhoto
import com.valvotra.api.model.APILegacyCmsBoxPhotos
import com.valvotra.api.model.APILegacyCmsCategoriesComponent
import com.valvotra.api.model.APILegacyCmsCategoryComponent
import com.valvotra.api.model.APILegacyCmsComponent
import com.valvotra.api.model.APILegacyCmsHeaderMarketingBar
import com.valvotra.api.model.APILegacyCmsLargeCarousel
import com.valvotra.api.model.APILegacyCmsMainBannerPromoCarousel
import com.valvotra.api.model.APILegacyCmsProductsBannerPhotoLargeCarousel
import com.valvotra.api.model.APILegacyCmsProductsBannerPhotoSmallCarousel
import com.valvotra.api.model.APILegacyCmsTextComponent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * The provider itself is kept, not a Moshi instance; each branch below calls it again, and the
 * call throws while its holder is still empty.
 */
class LegacyCmsComponentAdapter(private val moshiProvider: MoshiProviderFunction) : JsonAdapter<APILegacyCmsComponent>() {

    override fun toJson(writer: JsonWriter, value: APILegacyCmsComponent?) {
        // The twelve known cases plus UnknownType and null cover every branch, since the when is
        // used as a value with no else.
        fun writeWithType(component: APILegacyCmsComponent?) {
            // toJsonValue yields a tree of maps, lists and primitives; no cmsType key is added
            // here, so the output holds only what the wrapped model's adapter emits.
            val componentJson = when (component) {
                is APILegacyCmsComponent.ProductsBannerPhotoLargeCarousel -> moshiProvider().adapter(APILegacyCmsProductsBannerPhotoLargeCarousel::class.java).toJsonValue(component.value)
                is APILegacyCmsComponent.ProductsBannerPhotoSmallCarousel -> moshiProvider().adapter(APILegacyCmsProductsBannerPhotoSmallCarousel::class.java).toJsonValue(component.value)
                is APILegacyCmsComponent.MainBannerPromoCarousel          -> moshiProvider().adapter(APILegacyCmsMainBannerPromoCarousel::class.java).toJsonValue(component.value)
                is APILegacyCmsComponent.Text                             -> moshiProvider().adapter(APILegacyCmsTextComponent::class.java).toJsonValue(component.value)
                is APILegacyCmsComponent.Categories                       -> moshiProvider().adapter(APILegacyCmsCategoriesComponent::class.java).toJsonValue(component.value)
                is APILegacyCmsComponent.Category                         -> moshiProvider().adapter(APILegacyCmsCategoryComponent::class.java).toJsonValue(component.value)
                is APILegacyCmsComponent.CarouselLarge                    -> moshiProvider().adapter(APILegacyCmsLargeCarousel::class.java).toJsonValue(component.value)
                is APILegacyCmsComponent.BoxPhotos                        -> moshiProvider().adapter(APILegacyCmsBoxPhotos::class.java).toJsonValue(component.value)
                is APILegacyCmsComponent.BoxPhoto                         -> moshiProvider().adapter(APILegacyCmsBoxPhoto::class.java).toJsonValue(component.value)
                is APILegacyCmsComponent.BoxBenefits                      -> moshiProvider().adapter(APILegacyCmsBoxBenefits::class.java).toJsonValue(component.value)
                is APILegacyCmsComponent.BoxBenefit                       -> moshiProvider().adapter(APILegacyCmsBoxBenefit::class.java).toJsonValue(component.value)
                is APILegacyCmsComponent.HeaderMarketingBar               -> moshiProvider().adapter(APILegacyCmsHeaderMarketingBar::class.java).toJsonValue(component.value)
                // UnknownType and a null value produce no JSON value.
                APILegacyCmsComponent.UnknownType, null -> null
            }
            // On a null result nothing at all is written to the writer.
            if (componentJson != null) {
                writer.jsonValue(componentJson)
            }
        }
        writeWithType(value)
    }

    /**
     * The peeked copy is read in full only to find the discriminator; the original reader stays at
     * the start of the object so the chosen adapter can parse it from the beginning.
     */
    override fun fromJson(reader: JsonReader): APILegacyCmsComponent {
        // Peek at the discriminator without consuming the original reader
        val jsonMap = reader.peekJson().readJsonValue() as Map<String, Any>
        // A missing key or a non-string value matches no branch and falls to the skip case; input
        // that is not a JSON object already fails the cast above.
        val cmsType = jsonMap["cmsType"]
        // Matching is exact string equality, so BOX_PHOTO and BOX_PHOTOS never match each other;
        // for example {"cmsType":"TEXT",...} goes to the text adapter, which reads the whole
        // object and is wrapped as Text.
        return when {
            // If an adapter returns null, ?.let also yields null and the elvis after the when
            // throws IllegalArgumentException naming the cmsType; the UnknownType branch is never
            // null, so it never reaches that throw.
            cmsType == "PRODUCTS_BANNER_PHOTO_LARGE_CAROUSEL" -> moshiProvider().adapter(APILegacyCmsProductsBannerPhotoLargeCarousel::class.java).fromJson(reader)?.let { APILegacyCmsComponent.ProductsBannerPhotoLargeCarousel(it) }
            cmsType == "PRODUCTS_BANNER_PHOTO_SMALL_CAROUSEL" -> moshiProvider().adapter(APILegacyCmsProductsBannerPhotoSmallCarousel::class.java).fromJson(reader)?.let { APILegacyCmsComponent.ProductsBannerPhotoSmallCarousel(it) }
            cmsType == "MAIN_BANNER_PROMO_CAROUSEL"            -> moshiProvider().adapter(APILegacyCmsMainBannerPromoCarousel::class.java).fromJson(reader)?.let { APILegacyCmsComponent.MainBannerPromoCarousel(it) }
            cmsType == "TEXT"                                  -> moshiProvider().adapter(APILegacyCmsTextComponent::class.java).fromJson(reader)?.let { APILegacyCmsComponent.Text(it) }
            cmsType == "CATEGORIES"                            -> moshiProvider().adapter(APILegacyCmsCategoriesComponent::class.java).fromJson(reader)?.let { APILegacyCmsComponent.Categories(it) }
            cmsType == "CATEGORY"                              -> moshiProvider().adapter(APILegacyCmsCategoryComponent::class.java).fromJson(reader)?.let { APILegacyCmsComponent.Category(it) }
            cmsType == "CAROUSEL_LARGE"                        -> moshiProvider().adapter(APILegacyCmsLargeCarousel::class.java).fromJson(reader)?.let { APILegacyCmsComponent.CarouselLarge(it) }
            cmsType == "BOX_PHOTOS"                            -> moshiProvider().adapter(APILegacyCmsBoxPhotos::class.java).fromJson(reader)?.let { APILegacyCmsComponent.BoxPhotos(it) }
            cmsType == "BOX_PHOTO"                             -> moshiProvider().adapter(APILegacyCmsBoxPhoto::class.java).fromJson(reader)?.let { APILegacyCmsComponent.BoxPhoto(it) }
            cmsType == "BOX_BENEFITS"                          -> moshiProvider().adapter(APILegacyCmsBoxBenefits::class.java).fromJson(reader)?.let { APILegacyCmsComponent.BoxBenefits(it) }
            cmsType == "BOX_BENEFIT"                           -> moshiProvider().adapter(APILegacyCmsBoxBenefit::class.java).fromJson(reader)?.let { APILegacyCmsComponent.BoxBenefit(it) }
            cmsType == "HEADER_MARKETING_BAR"                  -> moshiProvider().adapter(APILegacyCmsHeaderMarketingBar::class.java).fromJson(reader)?.let { APILegacyCmsComponent.HeaderMarketingBar(it) }

            // The unknown component is skipped, so the reader moves past it.
            else -> APILegacyCmsComponent.UnknownType.also { reader.skipValue() }
        } ?: throw IllegalArgumentException("Not found given type(cmsType): $cmsType")
    }
}
