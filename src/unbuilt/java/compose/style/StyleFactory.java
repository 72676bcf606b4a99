/*
 * Contract for producing the three button-style families, filled, text and loading, each built
 * with the current Composer.
 */
package compose.style;

import androidx.compose.runtime.Composer;

import app.ui.button.FilledButtonStyle;
import app.ui.button.LoadingButtonStyle;
import app.ui.button.TextButtonStyle;

public abstract interface StyleFactory {

    FilledButtonStyle createStaticStyle(Composer composer);

    TextButtonStyle createContentStyle(Composer composer);

    LoadingButtonStyle createVariantStyle(Composer composer);
}
