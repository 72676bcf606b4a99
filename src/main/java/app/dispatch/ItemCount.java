package app.dispatch;

import androidx.compose.foundation.internal.InlineClassHelperKt;

public final class ItemCount {
    public final int count;

    public ItemCount(int i) {
        this.count = i;
        // Zero and negative counts are reported through throwIllegalArgumentException, after the field is
        // already set.
        if (!(i > 0)) {
            InlineClassHelperKt.throwIllegalArgumentException("Provided count should be larger than zero");
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        return (other instanceof ItemCount) && this.count == ((ItemCount) other).count;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Negated count, so equal counts always hash alike.
        return -this.count;
    }
}
