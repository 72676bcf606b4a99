/*
 * Renders a right-aligned label block that shows either price and caption text or a styled button.
 * The branch is picked from the runtime type of the ContentSource. renderLabelWithStyle builds the
 * outer row, leading gap and end-aligned column, then calls renderTextStyle for TextLabelStyle or
 * renderStyledLabel for IconLabelStyle. Gaps, caption typography and price style are read from
 * LocalAppTheme and LocalOfferCardColors during composition.
 */
package app.labelui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.text.AppText
import app.ui.button2.ButtonComponents
import com.valvotra.thesign.resources.Label
import app.state.ContentSource
import labelinfo.IconLabelInfo
import labelstyles.IconLabelStyle
import labelstyles.TextLabelStyle
import pricing.LocalOfferCardColors
import pricing.PriceData
import priceview.PriceView
import app.ui.theme.LocalAppTheme

object LabelStyleUi {

    @JvmStatic
    @Composable
    fun renderStyledLabel(
        style: IconLabelStyle,
        priceData: IconLabelInfo?
    ) {

        // Nothing is emitted without IconLabelInfo; otherwise its label, click handler and loader
        // size drive the button.
        priceData?.let {
            ButtonComponents.renderButton(
                style = style.buttonStyle,
                text = it.label.resolveComposable(),
                onClick = it.onClick,
                loading = true,
                loaderSize = it.loaderSize
            )
        }

    }

    @JvmStatic
    @Composable
    fun renderLabelWithStyle(
        style: ContentSource,
        label: Label?,
        priceData: PriceData?,
        iconLabelInfo: IconLabelInfo?
    ) {

        // When label, price and icon info are all null, nothing is emitted at all, not even the
        // row or its spacer.
        if (label != null || priceData != null || iconLabelInfo != null) {
            // Width is capped at 250dp before filling, so wide parents still get a label block no
            // wider than that.
            Row(
                modifier = Modifier.widthIn(max = 250.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Spacer(Modifier.width(LocalAppTheme.current.spacing.horizontalGap))

                Column(horizontalAlignment = Alignment.End) {
                    // A ContentSource that is neither TextLabelStyle nor IconLabelStyle matches no
                    // branch, so the row holds only its leading spacer.
                    when (style) {
                        is TextLabelStyle -> {
                            renderTextStyle(style, priceData, label)
                        }

                        is IconLabelStyle -> {
                            renderStyledLabel(style, iconLabelInfo)
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun renderTextStyle(
        style: TextLabelStyle,
        priceData: PriceData?,
        label: Label?
    ) {
        if (priceData != null) {
            // PriceView gets a copy with the label cleared, so any label inside the price data is
            // not drawn there; caption text comes only from the separate label argument.
            PriceView(LocalOfferCardColors.current.priceStyle, priceData.copy(label = null))
        }

        // The vertical gap is added only when a price and a caption are stacked together.
        if (priceData != null && label != null) {
            Spacer(Modifier.height(LocalAppTheme.current.spacing.verticalGap))
        }

        if (label != null) {
            // The caption stays on one end-aligned line and is cut with an ellipsis when it
            // exceeds the row width, which is capped at 250dp.
            AppText(
                text = label.resolveComposable(),
                color = style.textColor,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTheme.current.typography.caption
            )
        }
    }

}
