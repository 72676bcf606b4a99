package app.visibility

/** What [VisibilityCollector] hands its callback while its state reads not visible. */
object VisibilityEvent
