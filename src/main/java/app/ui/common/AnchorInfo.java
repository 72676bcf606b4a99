/*
 * Value type for one selection anchor: a resolved text direction, a character offset and the id of
 * the selectable it belongs to. Equality, hashing and toString all use all three fields.
 */
package app.ui.common;

import androidx.compose.ui.text.style.ResolvedTextDirection;

public final class AnchorInfo {
    public final ResolvedTextDirection direction;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(ResolvedTextDirection direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnchorInfo)) {
            return false;
        }
        AnchorInfo anchorInfo = (AnchorInfo) other;
        // The direction is compared with == because ResolvedTextDirection is an enum, so identity
        // is value equality.
        return this.direction == anchorInfo.direction && this.offset == anchorInfo.offset && this.selectableId == anchorInfo.selectableId;
    }

    @Override
    public final int hashCode() {
        // Standard 31-based mix: (direction hash * 31 + offset) * 31 + selectableId hash.
        return Long.hashCode(this.selectableId) + (this.direction.hashCode() * 31 + Integer.hashCode(this.offset)) * 31;
    }

    @Override
    public final String toString() {
        return "AnchorInfo(direction=" + this.direction + ", offset=" + this.offset + ", selectableId=" + this.selectableId + ')';
    }
}
