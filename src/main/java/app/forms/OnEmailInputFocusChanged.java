/*
 * Immutable UiEvent carrying whether the email input is focused, with equality, hashing and string
 * form based only on that flag.
 */
package app.forms;

import util.ObjectUtils;

public final class OnEmailInputFocusChanged extends UiEvent {

    public final boolean isFocused;

    public OnEmailInputFocusChanged(boolean isFocused) {
        this.isFocused = isFocused;
    }

    /**
     * Returns the same value as the public isFocused field.
     */
    public final boolean getIsFocused() {
        return this.isFocused;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (!(object instanceof OnEmailInputFocusChanged)) {
                return false;
            } else {
                OnEmailInputFocusChanged other = (OnEmailInputFocusChanged) object;
                // Instances with the same flag are interchangeable, for example as map keys or
                // when comparing events.
                return this.isFocused == other.isFocused;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The same constants Boolean.hashCode uses: true hashes to 1231 and false to 1237.
        int result = this.isFocused ? 1231 : 1237;
        return result;
    }

    @Override
    public final String toString() {
        return ObjectUtils.appendValueAndClose(new StringBuilder("OnEmailInputFocusChanged(isFocused="), this.isFocused, ')');
    }
}
