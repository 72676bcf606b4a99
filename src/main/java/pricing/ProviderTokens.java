/*
 * Supplies text styles, horizontal and vertical paddings, a line limit and a text color for price
 * content. Every accessor takes the current Composer, so these values are resolved during
 * composition rather than held as plain constants.
 */
package pricing;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

public interface ProviderTokens {
    float horizontalPadding(Composer composer);

    TextStyle priceTextStyle(Composer composer);

    TextStyle oldPriceTextStyle(Composer composer);

    TextStyle labelTextStyle(Composer composer);

    float verticalPadding(Composer composer);

    int maxLines(Composer composer);

    long textColor(Composer composer);

    TextStyle discountTextStyle(Composer composer);

    TextStyle captionTextStyle(Composer composer);
}
