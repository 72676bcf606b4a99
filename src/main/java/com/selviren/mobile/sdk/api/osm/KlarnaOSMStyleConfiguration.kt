package com.selviren.mobile.sdk.api.osm

import com.selviren.mobile.sdk.api.KlarnaTextStyleConfiguration

/**
 * Customisable style for an OSMView.
 *
 * @param backgroundColor Background color of the view, represented as a color int value.
 * @param textStyle Configuration for text styling
 *
 **/

class KlarnaOSMStyleConfiguration private constructor(
    val backgroundColor: Int?,
    val textStyle: KlarnaTextStyleConfiguration?
) {

    /**
     * Any value not set stays null. Setters return this same builder for chaining, and a repeated
     * call overwrites the earlier value.
     */
    class Builder {
        private var backgroundColor: Int? = null
        private var textStyle: KlarnaTextStyleConfiguration? = null

        fun build() = KlarnaOSMStyleConfiguration(backgroundColor, textStyle)

        fun setBackgroundColor(color: Int): Builder = apply {
            this.backgroundColor = color
        }

        /**
         * With no declared return type, apply still makes this return Builder.
         */
        fun setTextStyle(textStyle: KlarnaTextStyleConfiguration) = apply {
            this.textStyle = textStyle
        }
    }

}
