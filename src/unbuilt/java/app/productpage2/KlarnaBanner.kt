/*
 * Shows a payment banner row with a logo, a spacer, and then either an Android view built from the
 * Klarna config state or, in previews, static HTML text. The banner's theme follows system dark
 * mode. Its text color, size, font and background come from the current theme tokens so that it
 * matches the app's typography.
 */
package app.productpage2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.selviren.mobile.sdk.api.KlarnaTextStyleConfiguration
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.osm.KlarnaOSMStyleConfiguration
import app.dispatch.DispatchFunction
import app.ui.text.AppText
import app.offer.KlarnaConfigState
import app.ui.theme.LocalThemeTokens
import app.image2.ImageComposables

@Composable
fun KlarnaBanner(
    klarnaConfigState: KlarnaConfigState
) {
    // Picked from system dark mode on each composition and handed to the view factory.
    val theme = if (isSystemInDarkTheme()) {
        KlarnaTheme.DARK
    } else {
        KlarnaTheme.LIGHT
    }

    Row(modifier = Modifier.padding(top = 2.dp)) {
        ImageComposables.AppImage(
            Modifier
                .width(LocalThemeTokens.current.currentSizes().logoWidth())
                .padding(top = LocalThemeTokens.current.currentElevations().extraSmall()),
            Modifier,
            ImageOptions(contentScale = ContentScale.Fit),
            LocalResourceCatalog.current.getLogoColor(),
        )
        HorizontalSpacer(LocalThemeTokens.current.currentElevations().small())

        // Inspection mode is true in Compose previews, where the Android view is not created and a
        // fixed annotated text stands in for it.
        if (!LocalInspectionMode.current) {
            val bodyStyle = LocalThemeTokens.current.currentTypography().bodyStyle
            // Colors are converted to ARGB ints and the font size is passed as its raw value,
            // because the builder takes platform values, not Compose types.
            val configuration = KlarnaOSMStyleConfiguration.Builder().setTextStyle(
                KlarnaTextStyleConfiguration.Builder()
                    .setTextColor(LocalThemeTokens.current.currentColorScheme().content.resolve().toArgb())
                    .setTextSize(bodyStyle.fontSize.value)
                    .setTextFont(bodyStyle.resolveTypeface())
                    .build()
            ).setBackgroundColor(LocalThemeTokens.current.currentColorScheme().background().resolve().toArgb())
                .build()

            // Without an update block, the factory runs only when the view is first created. Later
            // changes to the config state, theme or configuration are not pushed into the existing
            // view.
            AndroidView(
                factory = { app.dispatch.DispatchFunction(klarnaConfigState, theme, configuration) },
                modifier = Modifier.fillMaxWidth()
            )
        } else {
            @Suppress("HardcodedString")
            val body = "Shoppe jetzt. Bezahle mit <b>Klarna</b>. <u>Mehr erfahren</u>"
            // fromHtml turns the bold and underline tags into span styles on the annotated string.
            val text = AnnotatedString.fromHtml(body)
            val textStyle = LocalThemeTokens.current.currentTypography().bodyStyle
            AppText(
                text = text,
                color = LocalThemeTokens.current.textColor(),
                style = textStyle
            )
        }

    }

}
