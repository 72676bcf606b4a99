/*
 * Immutable value holding three int ids, with equality, hashing and the string form all based on
 * those three fields.
 */
package app.wrapper;

import app.ui.scroll.ObjectUtils;

public final class IdsPack {
    public final int packId;
    public final int packTitle;
    public final int packTitleCondensed;

    public IdsPack(int id, int title, int titleCondensed) {
        this.packId = id;
        this.packTitle = title;
        this.packTitleCondensed = titleCondensed;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal without comparing fields; any non-IdsPack, including null,
        // is unequal.
        if (this == other) {
            return true;
        } else if (!(other instanceof IdsPack)) {
            return false;
        } else {
            IdsPack pack = (IdsPack)other;
            if (this.packId != pack.packId) {
                return false;
            } else if (this.packTitle != pack.packTitle) {
                return false;
            } else {
                return this.packTitleCondensed == pack.packTitleCondensed;
            }
        }
    }

    /**
     * Combines packId, packTitle and packTitleCondensed. Any field added to equals
     * must also be added here, or equal packs may hash differently.
     */
    @Override
    public final int hashCode() {
        // Multiplies by 31 between fields, so ids 1, 2 and 3 hash to ((1*31)+2)*31+3 = 1026; int
        // overflow wraps silently.
        int hash = Integer.hashCode(this.packId) * 31;
        hash = (hash + Integer.hashCode(this.packTitle)) * 31;
        return Integer.hashCode(this.packTitleCondensed) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("IdsPack(id=").append(this.packId).append(", title=").append(this.packTitle).append(", titleCondensed=");
        return ObjectUtils.appendAndClose(builder, this.packTitleCondensed, ')');
    }
}
