package searchstate

/**
 * One entry of a tab's search results. No line reads a member of it.
 */
interface SearchResultViewEntity
