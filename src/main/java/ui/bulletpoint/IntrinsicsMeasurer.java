/*
 * Declares measurements that each take the current Composer: a TextStyle, a minimum baseline,
 * minimum and maximum intrinsic sizes, and layout width and height.
 */
package ui.bulletpoint;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

public interface IntrinsicsMeasurer {
    TextStyle buildPainter(Composer composer);

    float minBaseline(Composer composer);

    float minIntrinsicHeight(Composer composer);

    float maxIntrinsicHeight(Composer composer);

    float maxIntrinsicWidth(Composer composer);

    float minIntrinsicWidth(Composer composer);

    float layoutHeight(Composer composer);

    float layoutWidth(Composer composer);

}
