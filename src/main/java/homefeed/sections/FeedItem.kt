package homefeed.sections

/**
 * One section of the home feed, made from one CMS component by toFeedItem.
 */
interface FeedItem
