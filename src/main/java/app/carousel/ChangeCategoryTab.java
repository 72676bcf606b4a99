/*
 * Immutable value naming a category tab by its index, usable both as a cart item and as a carousel
 * event; equality, hashing and the printed form rest only on tabIndex.
 */
package app.carousel;

public final class ChangeCategoryTab implements CartItem, CarouselEvent {
    public final int tabIndex;

    public ChangeCategoryTab(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangeCategoryTab)) return false;
        ChangeCategoryTab changeCategoryTab = (ChangeCategoryTab) other;
        return tabIndex == changeCategoryTab.tabIndex;
    }

    public int hashCode() {
        return Integer.hashCode(tabIndex);
    }

    public String toString() {
        return "ChangeCategoryTab(tabIndex=" + tabIndex + ')';
    }
}
