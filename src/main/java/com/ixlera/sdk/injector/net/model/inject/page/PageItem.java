/*
 * Generic wrapper that carries any BasePage subtype through a Parcel without the reader knowing
 * its concrete class. writeToParcel stores the class name first, and the Parcel constructor uses
 * that name to choose a class loader before reading the page back.
 */
package com.ixlera.sdk.injector.net.model.inject.page;

import android.os.Parcel;
import android.os.Parcelable;

public class PageItem<T extends BasePage> implements Parcelable {

    private T item;

    public PageItem(T item) {
        this.item = item;
    }

    /**
     * Class.forName loads the named class so that its loader can resolve the page's CREATOR. If
     * the class cannot be found, the exception is printed and item is left null.
     */
    public PageItem(Parcel in) {
        String className = in.readString();
        try {
            item = in.readParcelable(Class.forName(className).getClassLoader());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The class name must come before the parcelable, because the constructor reads the name
        // first.
        dest.writeString(item.getClass().getName());
        dest.writeParcelable(item, 0);
    }

    public static final Creator<PageItem> CREATOR = new Creator<PageItem>() {
        @Override
        public PageItem createFromParcel(Parcel in) {
            return new PageItem(in);
        }

        @Override
        public PageItem[] newArray(int size) {
            return new PageItem[size];
        }
    };

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }


}
