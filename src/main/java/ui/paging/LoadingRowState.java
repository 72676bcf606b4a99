/*
 * Paging row state for loading. Any two LoadingRowState instances are equal, and hashCode is
 * always Integer.hashCode(1), which is 1, so equals and hashCode agree. Both getId and
 * getContentType return LOADING.
 */
package ui.paging;

public final class LoadingRowState implements PagingRowState {
    @Override
    public int hashCode() {
        return Integer.hashCode(1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingRowState)) {
            return false;
        }
        return true;
    }

    @Override
    public String getContentType() {
        return "LOADING";
    }

    @Override
    public String getId() {
        return "LOADING";
    }

    @Override
    public String toString() {
        return "LoadingPagingListRowState(rows=1)";
    }
}
