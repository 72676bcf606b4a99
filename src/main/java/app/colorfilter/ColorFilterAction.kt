package app.colorfilter

/**
 * Event sent by the top bar's clear button: every colour is unticked.
 */
object ColorFilterAction : ColorFilterEvent()
