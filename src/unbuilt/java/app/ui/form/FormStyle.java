/*
 * Supplies disabled, primary and secondary colors as long values and a FormState theme. Given a
 * Composer, it also supplies the indicator and the leading and trailing icon painters.
 */
package app.ui.form;

import androidx.compose.runtime.Composer;

import icon.IconPainter;

import indicator.IndicatorPainter;

import formdata.FormState;

public interface FormStyle {
    long getDisabledColor();

    IndicatorPainter getIndicator(Composer composer);

    IconPainter getLeadingIcon(Composer composer);

    long getPrimaryColor();

    long getSecondaryColor();

    FormState getTheme();

    IconPainter getTrailingIcon(Composer composer);
}
