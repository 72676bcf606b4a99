/*
 * Shows an image-background page. Its texts is an empty array, so the shared page view adds no
 * text views, only the background colour when one is set and an enabled button.
 */
package com.ixlera.sdk.injector.ui.pages;

import com.ixlera.sdk.injector.net.model.inject.model.Text;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageAsBackgroundPage;

public class ImageAsBackgroundFragment extends WalkthroughPageFragment<ImageAsBackgroundPage> {

    public static ImageAsBackgroundFragment newInstance(ImageAsBackgroundPage page) {
        return withPage(new ImageAsBackgroundFragment(), page);
    }

    @Override
    protected Text[] texts(ImageAsBackgroundPage page) {
        return new Text[]{};
    }
}
