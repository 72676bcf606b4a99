package searchstate

/**
 * A search tab's content: its start content (recently searched, CMS layout) or its results. No line reads a member of it.
 */
interface ContentViewEntity
