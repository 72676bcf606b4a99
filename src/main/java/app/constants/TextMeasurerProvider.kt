package app.constants

/** Creates the [TextMeasurer] for one text style of [block] when it is first used. */
internal class TextMeasurerProvider(
    private val block: ComposableBlock,
    private val styleType: TextStyleType,
) : () -> TextMeasurer {
    override fun invoke(): TextMeasurer {
        // Every style other than BODY_S, including CAPTION, is measured with the caption style.
        val textStyle = when (styleType) {
            TextStyleType.BODY_S -> block.bodySTextStyle
            else -> block.captionTextStyle
        }
        // All measurers write to the block's single width cache. Keys are kept apart by style
        // prefix.
        return TextMeasurer(
            styleType,
            textStyle,
            block.createTextPaint(textStyle),
            block.phraseWidthCache,
            block.context,
            block.localDensity
        )
    }
}
