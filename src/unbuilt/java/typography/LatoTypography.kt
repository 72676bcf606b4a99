/*
 * Provides one Typography, built once when the object initializes, from a single Lato family with
 * regular, semibold and bold resources. The header, body and caption style sets all receive that
 * same family and are wrapped into the three exposed values.
 */
package typography

import androidx.appcompat.widget.a0_2
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import bodytext.BodyTypography
import captiontext.CaptionTypography
import pl.jaltavik.eobuwieapp.R
import styles.BodyStyles
import styles.CaptionStyles
import styles.HeaderStyles
import theme.Typography

internal object LatoTypography : Typography {

    override val header: a0_2

    override val body: BodyTypography

    override val caption: CaptionTypography

    init {
        // Each Font binds one resource to one weight, so styles asking for Normal, SemiBold or
        // Bold get that exact file.
        val fontFamily = FontFamily(
            Font(R.font.lato_regular, FontWeight.Normal),
            Font(R.font.lato_semibold, FontWeight.SemiBold),
            Font(R.font.lato_bold, FontWeight.Bold)
        )
        val headerStyles = HeaderStyles(fontFamily)
        val bodyStyles = BodyStyles(fontFamily)
        val captionStyles = CaptionStyles(fontFamily)
        header = a0_2(headerStyles)
        body = BodyTypography(bodyStyles)
        caption = CaptionTypography(captionStyles)
    }
}
