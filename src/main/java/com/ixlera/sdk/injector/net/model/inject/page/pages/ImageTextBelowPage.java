/*
 * Typed image page with header and description texts, built from a NetGenericPageData record of
 * type IMAGE_TEXT_BELOW. It holds the same fields as ImageTextAtopPage; the distinct class is what
 * makes getFragment choose a different fragment. from checks the type, and the private constructor
 * fills ImageBasePage, stores the texts and validates. Parceling appends header and description
 * after the ImageBasePage stream.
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

public class ImageTextBelowPage extends ImageBasePage implements Validable {

    private final static PageType pageType = PageType.IMAGE_TEXT_BELOW;

    private final Text header;
    private final Text description;

    @NonNull
    public static ImageTextBelowPage from(NetGenericPageData netGenericPageData) throws ValidationException {
        if (!pageType.equals(netGenericPageData.getType())) {
            throw ValidationException.createWrongTypeException(pageType.getApiName(), netGenericPageData.getType());
        } else {
            return new ImageTextBelowPage(netGenericPageData);
        }
    }

    private ImageTextBelowPage(NetGenericPageData netGenericPageData) throws ValidationException {
        super(pageType, netGenericPageData.getIndex(),
                netGenericPageData.getAction(),
                netGenericPageData.getBackground(),
                netGenericPageData.getButton(),
                netGenericPageData.getCloseButton(),
                netGenericPageData.getImage());
        this.header = netGenericPageData.getHeader();
        this.description = netGenericPageData.getDescription();
        // Runs only after both texts are assigned, because validate reads them; a null header or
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

    /**
     * Reads header and description after the image, in the order writeToParcel appends them; no
     * validation runs on this path.
     */
    public ImageTextBelowPage(Parcel in) {
        super(in);
        this.header = (Text) in.readSerializable();
        this.description = (Text) in.readSerializable();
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
}
