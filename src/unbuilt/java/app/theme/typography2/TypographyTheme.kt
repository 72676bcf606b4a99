/*
 * Builds one app-wide typography set. Three weights of one font are combined into a single
 * FontFamily, and that family feeds the header, body and caption typographies, so all three share
 * the same fonts.
 */
package app.theme.typography2

import androidx.appcompat.widget.a0_2
import bodytext.BodyTypography
import captions.CaptionTypography
import collections.ArrayExtensions
import pl.jaltavik.eobuwieapp.R
import product.createFont
import typography2.DefaultBodyTypography
import typography2.DefaultComponentTypography
import typography2.DefaultHeaderTypography
import typography.TypographyProvider
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import v2.FontVariationKey

object TypographyTheme : TypographyProvider {

    override val header: a0_2

    override val body: BodyTypography

    override val caption: CaptionTypography

    /**
     * Runs once, when the object is first accessed, so every caller gets the same three typography
     * instances.
     */
    init {
        val fonts = arrayOf<Font>(
            createFont(R.font.avertape_regular, FontVariationKey.regular),
            createFont(R.font.avertape_semibold, FontVariationKey.semiBold),
            createFont(R.font.avertape_bold, FontVariationKey.bold)
        )
        val fontFamily = FontFamily(ArrayExtensions.asList(fonts))
        val headerTypography = DefaultHeaderTypography(fontFamily)
        val bodyTypography = DefaultBodyTypography(fontFamily)
        val componentTypography = DefaultComponentTypography(fontFamily)
        header = a0_2(headerTypography)
        body = BodyTypography(bodyTypography)
        caption = CaptionTypography(componentTypography)
    }
}
