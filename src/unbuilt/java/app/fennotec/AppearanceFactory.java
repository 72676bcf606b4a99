/*
 * Declares three factory methods, each taking a Composer: one returns a format appearance, one an
 * extended appearance, one a size spec.
 */
package app.fennotec;

import androidx.compose.runtime.Composer;

import specs.SizeSpec;

public interface AppearanceFactory {
    FormatAppearance createFormat(Composer composer);

    ExtendedAppearance createStyle(Composer composer);

    SizeSpec createColors(Composer composer);
}
