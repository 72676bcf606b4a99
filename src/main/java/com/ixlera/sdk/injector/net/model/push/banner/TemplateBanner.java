/*
 * Describes an in-app banner: a campaign, an optional trigger string, a notification,
 * auto-disappear settings and one raw page. Instances come either from fromJson, which validates
 * and returns null on any failure, or from a Parcel, which does not validate. getPage maps the raw
 * page through the inherited mapPage on each call instead of caching it. Validation only rejects a
 * page whose type is UNKNOWN, so a banner with no page at all passes.
 */
package com.ixlera.sdk.injector.net.model.push.banner;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.Campaign;
import com.ixlera.sdk.injector.net.model.inject.page.NetGenericPageData;
import com.ixlera.sdk.injector.net.model.inject.page.PageItem;
import com.ixlera.sdk.injector.net.model.inject.page.PageType;
import com.ixlera.sdk.injector.net.model.push.model.banner.AutoDisappear;
import com.ixlera.sdk.injector.net.model.push.notification.SimpleNotification;
import com.ixlera.sdk.injector.resolver.api.BasePageMapper;

public class TemplateBanner extends BasePageMapper implements Parcelable, Validable
{
    @SerializedName("campaign")
    private Campaign campaign;
    @SerializedName("trigger")
    private String trigger;
    @SerializedName("notification")
    private SimpleNotification notification;
    @SerializedName("auto_disappear")
    private AutoDisappear autoDisappear;
    @SerializedName("page")
    private NetGenericPageData page;

    public static TemplateBanner fromJson(@NonNull String data, Gson jsonDeserializer)
    {
        TemplateBanner templateBanner = null;
        try
        {
            // For empty text Gson returns null, the validate call then throws, and the catch turns
            // that into a null result, the same as a parse error or an invalid page type.
            templateBanner = jsonDeserializer.fromJson(data, TemplateBanner.class);
            templateBanner.validate();
        }
        catch (Exception e)
        {
            templateBanner = null;
            e.printStackTrace();
        }
        return templateBanner;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and skips validation, so an
     * UNKNOWN page type can still arrive this way.
     */
    public TemplateBanner(Parcel parcel)
    {
        this.campaign = (Campaign) parcel.readSerializable();
        this.trigger = parcel.readString();
        this.notification = (SimpleNotification) parcel.readSerializable();
        this.autoDisappear = (AutoDisappear) parcel.readSerializable();
        // The page type's class loader is used to find the class and CREATOR of the parcelable
        // that was written.
        this.page = parcel.readParcelable(NetGenericPageData.class.getClassLoader());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeSerializable(this.campaign);
        dest.writeString(this.trigger);
        dest.writeSerializable(this.notification);
        dest.writeSerializable(this.autoDisappear);
        dest.writeParcelable(this.page, flags);
    }

    public AutoDisappear getAutoDisappear()
    {
        return autoDisappear;
    }

    public Campaign getCampaign()
    {
        return campaign;
    }

    public SimpleNotification getNotification()
    {
        return notification;
    }

    /**
     * Maps the raw page again on every call, so each call returns a new item, and a mapping
     * failure becomes null instead of an exception.
     */
    public PageItem getPage()
    {
        try
        {
            return mapPage(page);
        }
        catch (ValidationException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public String getTrigger()
    {
        return trigger;
    }

    public boolean hasTrigger() {
        // Only null counts as absent, so an empty string still reports a trigger.
        return trigger != null;
    }

    @Override
    public void validate() throws ValidationException
    {
        // A missing page is accepted, and only a present page with an UNKNOWN type fails.
        if(page!=null)
        {
            PageType pageType=page.getType();
            if (pageType == PageType.UNKNOWN)
                throw ValidationException.createInvalidValueException(PageType.UNKNOWN.getApiName());
        }
    }

    /**
     * Android finds this field by name when it rebuilds the object, and it hands the read back to
     * the Parcel constructor.
     */
    public static final Creator<TemplateBanner> CREATOR = new Creator<TemplateBanner>() {
        @Override
        public TemplateBanner createFromParcel(Parcel source) {
            return new TemplateBanner(source);
        }

        @Override
        public TemplateBanner[] newArray(int size) {
            return new TemplateBanner[size];
        }
    };
}
