/*
 * Shows a colour-background page. newInstance stores the page in the fragment's arguments, and
 * texts gives the shared page view the header, then the description beneath it.
 */
package com.ixlera.sdk.injector.ui.pages;

import com.ixlera.sdk.injector.net.model.inject.model.Text;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ColorAsBackgroundPage;

public class ColorAsBackgroundFragment extends WalkthroughPageFragment<ColorAsBackgroundPage> {

    public static ColorAsBackgroundFragment newInstance(ColorAsBackgroundPage page) {
        return withPage(new ColorAsBackgroundFragment(), page);
    }

    @Override
    protected Text[] texts(ColorAsBackgroundPage page) {
        return new Text[]{page.getHeader(), page.getDescription()};
    }
}
