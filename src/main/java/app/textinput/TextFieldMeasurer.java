/*
 * Supplies the line counts, icon text styles and measured dimensions of a text field. The measure
 * methods return floats computed against the current composer. Some take a Composer and four take
 * a ComposerImpl, so callers must hold that concrete type for baseline, bottom, center and end.
 */
package app.textinput;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.text.TextStyle;

public interface TextFieldMeasurer {
    TextStyle endIcon(Composer composer);

    int getMaxLines();

    int getMinLines();

    int getRows();

    float measureBaseline(ComposerImpl composerImpl);

    float measureBottom(ComposerImpl composerImpl);

    float measureCenter(ComposerImpl composerImpl);

    float measureEnd(ComposerImpl composerImpl);

    float measureHeight(Composer composer);

    float measureInset(Composer composer);

    float measureOffset(Composer composer);

    float measureStart(Composer composer);

    float measureTop(Composer composer);

    float measureWidth(Composer composer);

    TextStyle startIcon(Composer composer);
}
