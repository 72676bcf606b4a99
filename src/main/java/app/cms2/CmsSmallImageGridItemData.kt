package app.cms2

import java.io.Serializable

/**
 * An item of a small image grid: an image (CmsImageData) or an image with a title
 * (CmsImageTextData).
 */
sealed class CmsSmallImageGridItemData : Serializable
