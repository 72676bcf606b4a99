/*
 * Abstract layer for pages that carry an image in addition to the shared BasePage fields. It
 * validates the image after the base checks, and appends the image to the parcel stream right
 * after the BasePage fields. Image subclasses must therefore write and read their own fields only
 * after calling into this class.
 */
package com.ixlera.sdk.injector.net.model.inject.page.pages;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.Action;
import com.ixlera.sdk.injector.net.model.inject.model.Background;
import com.ixlera.sdk.injector.net.model.inject.model.Button;
import com.ixlera.sdk.injector.net.model.inject.model.CloseButton;
import com.ixlera.sdk.injector.net.model.inject.model.Image;
import com.ixlera.sdk.injector.net.model.inject.page.BasePage;
import com.ixlera.sdk.injector.net.model.inject.page.PageType;

public abstract class ImageBasePage extends BasePage {

    private final Image image;

    public ImageBasePage(PageType pageType, int index, Action action, Background background,
                         Button button, CloseButton closeButton, @NonNull Image image) {
        super(pageType, index, action, background, button, closeButton);
        this.image = image;
    }

    @Override
    public void validate() throws ValidationException {
        super.validate();
        if (image == null) {
            throw new ValidationException("Image is missing");
        }
        image.validate();
    }

    public Image getImage() {
        return image;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(image);
    }

    /**
     * Reads the image immediately after the BasePage fields, matching the order in writeToParcel.
     */
    public ImageBasePage(Parcel in) {
        super(in);
        this.image = (Image) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImageTextBelowPage> CREATOR = new Parcelable.Creator<ImageTextBelowPage>() {
        @Override
        public ImageTextBelowPage createFromParcel(Parcel source) {
            return new ImageTextBelowPage(source);
        }

        @Override
        public ImageTextBelowPage[] newArray(int size) {
            return new ImageTextBelowPage[size];
        }
    };
}
