/*
 * Raw page record that Gson fills from JSON under the SerializedName keys, before it becomes a
 * typed page. It holds the union of all page fields, so any of them may be null until a concrete
 * page's from method checks the type and validates what that layout needs. It is also Parcelable,
 * writing its fields in declaration order and reading them back in the same order.
 */
package com.ixlera.sdk.injector.net.model.inject.page;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlera.sdk.injector.net.model.Action;
import com.ixlera.sdk.injector.net.model.inject.model.Background;
import com.ixlera.sdk.injector.net.model.inject.model.Button;
import com.ixlera.sdk.injector.net.model.inject.model.CloseButton;
import com.ixlera.sdk.injector.net.model.inject.model.Image;
import com.ixlera.sdk.injector.net.model.inject.model.Text;

public class NetGenericPageData implements Parcelable {

    /**
     * A primitive, so it stays 0 when the JSON omits the key.
     */
    @SerializedName("index")
    private int index;

    /**
     * Raw type string such as "image_with_text_atop"; getType maps it to a PageType.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("image")
    private Image image;

    @SerializedName("header")
    private Text header;

    @SerializedName("description")
    private Text description;

    @SerializedName("background")
    private Background background;

    @SerializedName("button")
    private Button button;

    @SerializedName("close_button")
    private CloseButton closeButton;

    @SerializedName("action")
    private Action action;

    @Override
    public int describeContents() {
        return 0;
    }

    public Action getAction() {
        return action;
    }

    public Background getBackground() {
        return background;
    }

    public Button getButton() {
        return button;
    }

    public CloseButton getCloseButton() {
        return closeButton;
    }

    public Text getDescription() {
        return description;
    }

    public Text getHeader() {
        return header;
    }

    public Image getImage() {
        return image;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns the unparsed string, which still shows the original value after getType has
     * collapsed an unrecognized one to UNKNOWN.
     */
    public String getRawType() {
        return type;
    }

    /**
     * Parses the string on every call. "color_as_background" gives COLOR_AS_BACKGROUND, while
     * "Color_As_Background" or null gives UNKNOWN because matching is exact.
     */
    public PageType getType() {
        return PageType.getPageType(type);
    }

    /**
     * The write order must match the Parcel constructor field for field. The type is written as
     * the raw string, so an unrecognized value survives the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(type);
        dest.writeSerializable(image);
        dest.writeSerializable(header);
        dest.writeSerializable(description);
        dest.writeSerializable(background);
        dest.writeSerializable(button);
        dest.writeSerializable(closeButton);
        dest.writeSerializable(action);
    }

    /**
     * Reads in the same order as writeToParcel; each Serializable cast assumes the same class was
     * written at that position.
     */
    public NetGenericPageData(Parcel in) {
        index = in.readInt();
        type = in.readString();
        image = (Image) in.readSerializable();
        header = (Text) in.readSerializable();
        description = (Text) in.readSerializable();
        background = (Background) in.readSerializable();
        button = (Button) in.readSerializable();
        closeButton = (CloseButton) in.readSerializable();
        action = (Action) in.readSerializable();
    }

    public static final Parcelable.Creator<NetGenericPageData> CREATOR = new Parcelable.Creator<NetGenericPageData>() {
        @Override
        public NetGenericPageData createFromParcel(Parcel source) {
            return new NetGenericPageData(source);
        }

        @Override
        public NetGenericPageData[] newArray(int size) {
            return new NetGenericPageData[size];
        }
    };
}
