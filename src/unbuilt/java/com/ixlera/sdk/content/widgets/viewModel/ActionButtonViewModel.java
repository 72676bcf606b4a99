/*
 * Holds the checked state of an item's action button. The state can be true only while the button
 * is selectable, and updateState asks the action's listener for the item's model.
 */
package com.ixlera.sdk.content.widgets.viewModel;

import com.ixlera.sdk.content.widgets.action.ImageButtonCustomAction;

/** @hide */
public class ActionButtonViewModel {

    protected ImageButtonCustomAction action;
    protected boolean checked;
    private boolean selectable;

    public ActionButtonViewModel(ImageButtonCustomAction action) {
        this.action = action;
    }

    public boolean getChecked(){
        return this.checked;
    }

    public void updateState(BaseViewModel model, boolean selectable) {
        this.selectable = selectable;
        if (selectable) {
            if (action.listener != null){
                // With no listener set, checked keeps whatever value it had before.
                checked = action.listener.onStateCheck(model.getModel());
            }
        } else {
            checked = false;
        }
    }

    /**
     * Maps the checked state to the name of the tracked like or dislike event.
     */
    public String getStateName(boolean checked) {
        return checked ? "product.like" : "product.dislike";
    }

    public void setChecked(boolean checked){
        // A non-selectable button always reads as unchecked, whatever value is passed.
        if (selectable) {
            this.checked = checked;
        } else {
            this.checked = false;
        }
    }
}
