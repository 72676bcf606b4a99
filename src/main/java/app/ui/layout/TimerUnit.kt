/*
 * Timer helper mode: tickTimer picks TIME while counting down, otherwise DATE.
 */
package app.ui.layout

internal enum class TimerUnit {
    TIME, DATE
}
