/*
 * Measures the on-screen width of phrases in two theme text styles and returns dp values.
 * initialize must run once inside composition to capture the context, density, font resolver and
 * the body-S and caption styles. Only after that may bodySMeasurer or captionMeasurer be read,
 * because their lazy providers build a TextMeasurer from those lateinit fields. Both measurers
 * write pixel widths into the one phraseWidthCache map, keyed by style prefix plus phrase.
 */
package app.constants

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.util.TypedValue

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density

import app.theme11.ThemeKeys

internal class ComposableBlock {
    /**
     * Guards initialize so composition locals are read only on the first call; later calls keep
     * the first values, even under another theme or density.
     */
    private var initialized = false
    lateinit var context: Context
    lateinit var localDensity: Density
    private lateinit var fontFamilyResolver: FontFamily.Resolver

    lateinit var bodySTextStyle: TextStyle
    lateinit var captionTextStyle: TextStyle

    /**
     * Shared by both measurers; TextMeasurer.cacheKey prefixes each phrase with its style key so
     * their entries don't collide.
     */
    val phraseWidthCache = mutableMapOf<String, Float>()
    private val separators = setOf(' ', '\u00A0', ',', '.')

    val bodySMeasurer by lazy(TextMeasurerProvider(this, TextStyleType.BODY_S))
    val captionMeasurer by lazy(TextMeasurerProvider(this, TextStyleType.CAPTION))

    @Composable
    fun initialize() {
        if (!initialized) {
            initialized = true

            context = LocalContext.current.applicationContext
            localDensity = LocalDensity.current
            fontFamilyResolver = LocalFontFamilyResolver.current

            val currentTokens = ThemeKeys.local.current
            bodySTextStyle = currentTokens.readBodyStyle().bodyS
            captionTextStyle = currentTokens.readBodyStyle().caption.textStyle
        }
    }

    /**
     * The sp font size becomes pixels through the display metrics, and the typeface comes from the
     * font resolver, with a missing weight, style or synthesis taken as Normal, Normal and All;
     * the colour has no effect on widths.
     */
    fun createTextPaint(textStyle: TextStyle): TextPaint {
        val textPaint = TextPaint()
        textPaint.color = Color.Black.toArgb()
        textPaint.textSize =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                textStyle.fontSize.value,
                context.resources.displayMetrics
            )
        val typeface =
            fontFamilyResolver.resolve(
                textStyle.fontFamily,
                textStyle.fontWeight ?: FontWeight.Normal,
                textStyle.fontStyle ?: FontStyle.Normal,
                textStyle.fontSynthesis ?: FontSynthesis.All
            ).value as Typeface
        textPaint.typeface = typeface

        return textPaint
    }

    /**
     * Splits the phrase: all remaining characters go through one measureWidth call, each digit
     * counts as the width of "0", and each space, no-break space, comma or dot counts as its own
     * cached width. For "1 234,50 zł" that is width("zł") + 6 × width("0") + 2 × width(" ") +
     * width(","), in pixels, then converted to dp. An empty phrase yields 0.
     */
    fun measureTextWidth(phrase: String, textMeasurer: TextMeasurer): Float {
        val width =
            with(localDensity) {
                val text =
                    phrase.filterNot { char ->
                        char.isDigit() || char in separators
                    }.takeIf { text -> text.isNotEmpty() }
                text?.let { textMeasurer.measureWidth(text) } ?: .0f
            } +
                phrase.filter { char -> char.isDigit() || char in separators }
                    .groupBy { char ->
                        char
                    }
                    .map { (char, occurrence) ->
                        if (char.isDigit()) {
                            occurrence.count() *
                                (
                                    textMeasurer.textStylePhraseToWidthInPx[textMeasurer.cacheKey("0")]
                                        ?: textMeasurer.textPaint
                                            .measureText("0")
                                            .also { width ->
                                                textMeasurer.textStylePhraseToWidthInPx[
                                                    textMeasurer.cacheKey("0")
                                                ] =
                                                    width
                                            }
                                )
                        } else if (char in separators) {
                            occurrence.count() * textMeasurer.measureWidth("$char")
                        } else {
                            .0f
                        }
                    }.sum()

        return with(localDensity) { (width).toDp().value }
    }
}
