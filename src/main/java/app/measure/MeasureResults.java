/*
 * Immutable value with one flag. Two instances are equal exactly when their expandable flags
 * match, and hashCode uses Boolean.hashCode, so equal instances hash alike. toString builds its
 * text on a StringBuilder that starts with "MeasureResults(expandable=".
 */
package app.measure;

import u.ObjectUtils;

public final class MeasureResults {
    public final boolean expandable;

    public MeasureResults(boolean z) {
        this.expandable = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeasureResults)) {
            return false;
        }
        return expandable == ((MeasureResults) obj).expandable;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(expandable);
    }

    @Override
    public final String toString() {
        return ObjectUtils.appendAndClose(new StringBuilder("MeasureResults(expandable="), expandable, ')');
    }
}
