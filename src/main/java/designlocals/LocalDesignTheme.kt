/*
 * Holds the design tokens as plain data classes with default values: spacing, a headline style and
 * a paragraph style, each style nested one wrapper deep. DesignTheme gathers them, and composables
 * read it through a static composition local.
 */
package designlocals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The gaps screens keep: beside their content and between its sections. */
data class DesignSpacing(val horizontal: Dp = 16.dp, val section: Dp = 24.dp)

data class HeadlineStyles(val medium: TextStyle = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.SemiBold))

data class Headlines(val styles: HeadlineStyles = HeadlineStyles())

data class ParagraphStyles(val regular: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp))

data class Paragraphs(val styles: ParagraphStyles = ParagraphStyles())

/** The design tokens that screens read through [LocalDesignTheme], as plain values. */
data class DesignTheme(
    val spacing: DesignSpacing = DesignSpacing(),
    val headlines: Headlines = Headlines(),
    val paragraphs: Paragraphs = Paragraphs(),
)

/**
 * Being static, providing a different DesignTheme recomposes the whole provided subtree, not just
 * its readers; with no provider, readers get the defaults.
 */
val LocalDesignTheme: ProvidableCompositionLocal<DesignTheme> = staticCompositionLocalOf { DesignTheme() }
