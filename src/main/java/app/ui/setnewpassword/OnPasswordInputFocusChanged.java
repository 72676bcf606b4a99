/*
 * Immutable event saying whether the password input gained or lost focus; equality, hashing and
 * the text form depend only on that one flag.
 */
package app.ui.setnewpassword;

import app.ui.scroll.ObjectUtils;

public final class OnPasswordInputFocusChanged extends PasswordEvent {
    public final boolean isFocused;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false instead of
        // throwing.
        if (!(other instanceof OnPasswordInputFocusChanged)) {
            return false;
        }
        OnPasswordInputFocusChanged event = (OnPasswordInputFocusChanged) other;
        return this.isFocused == event.isFocused;
    }

    @Override
    public final int hashCode() {
        // Matches equals: two events with the same flag always hash alike.
        return Boolean.hashCode(this.isFocused);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OnPasswordInputFocusChanged(isFocused=");
        return ObjectUtils.appendAndBuild(sb, this.isFocused, ')');
    }

    public OnPasswordInputFocusChanged(boolean isFocused) {
        this.isFocused = isFocused;
    }
}
