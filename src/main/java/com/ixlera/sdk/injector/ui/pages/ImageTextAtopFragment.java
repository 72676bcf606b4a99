/*
 * Shows a page with its text above the image. newInstance stores the page in the arguments, and
 * texts lists the header first and then the description.
 */
package com.ixlera.sdk.injector.ui.pages;

import com.ixlera.sdk.injector.net.model.inject.model.Text;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageTextAtopPage;

public class ImageTextAtopFragment extends WalkthroughPageFragment<ImageTextAtopPage> {

    public static ImageTextAtopFragment newInstance(ImageTextAtopPage page) {
        return withPage(new ImageTextAtopFragment(), page);
    }

    @Override
    protected Text[] texts(ImageTextAtopPage page) {
        return new Text[]{page.getHeader(), page.getDescription()};
    }
}
