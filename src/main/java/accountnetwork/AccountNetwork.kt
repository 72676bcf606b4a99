/*
 * Fetches one promotion's details from the BFF promotions service and turns the reply into the
 * app's Promotion. fetchPromotion wraps the id in the API id type, calls the service, and passes
 * the response through toPromotion.
 */
package accountnetwork

import app.account.CodeType
import app.account.Promotion
import app.account.PromotionBadge
import app.account.PromotionButton
import app.account.PromotionId
import app.color.Color2
import app.database2.toDeeplinkModel
import app.network.api.PromotionsApi
import bff.BffRetrofitProvider
import cmspages.toThemeImage
import com.valvotra.api.model.APIPromotionDetailsResponse
import com.valvotra.api.model.APIPromotionId

/**
 * The account's promotions service, created from the BFF Retrofit on first use.
 */
class AccountNetwork(private val bffProvider: BffRetrofitProvider) {
    /**
     * Kotlin's lazy builds the Retrofit service on the first fetch; every later fetch reuses that
     * same instance.
     */
    private val promotionsApi = lazy { bffProvider.api.create(PromotionsApi::class.java) }

    suspend fun fetchPromotion(promotionId: PromotionId): Promotion =
        promotionsApi.value.getPromotionDetails(APIPromotionId(promotionId.value)).toPromotion()
}

/**
 * Each badge colour pairs its light and dark values into Color2, a missing badge, colour or button
 * stays null, and the code type is matched to CodeType by constant name.
 */
fun APIPromotionDetailsResponse.toPromotion() = Promotion(
    photo = photo.toThemeImage(),
    headline = headline,
    description = description,
    badge = badge?.let { badge ->
        PromotionBadge(
            badge.text,
            badge.textColor?.let { Color2(it.light.value, it.dark.value) },
            badge.backgroundColor?.let { Color2(it.light.value, it.dark.value) },
        )
    },
    button = button?.let { PromotionButton(it.text, it.link.toDeeplinkModel()) },
    termsUrl = termsUrl,
    code = code,
    codeType = codeType?.let { CodeType.valueOf(it.name) },
    unavailabilityReasonMessage = unavailabilityReasonMessage,
)
