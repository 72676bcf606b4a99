/*
 * Tracks whether a like button is enabled and liked. updateState enables it only for a logged-in
 * user, then asks the button's listener, if one is set, for the model's liked state. While
 * disabled, liked stays false and setLiked cannot raise it.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.content.widgets.action.ImageButtonCustomAction;

public class LikeButtonState {
    protected boolean liked;
    protected ImageButtonCustomAction button;
    private boolean enabled;

    public void updateState(ContentWidgetItem content, boolean isLoggedIn) {
        enabled = isLoggedIn;
        if(isLoggedIn) {
            if(button.listener != null) {
                liked = button.listener.onStateCheck(content.getModel());
            }
        } else {
            liked = false;
        }
    }

    public String getActionName(boolean liked) {
        return liked ? "product.like" : "product.dislike";
    }

    public boolean isLiked() {
        return liked;
    }

    public LikeButtonState(ImageButtonCustomAction button) {
        this.button = button;
    }

    public void setLiked(boolean liked) {
        if(enabled) {
            this.liked = liked;
        } else {
            this.liked = false;
        }
    }
}
