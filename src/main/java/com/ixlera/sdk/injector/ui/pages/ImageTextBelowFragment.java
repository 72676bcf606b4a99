/*
 * Shows a page with its text below the image. newInstance stores the page in the fragment
 * arguments, and texts supplies the header followed by the description, in that order.
 */
package com.ixlera.sdk.injector.ui.pages;

import com.ixlera.sdk.injector.net.model.inject.model.Text;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageTextBelowPage;

public class ImageTextBelowFragment extends WalkthroughPageFragment<ImageTextBelowPage> {

    public static ImageTextBelowFragment newInstance(ImageTextBelowPage page) {
        return withPage(new ImageTextBelowFragment(), page);
    }

    @Override
    protected Text[] texts(ImageTextBelowPage page) {
        return new Text[]{page.getHeader(), page.getDescription()};
    }
}
