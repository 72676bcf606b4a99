/*
 * Declares four per-edge color getters, each read through the Composer passed in.
 */
package app.colors2;

import androidx.compose.runtime.Composer;

public interface BorderStyle {
    long getLeadingColor(Composer $composer);

    long getTrailingColor(Composer $composer);

    long getTopColor(Composer $composer);

    long getBottomColor(Composer $composer);

}
