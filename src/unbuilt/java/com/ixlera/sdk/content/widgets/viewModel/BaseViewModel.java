/*
 * Abstract view model for widget items: it exposes the underlying model, click tracking, a view
 * type and an action button filled in by bindAction.
 */
package com.ixlera.sdk.content.widgets.viewModel;

import com.ixlera.sdk.content.model.BaseModel;
import com.ixlera.sdk.content.widgets.action.ImageButtonCustomAction;

/** @hide */
public abstract class BaseViewModel {

    public ActionButtonViewModel actionButton;

    public abstract BaseModel getModel();
    public abstract void trackClick();
    /**
     * Default is a no-op, so actionButton stays null unless a subclass overrides this.
     */
    public void bindAction(ImageButtonCustomAction action){

    }
    public abstract int getViewType();
}
