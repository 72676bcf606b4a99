/*
 * Holds a walkthrough screen description that Gson fills from the JSON keys named in the
 * SerializedName annotations, and carries it between Android components as a Parcelable. The raw
 * pages stay as NetGenericPageData until getPages converts each one through the inherited mapPage
 * and caches the result in a transient list. Gson skips that list and writeToParcel never writes
 * it, so a copy read back from a Parcel rebuilds its pages on first access. getType turns the
 * stored raw type string into an InjectedScreenType on every call.
 */
package com.ixlera.sdk.injector.net.model.inject.walkthrough;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.Campaign;
import com.ixlera.sdk.injector.net.model.inject.InjectedScreenType;
import com.ixlera.sdk.injector.net.model.inject.page.NetGenericPageData;
import com.ixlera.sdk.injector.net.model.inject.page.PageItem;
import com.ixlera.sdk.injector.resolver.api.BasePageMapper;

import java.util.ArrayList;
import java.util.List;

public class WalkthroughResponse extends BasePageMapper implements Parcelable
{
    @SerializedName("id")
    private String id;
    @SerializedName("is_loop_enabled")
    private boolean isLoopEnabled;
    @SerializedName("are_indicators_visible")
    private boolean areIndicatorsVisible;
    @SerializedName("type")
    private String type;
    @SerializedName("pages")
    private List<NetGenericPageData> pages;
    @SerializedName("campaign")
    private Campaign campaign;

    // Pages mapped lazily from the raw page data
    private transient ArrayList<PageItem> pageItems;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The read order in the Parcel constructor must match this write order field for field.
        dest.writeString(this.id);
        dest.writeTypedList(this.pages);
        // Booleans go into the parcel as one byte each, 1 or 0, and the constructor reads back any
        // nonzero byte as true.
        dest.writeByte(this.isLoopEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.areIndicatorsVisible ? (byte) 1 : (byte) 0);
        // Campaign is written with writeSerializable, so it must be Serializable and is read back
        // as a new object.
        dest.writeSerializable(this.campaign);
        dest.writeString(this.type);
    }

    public WalkthroughResponse(Parcel parcel)
    {
        super();
        // Reads in the same order writeToParcel wrote: id, pages, the two flag bytes, campaign,
        // then type.
        this.id = parcel.readString();
        this.pages = new ArrayList<>();
        // Uses the page type's CREATOR to rebuild each element in the order writeTypedList wrote
        // it.
        this.pages = parcel.createTypedArrayList(NetGenericPageData.CREATOR);
        this.isLoopEnabled = parcel.readByte() != 0;
        this.areIndicatorsVisible = parcel.readByte() != 0;
        this.campaign = (Campaign) parcel.readSerializable();
        this.type = parcel.readString();
    }

    public String getId()
    {
        return id;
    }

    public boolean isLoopEnabled()
    {
        return isLoopEnabled;
    }

    public InjectedScreenType getType()
    {
        // The lookup runs on every call, so changing the raw type string changes the result the
        // next time this is called.
        return InjectedScreenType.getByApiName(type);
    }

    public String getRawType()
    {
        return type;
    }

    /**
     * Builds the mapped list once and returns that same mutable list on later calls, so changes
     * made to it are seen by every caller.
     */
    public List<PageItem> getPages()
    {
        if (this.pageItems != null)
        {
            return this.pageItems;
        }
        this.pageItems=new ArrayList<>();
        // Iterates the raw pages, so pages must be non-null by the time the list is first built.
        for(NetGenericPageData genericPageData : pages)
        {
            try
            {
                pageItems.add(mapPage(genericPageData));
            }
            catch (ValidationException e)
            {
                // A page whose mapping fails is dropped, so with five raw pages and one invalid
                // page the cached list holds four items in their original order, and the failed
                // page is never retried.
                e.printStackTrace();
            }
        }
        return this.pageItems;
    }

    public Campaign getCampaign()
    {
        return campaign;
    }

    public boolean areIndicatorsVisible()
    {
        return areIndicatorsVisible;
    }

    /**
     * Android finds this field by name when it rebuilds the object, and it hands the read back to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<WalkthroughResponse> CREATOR = new Parcelable.Creator<WalkthroughResponse>() {
        @Override
        public WalkthroughResponse createFromParcel(Parcel source) {
            return new WalkthroughResponse(source);
        }

        @Override
        public WalkthroughResponse[] newArray(int size) {
            return new WalkthroughResponse[size];
        }
    };

}
