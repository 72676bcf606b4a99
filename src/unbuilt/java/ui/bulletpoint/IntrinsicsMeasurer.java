package ui.bulletpoint;

import androidx.compose.runtime.o_2;

import androidx.compose.ui.text.TextStyle;

/**
 * Every measurement takes the composer of the current composition and returns a float.
 */
public interface IntrinsicsMeasurer {
    TextStyle buildPainter(o_2 composer);

    float minBaseline(o_2 composer);

    float minIntrinsicHeight(o_2 composer);

    float maxIntrinsicHeight(o_2 composer);

    float maxIntrinsicWidth(o_2 composer);

    float minIntrinsicWidth(o_2 composer);

    float layoutHeight(o_2 composer);

    float layoutWidth(o_2 composer);

}
