/*
 * Two-value classification of an order's client as new or returning.
 */
package pl.jaltavik.base.common.core.model

enum class OrderClientType {
    NEW_CLIENT,
    RETURNING_CLIENT
}
