/*
 * Maps the generic report-problem event to a Firebase account event carrying one click_name
 * parameter, rebuilt on every read of params.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericAccountReportProblemEvent
import app.json2.FirebaseEvent

/**
account,
         click_name=report_problem
 */
data class FirebaseAccountReportProblemEvent(
    val clickName: String,
) : FirebaseEvent {
    /**
     * Nothing is read from the event, so the click name is always report_problem.
     */
    constructor(event: GenericAccountReportProblemEvent) : this(
        clickName = "report_problem",
    )

    override val eventName: String = "account"
    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("click_name", clickName),
        ).toMap()
}
