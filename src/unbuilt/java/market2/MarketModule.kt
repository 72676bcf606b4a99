/*
 * Koin module for a single AdditionalPriceDataMapper. The mapper's price addition, fixed fee and
 * fee-visibility flag are read from GiftCardFlags once, when it is first resolved.
 */
package market2

import org.koin.dsl.module

object MarketModule {
    val module = module {
        single<AdditionalPriceDataMapper> {
            AdditionalPriceDataMapper(
                priceAddition = get<GiftCardFlags>().getPriceAddition(),
                fixedFeeAddition = get<GiftCardFlags>().getFixedFeeAddition(),
                isFixedFeeAvailable = get<GiftCardFlags>().shouldDisplayFixedFeeAddition(),
            )
        }
    }
}
