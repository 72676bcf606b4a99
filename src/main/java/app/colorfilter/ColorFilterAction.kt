package app.colorfilter

/**
 * Event sent by the top bar's clear button: every colour is unticked (the first commit's event
 * handling calls it `ColorFilterEvent.OnClearAll`).
 */
object ColorFilterAction : ColorFilterEvent()
