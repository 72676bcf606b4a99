/*
 * Fetches the selected market into marketDetails, then replaces the whole screen state with one
 * built from that market and from args.
 */
package checkout.action

import checkout.summary.CheckoutSummaryScreenState
import kotlinx.coroutines.flow.take

internal suspend fun CheckoutSummaryViewModel.loadMarketDetails() {
        // This assignment has to come first, because the new state reads hasOnlyOneMerchant and
        // toInfoBanner from marketDetails.
        marketDetails = getSelectedMarketUseCase()

        uiState.value = CheckoutSummaryScreenState(
                showInfoAboutMerchant = !marketDetails.hasOnlyOneMerchant,
                checkoutResponse = args.checkoutResponse,
                paymentExtraData = args.paymentExtraData,
                infoBannerViewEntity = marketDetails.toInfoBanner()
            )

        uiState.take(1).collect {
        }
    }
