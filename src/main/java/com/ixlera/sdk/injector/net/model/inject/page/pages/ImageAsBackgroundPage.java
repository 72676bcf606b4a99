/*
 * Typed image page with no texts of its own, built from a NetGenericPageData record. from rejects
 * any record whose parsed type is not IMAGE_AS_BACKGROUND. The private constructor passes the
 * shared fields and image up to ImageBasePage and then validates. Parceling relies entirely on
 * ImageBasePage, so this class adds nothing to the stream.
 */
package com.ixlera.sdk.injector.net.model.inject.page.pages;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.inject.page.NetGenericPageData;
import com.ixlera.sdk.injector.net.model.inject.page.PageType;

public class ImageAsBackgroundPage extends ImageBasePage implements Validable {

    private final static PageType pageType = PageType.IMAGE_AS_BACKGROUND;

    @NonNull
    public static ImageAsBackgroundPage from(NetGenericPageData netGenericPageData) throws ValidationException {
        if (!pageType.equals(netGenericPageData.getType())) {
            throw ValidationException.createWrongTypeException(pageType.getApiName(), netGenericPageData.getType());
        } else {
            return new ImageAsBackgroundPage(netGenericPageData);
        }
    }

    private ImageAsBackgroundPage(NetGenericPageData netGenericPageData) throws ValidationException {
        super(pageType, netGenericPageData.getIndex(),
                netGenericPageData.getAction(),
                netGenericPageData.getBackground(),
                netGenericPageData.getButton(),
                netGenericPageData.getCloseButton(),
                netGenericPageData.getImage());
        // Runs ImageBasePage validation, which needs action, background, button and image present;
        // the close button may be absent.
        validate();
    }

    @Override
    public void validate() throws ValidationException {
        super.validate();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads only what ImageBasePage wrote: the BasePage fields followed by the image.
     */
    public ImageAsBackgroundPage(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel locates this CREATOR through the concrete class, so unparceling yields an
     * ImageAsBackgroundPage, which is the class getFragment dispatches on.
     */
    public static final Parcelable.Creator<ImageAsBackgroundPage> CREATOR = new Parcelable.Creator<ImageAsBackgroundPage>() {
        @Override
        public ImageAsBackgroundPage createFromParcel(Parcel source) {
            return new ImageAsBackgroundPage(source);
        }

        @Override
        public ImageAsBackgroundPage[] newArray(int size) {
            return new ImageAsBackgroundPage[size];
        }
    };

}
