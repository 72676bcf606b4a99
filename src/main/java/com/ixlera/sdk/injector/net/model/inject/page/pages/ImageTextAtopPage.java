/*
 * Typed image page that also carries header and description texts, built from a NetGenericPageData
 * record of type IMAGE_TEXT_ATOP. from checks the type. The private constructor hands the shared
 * fields and image to ImageBasePage, stores the texts and validates, so a page built from network
 * data has every required part. The parcel stream is the ImageBasePage stream followed by header
 * and description.
 */
package com.ixlera.sdk.injector.net.model.inject.page.pages;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.inject.model.Text;
import com.ixlera.sdk.injector.net.model.inject.page.NetGenericPageData;
import com.ixlera.sdk.injector.net.model.inject.page.PageType;

public class ImageTextAtopPage extends ImageBasePage implements Validable {

    private final static PageType pageType = PageType.IMAGE_TEXT_ATOP;

    private final Text header;
    private final Text description;

    @NonNull
    public static ImageTextAtopPage from(NetGenericPageData netGenericPageData) throws ValidationException {
        if (!pageType.equals(netGenericPageData.getType())) {
            throw ValidationException.createWrongTypeException(pageType.getApiName(), netGenericPageData.getType());
        } else {
            return new ImageTextAtopPage(netGenericPageData);
        }
    }

    private ImageTextAtopPage(NetGenericPageData netGenericPageData) throws ValidationException {
        super(pageType, netGenericPageData.getIndex(),
                netGenericPageData.getAction(),
                netGenericPageData.getBackground(),
                netGenericPageData.getButton(),
                netGenericPageData.getCloseButton(),
                netGenericPageData.getImage());
        this.header = netGenericPageData.getHeader();
        this.description = netGenericPageData.getDescription();
        // Runs only after both texts are assigned, since validate reads them; a null header or
        // description throws here.
        validate();
    }

    @Override
    public void validate() throws ValidationException {
        super.validate();
        if (header == null) {
            throw ValidationException.createEmptyFieldException("header");
        }
        header.validate();
        if (description == null) {
            throw ValidationException.createEmptyFieldException("description");
        }
        description.validate();
    }

    public Text getDescription() {
        return description;
    }

    public Text getHeader() {
        return header;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(header);
        dest.writeSerializable(description);
    }

    /**
     * Reads header and description after the image, matching writeToParcel; this path does not
     * validate.
     */
    public ImageTextAtopPage(Parcel in) {
        super(in);
        this.header = (Text) in.readSerializable();
        this.description = (Text) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImageTextAtopPage> CREATOR = new Parcelable.Creator<ImageTextAtopPage>() {
        @Override
        public ImageTextAtopPage createFromParcel(Parcel source) {
            return new ImageTextAtopPage(source);
        }

        @Override
        public ImageTextAtopPage[] newArray(int size) {
            return new ImageTextAtopPage[size];
        }
    };
}
