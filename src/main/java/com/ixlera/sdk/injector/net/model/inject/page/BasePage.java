/*
 * Abstract base for the typed pages of an inject flow, holding the fields every page shares: type,
 * index, action, background, button and an optional close button. Concrete pages fill these
 * through the first constructor after reading a NetGenericPageData record, and rebuild them from a
 * Parcel through the second. writeToParcel and the Parcel constructor must use the same field
 * order, and subclasses append their own fields after these. validate checks the shared fields and
 * is extended by subclasses, and getFragment picks the UI fragment that matches the runtime
 * subclass.
 */
package com.ixlera.sdk.injector.net.model.inject.page;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.fragment.app.Fragment;
import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.Action;
import com.ixlera.sdk.injector.net.model.inject.model.Background;
import com.ixlera.sdk.injector.net.model.inject.model.Button;
import com.ixlera.sdk.injector.net.model.inject.model.CloseButton;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ColorAsBackgroundPage;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageAsBackgroundPage;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageTextAtopPage;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageTextBelowPage;
import com.ixlera.sdk.injector.ui.pages.ColorAsBackgroundFragment;
import com.ixlera.sdk.injector.ui.pages.ImageAsBackgroundFragment;
import com.ixlera.sdk.injector.ui.pages.ImageTextAtopFragment;
import com.ixlera.sdk.injector.ui.pages.ImageTextBelowFragment;

public abstract class BasePage implements Parcelable, Validable {

    @NonNull
    private final PageType pageType;
    private final int index;
    private final Action action;
    private final Background background;
    private final Button button;
    @Nullable
    private final CloseButton closeButton;

    public BasePage(@NonNull PageType pageType, int index, Action action, Background background, Button button, @Nullable CloseButton closeButton) {
        this.pageType = pageType;
        this.index = index;
        this.action = action;
        this.closeButton = closeButton;
        this.background = background;
        this.button = button;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: index, action, background,
     * type ordinal, button, closeButton. Subclasses read their extra fields only after this
     * returns.
     */
    public BasePage(Parcel in) {
        index = in.readInt();
        action = (Action) in.readSerializable();
        background = (Background) in.readSerializable();
        int pageTypeInt = in.readInt();
        // -1 stands for a null type and any other value is an enum ordinal, so reordering the
        // PageType constants changes what a parceled value decodes to; for example, ordinal 2 is
        // IMAGE_TEXT_ATOP with the current order.
        pageType = (pageTypeInt == -1) ? null : PageType.values()[pageTypeInt];
        button = (Button) in.readSerializable();
        closeButton = (CloseButton) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type is written between background and button as an ordinal; keep this sequence
        // matched with the Parcel constructor above.
        dest.writeInt(index);
        dest.writeSerializable(action);
        dest.writeSerializable(background);
        dest.writeInt(pageType == null ? -1 : pageType.ordinal());
        dest.writeSerializable(button);
        dest.writeSerializable(closeButton);
    }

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

    @Nullable
    public CloseButton getCloseButton() {
        return closeButton;
    }

    /**
     * Dispatches on the concrete class to build its fragment. None of the four page classes
     * extends another, so the order of these checks does not change the result.
     */
    public Fragment getFragment() {
        if (this instanceof ImageAsBackgroundPage) {
            return ImageAsBackgroundFragment.newInstance((ImageAsBackgroundPage) this);
        } else if (this instanceof ImageTextAtopPage) {
            return ImageTextAtopFragment.newInstance((ImageTextAtopPage) this);
        } else if (this instanceof ColorAsBackgroundPage) {
            return ColorAsBackgroundFragment.newInstance((ColorAsBackgroundPage) this);
        } else if (this instanceof ImageTextBelowPage) {
            return ImageTextBelowFragment.newInstance((ImageTextBelowPage) this);
        }
        // Any other BasePage subclass gets null here, so callers must handle a missing fragment.
        return null;
    }

    public int getIndex() {
        return index;
    }

    @NonNull
    public PageType getPageType() {
        return pageType;
    }

    @Override
    public void validate() throws ValidationException {
        // A missing action, background or button fails validation; closeButton is optional and is
        // skipped when null.
        if (action == null) {
            throw ValidationException.createEmptyFieldException("action");
        }
        action.validate();
        if (background == null) {
            throw ValidationException.createEmptyFieldException("background");
        }
        background.validate();
        if (button == null) {
            throw ValidationException.createEmptyFieldException("button");
        }
        button.validate();
        if (closeButton != null) {
            closeButton.validate();
        }
    }
}
