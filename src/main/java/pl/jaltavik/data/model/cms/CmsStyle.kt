/*
 * Enumerates the three CMS style values: None, Light and Dark.
 */
package pl.jaltavik.data.model.cms

enum class CmsStyle { None, Light, Dark }
