package ui.paging;

public interface PagingRowState {
    /**
     * Used with getId to tell rows apart; implementations may return a constant.
     */
    String getContentType();

    String getId();
}
