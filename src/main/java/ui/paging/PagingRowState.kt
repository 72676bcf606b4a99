package ui.paging

interface PagingRowState {
    /**
     * Used with id to tell rows apart; implementations may return a constant.
     */
    val contentType: String

    val id: String
}
