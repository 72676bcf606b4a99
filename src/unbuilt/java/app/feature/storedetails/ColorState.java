/*
 * Reports background, border and content colors as longs, plus a StyleFactory.
 */
package app.feature.storedetails;

import ui.skin.StyleFactory;

public interface ColorState {
    long backgroundColor();

    long borderColor();

    long contentColor();

    StyleFactory model();
}
