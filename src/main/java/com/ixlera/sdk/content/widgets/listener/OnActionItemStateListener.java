/*
 * Lets a host answer a boolean state check per content item and receive clicks on an item's
 * ImageButton.
 */
package com.ixlera.sdk.content.widgets.listener;

import android.widget.ImageButton;

import com.ixlera.sdk.content.model.BaseModel;

public interface OnActionItemStateListener {

    boolean onStateCheck(BaseModel content);

    void onReceiveClickAction(BaseModel content, boolean isFavoriteAction, ImageButton button);
}
