/*
 * Marker interface with no members, used as the type of the props that every CmsComponent must
 * expose.
 */
package pl.jaltavik.data.model.cms

interface ComponentProps
