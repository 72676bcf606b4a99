/*
 * Draws one full-width sponsored row: a one-line caption that ellipsizes, then a 16dp logo tinted
 * the same content colour when the label is not Label.EMPTY. The row becomes clickable with a
 * ripple only when a click handler is given. A wrapper nests that row inside a Row styled by the
 * caller, and by default it takes its spacing config from the LocalSponsoredLabelConfigs
 * composition local.
 */
package app.sponsoredlabel

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valvotra.thesign.resources.Label
import compositionlocals.LocalIcons
import config2.ConfigDefaults
import app.ui.text.AppText
import theme.MonolithTheme

/**
 * Renders the sponsored product label, followed by the sponsored products logo
 * unless the label is empty.
 */
@Composable
fun renderSponsoredLabel(
    config: ConfigDefaults,
    sponsoredLabel: Label,
    onClick: (() -> Unit)?
) {
    // A remembered interaction source keeps the ripple state across recompositions of this row.
    val finalModifier = if (onClick != null) {
        Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick
            )
    } else {
        Modifier.fillMaxWidth()
    }
    // Padding comes after clickable in the chain, so the touch and ripple area includes the padded
    // margin.
    Row(
        modifier = finalModifier.padding(
            start = config.paddingLarge,
            end = config.paddingLarge,
            bottom = config.paddingSmall
        )
    ) {
        AppText(
            text = sponsoredLabel.resolve(),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = MonolithTheme.colorScheme.content.fg500,
            alignment = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MonolithTheme.typography.caption.regular,
        )
        // An empty label still renders the empty text, but the spacer and logo are dropped.
        if (!sponsoredLabel.equals(Label.EMPTY)) {
            Spacer(Modifier.width(MonolithTheme.spacing.micro))
            // A null content description keeps the logo out of accessibility announcements and
            // treats it as decorative.
            Image(
                painter = painterResource(LocalIcons.current.sponsoredLogo.resId),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(16.dp),
                colorFilter = ColorFilter.tint(MonolithTheme.colorScheme.content.fg500),
            )
        }
    }
}

/**
 * The default config is read from the composition local on each call, so callers inside a provider
 * get that provider's defaults.
 */
@Composable
internal fun renderSponsoredLabelWithModifier(
    modifier: Modifier = Modifier,
    config: ConfigDefaults = LocalSponsoredLabelConfigs.current.defaultConfig,
    sponsoredLabel: Label,
    onClick: (() -> Unit)?
) {
    Row(modifier = modifier) {
        renderSponsoredLabel(
            config = config,
            sponsoredLabel = sponsoredLabel,
            onClick = onClick
        )
    }
}
