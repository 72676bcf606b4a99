/*
 * Draws a full-width hint on the surface background that says the selected size runs too small or
 * too big. A tinted icon sits on the left. On the right, a title sits above a longer description,
 * and both are chosen from string resources by the same SizeInfoType. The icon size and the title
 * row height share one constant, so the title lines up with the icon.
 */
package app.productpage2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.base.SizeInfoType
import app.resources.LocalResourceCatalog
import app.ui.text.AppText
import app.ui.tokens.ThemeTokens
import pl.jaltavik.eobuwieapp.R

/**
 * Changing this value resizes the icon and the title row together, which keeps the title
 * vertically centered on the icon.
 */
private val defaultSpacing = 24.dp

@Composable
fun SizeInfoMessage(sizeInfoType: SizeInfoType) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeTokens.currentElevations.surface.background),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp),
        ) {
            // contentDescription is null, so accessibility services treat the icon as decorative.
            // Its tint matches the text color.
            Image(
                modifier = Modifier.size(defaultSpacing),
                painter = painterResource(LocalResourceCatalog.current.sizeInfoIcon.resId),
                contentDescription = null,
                alignment = Alignment.Center,
                colorFilter = ColorFilter.tint(ThemeTokens.currentElevations.content.primary),
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                // The fixed-height box with CenterStart alignment centers a one-line title
                // vertically against the 24 dp icon.
                Box(
                    modifier = Modifier.height(defaultSpacing),
                    contentAlignment = Alignment.CenterStart
                ) {
                    AppText(
                        text = stringResource(
                            when (sizeInfoType) {
                                SizeInfoType.TOO_SMALL -> R.string.product_page_size_is_too_small_title
                                SizeInfoType.TOO_BIG -> R.string.product_page_size_is_too_big_title
                            }
                        ),
                        style = ThemeTokens.currentOpacity.body.compact,
                        color = ThemeTokens.currentElevations.content.primary,
                        textAlign = TextAlign.Center,
                    )
                }
                AppText(
                    text = stringResource(
                        when (sizeInfoType) {
                            SizeInfoType.TOO_SMALL -> R.string.product_page_size_is_too_small_description
                            SizeInfoType.TOO_BIG -> R.string.product_page_size_is_too_big_description
                        }
                    ),
                    style = ThemeTokens.currentOpacity.body.interactive,
                    color = ThemeTokens.currentElevations.content.primary,
                )
            }
        }
    }
}
