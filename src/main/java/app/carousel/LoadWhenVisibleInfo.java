/*
 * Immutable pair of indexes, a CMS start index and the last visible item index, passed around as a
 * load trigger; two instances are equal exactly when both indexes match.
 */
package app.carousel;

public final class LoadWhenVisibleInfo implements LoadTrigger {
    public final int cmsStartIndex;
    public final int lastVisibleItemIndex;

    public LoadWhenVisibleInfo(int cmsStartIndex, int lastVisibleItemIndex) {
        this.cmsStartIndex = cmsStartIndex;
        this.lastVisibleItemIndex = lastVisibleItemIndex;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadWhenVisibleInfo)) return false;
        LoadWhenVisibleInfo loadWhenVisibleInfo = (LoadWhenVisibleInfo) other;
        if (cmsStartIndex != loadWhenVisibleInfo.cmsStartIndex) return false;
        return lastVisibleItemIndex == loadWhenVisibleInfo.lastVisibleItemIndex;
    }

    /**
     * Mixes both fields as 31 * cmsStartIndex + lastVisibleItemIndex, since Integer.hashCode
     * returns the int itself; for example (2, 5) gives 2 * 31 + 5 = 67.
     */
    public int hashCode() {
        int result = Integer.hashCode(cmsStartIndex);
        result = result * 31 + Integer.hashCode(lastVisibleItemIndex);
        return result;
    }

    public String toString() {
        return "LoadWhenVisible(cmsStartIndex=" + cmsStartIndex + ", lastVisibleItemIndex=" + lastVisibleItemIndex + ')';
    }
}
