/*
 * Exposes shared typography styles from TypographyStyles through a stateless singleton. The static
 * fields copy the references once at class initialization, so getBodyStyle and getLabelStyle
 * return the same objects on every call.
 */
package app.theme.typography;

import app.converters.GeneralValueAdapter;

import app.di18.LayoutDirectionState;

import app.spec.typography.ToolbarSpec;
import app.theme.typography.styles.TypographyStyles;

/**
 * Typography provider exposing the shared headline, body and label styles.
 */
public final class TypographyProvider implements ToolbarSpec {

    public static final TypographyProvider INSTANCE = new TypographyProvider();

    /**
     * Holds TypographyStyles.headline as it was read at class initialization, and is reachable
     * through this public field.
     */
    public static final LayoutDirectionState headlineStyle = TypographyStyles.headline;

    public static final GeneralValueAdapter bodyStyle = TypographyStyles.body;

    public static final LayoutDirectionState labelStyle = TypographyStyles.label;

    @Override
    public final GeneralValueAdapter getBodyStyle() {
        return bodyStyle;
    }

    @Override
    public final LayoutDirectionState getLabelStyle() {
        return labelStyle;
    }
}
