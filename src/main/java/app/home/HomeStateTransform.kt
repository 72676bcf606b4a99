/*
 * Builds the displayed home state by merging the screen's own state with the CMS component state,
 * the club funds status and the currency banner result; the three outside values always replace
 * the matching fields of the state passed in.
 */
package app.home

import app.carousel.CmsComponentState
import app.club.ClubState as JalreNoAvailableFundsStatus
import app.currency.CardWrapper
import app.home2.BottomBannerHidden
import app.home2.BottomBannerState
import app.home2.BottomBannerVisible
import app.home2.HomeState
import app.lazy2.Result
import app.lazy2.Success
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

internal fun transformState(state: HomeState, cms: CmsComponentState, status: JalreNoAvailableFundsStatus, banner: Result<CardWrapper?>): HomeState {
    // Any result that is not a Success, or a Success carrying null, hides the banner.
    val adoptedCurrency = if (banner is Success) banner.data else null
    val bannerState: BottomBannerState = if (adoptedCurrency != null) {
        // The currency pair's leftValue and rightValue fill the resource string's two format
        // arguments in that order.
        BottomBannerVisible(
            Label.fromResource(
                R.string.adopted_currency_banner_text,
                adoptedCurrency.currencyInfo.leftValue,
                adoptedCurrency.currencyInfo.rightValue
            )
        )
    } else {
        BottomBannerHidden
    }
    return state.copy(cmsState = cms, bottomBannerState = bannerState, jalreNoAvailableFundsStatus = status)
}
