/*
 * Immutable event saying whether the repeated-password input gained or lost focus; equality,
 * hashing and the text form depend only on that flag.
 */
package app.ui.setnewpassword;

import app.ui.scroll.ObjectUtils;

public final class OnRepeatedPasswordInputFocusChanged extends PasswordEvent {
    public final boolean isFocused;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Rejects null and any other event type, including OnPasswordInputFocusChanged with the
        // same flag value.
        if (!(other instanceof OnRepeatedPasswordInputFocusChanged)) {
            return false;
        }
        OnRepeatedPasswordInputFocusChanged event = (OnRepeatedPasswordInputFocusChanged) other;
        return this.isFocused == event.isFocused;
    }

    @Override
    public final int hashCode() {
        // Matches equals: two events with the same flag always hash alike.
        return Boolean.hashCode(this.isFocused);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OnRepeatedPasswordInputFocusChanged(isFocused=");
        return ObjectUtils.appendAndBuild(sb, this.isFocused, ')');
    }

    public OnRepeatedPasswordInputFocusChanged(boolean isFocused) {
        this.isFocused = isFocused;
    }
}
