/*
 * Marker type for the severity attached to a failing field.
 */
package pl.jaltavik.base.common.core.severity.exceptions

interface FieldSeverity
