package com.selviren.mobile.sdk.api

import android.graphics.Typeface

/**
 * Customisable style for a text label.
 *
 * @param textColor Color of the text, represented as a color int value.
 * @param textSize Size of the text.
 * @param textSizeUnit Unit of the text size.
 * @param textFont Typeface for the font used by text.
 *
 **/
class KlarnaTextStyleConfiguration private constructor(
    val textColor: Int?,
    val textSize: Float?,
    val textSizeUnit: Int?,
    val textFont: Typeface?
) {

    /**
     * Any value not set stays null in the built configuration. Setters return this builder so
     * calls chain, and repeating a setter keeps the last value.
     */
    class Builder {
        private var textColor: Int? = null
        private var textSize: Float? = null
        private var textSizeUnit: Int? = null
        private var textFont: Typeface? = null

        /**
         * Each call creates a new configuration from the current values, so later setter calls do
         * not change configurations already built.
         */
        fun build() = KlarnaTextStyleConfiguration(textColor, textSize, textSizeUnit, textFont)

        fun setTextColor(color: Int): Builder = apply {
            this.textColor = color
        }

        fun setTextSize(size: Float): Builder = apply {
            this.textSize = size
        }

        fun setTextSize(size: Float, unit: Int): Builder = apply {
            this.textSize = size
            this.textSizeUnit = unit
        }

        fun setTextFont(font: Typeface): Builder = apply {
            this.textFont = font
        }
    }
}
