package com.ixlera.sdk.content.widgets.listener;

import android.view.ViewGroup;

import com.ixlera.sdk.content.model.BaseModel;
import com.ixlera.sdk.content.widgets.ContentWidget;
import com.ixlera.sdk.error.ApiError;

public interface OnContentWidgetListener {

    /**
     * Widget in state of loading content.
     * If contentWidget is public and visible, then is loaded content should be displayed to the user
     *
     * @param widget     Content widget that start loading content.
     * @param isReloaded Information about widget data is initial or reloaded.
     */
    void onLoading(ContentWidget widget, boolean isReloaded);

    /**
     * Called when contentWidget data is loaded and is safe to display items on content widget
     *
     * @param widget Content widget that load content.
     */
    void onLoad(ContentWidget widget);

    /**
     * Called when contentWidget try load data and server return error
     *
     * @param widget Content widget that return loading error.
     * @param error  Inforamtion about error that happend.
     */
    void onLoadingError(ContentWidget widget, ApiError error);

    /**
     * Reports the layout parameters the widget now wants after its content has changed size.
     */
    void onSizeChange(ContentWidget widget, ViewGroup.LayoutParams layoutParams);

    /**
     * Called with the item the user triggered an action on.
     */
    void onClickActionReceive(ContentWidget widget, BaseModel item);
}
