/*
 * Base for items shown in a content widget. Subclasses supply a view type, a refresh step and the
 * backing model, and may override handleAction, which does nothing by default. The owner field is
 * public and is set by other code.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.content.model.BaseModel;
import com.ixlera.sdk.content.widgets.action.ImageButtonCustomAction;

public abstract class ContentWidgetItem {

    public abstract int getViewType();

    public abstract void refresh();

    public abstract BaseModel getModel();

    public LikeButtonState owner;

    public void handleAction(ImageButtonCustomAction param) {
    }
}
