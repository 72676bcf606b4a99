/*
 * Turns raw page data into a typed page by its type and wraps the result in a PageItem. Each of
 * the four known types is built by that page class's own from method.
 */
package com.ixlera.sdk.injector.resolver.api;

import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.inject.page.NetGenericPageData;
import com.ixlera.sdk.injector.net.model.inject.page.PageItem;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ColorAsBackgroundPage;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageAsBackgroundPage;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageTextAtopPage;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageTextBelowPage;

/**
 * Turns the raw page data of a walkthrough or banner into the page class that its type names.
 */
public abstract class BasePageMapper {

    protected PageItem mapPage(NetGenericPageData data) throws ValidationException {
        switch (data.getType()) {
            case COLOR_AS_BACKGROUND:
                return new PageItem<>(ColorAsBackgroundPage.from(data));
            case IMAGE_AS_BACKGROUND:
                return new PageItem<>(ImageAsBackgroundPage.from(data));
            case IMAGE_TEXT_ATOP:
                return new PageItem<>(ImageTextAtopPage.from(data));
            case IMAGE_TEXT_BELOW:
                return new PageItem<>(ImageTextBelowPage.from(data));
            default:
                // Any other type value is rejected with a ValidationException that names the
                // "type" field, so an unknown page stops the mapping instead of being skipped. A
                // null type never gets here: switching on a null enum throws NullPointerException.
                throw ValidationException.createInvalidValueException("type");
        }
    }
}
