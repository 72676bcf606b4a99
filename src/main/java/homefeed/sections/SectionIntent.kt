package homefeed.sections

/**
 * An intent that a feed section hands to its view model's handleIntent.
 */
abstract class SectionIntent
