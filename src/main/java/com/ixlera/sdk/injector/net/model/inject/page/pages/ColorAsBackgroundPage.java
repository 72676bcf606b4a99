/*
 * Typed page with no image that shows header and description texts over its background, built from
 * a NetGenericPageData record. from checks the record's type first. The private constructor then
 * passes the shared fields to BasePage, keeps the texts, and runs validate, so any instance built
 * from network data has passed validation. When parceled, header and description are appended
 * after the BasePage fields.
 */
package com.ixlera.sdk.injector.net.model.inject.page.pages;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.inject.model.Text;
import com.ixlera.sdk.injector.net.model.inject.page.BasePage;
import com.ixlera.sdk.injector.net.model.inject.page.NetGenericPageData;
import com.ixlera.sdk.injector.net.model.inject.page.PageType;

public class ColorAsBackgroundPage extends BasePage implements Validable {

    /**
     * Given to BasePage as this page's type and compared with the record's parsed type in from.
     */
    private final static PageType pageType = PageType.COLOR_AS_BACKGROUND;

    private final Text header;
    private final Text description;

    @NonNull
    public static ColorAsBackgroundPage from(NetGenericPageData netGenericPageData) throws ValidationException {
        if (!pageType.equals(netGenericPageData.getType())) {
            throw ValidationException.createWrongTypeException(pageType.getApiName(), netGenericPageData.getType());
        } else {
            return new ColorAsBackgroundPage(netGenericPageData);
        }
    }

    private ColorAsBackgroundPage(NetGenericPageData netGenericPageData) throws ValidationException {
        super(pageType, netGenericPageData.getIndex(),
                netGenericPageData.getAction(),
                netGenericPageData.getBackground(),
                netGenericPageData.getButton(),
                netGenericPageData.getCloseButton());
        this.header = netGenericPageData.getHeader();
        this.description = netGenericPageData.getDescription();
        // Runs only after both texts are assigned, because the overridden validate reads them.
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
     * Used by CREATOR. It reads the BasePage fields first, then header and description in the
     * order writeToParcel appended them; no validation runs on this path.
     */
    public ColorAsBackgroundPage(Parcel in) {
        super(in);
        this.header = (Text) in.readSerializable();
        this.description = (Text) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ColorAsBackgroundPage> CREATOR = new Parcelable.Creator<ColorAsBackgroundPage>() {
        @Override
        public ColorAsBackgroundPage createFromParcel(Parcel source) {
            return new ColorAsBackgroundPage(source);
        }

        @Override
        public ColorAsBackgroundPage[] newArray(int size) {
            return new ColorAsBackgroundPage[size];
        }
    };

}
