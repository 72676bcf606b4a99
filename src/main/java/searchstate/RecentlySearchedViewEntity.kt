package searchstate

/**
 * One recently searched entry of a tab's start content. No line reads a member of it.
 */
interface RecentlySearchedViewEntity
