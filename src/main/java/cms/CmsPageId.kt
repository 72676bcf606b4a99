package cms

import java.io.Serializable

/**
 * Wraps the raw CMS page id.
 */
data class CmsPageId(val value: String) : Serializable
