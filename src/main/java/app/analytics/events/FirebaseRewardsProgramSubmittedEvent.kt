/*
 * Maps a rewards-program submission to a "rewards_program" analytics event with one click_name
 * parameter.
 */
package app.analytics.events

import app.json2.FirebaseEvent

internal data class FirebaseRewardsProgramSubmittedEvent(
    private val clickName: String,
) : FirebaseEvent {

    /**
     * Shares its eventName with the join event, so only click_name tells the two apart.
     */
    constructor(event: analytics.event.JalreNoSubmittedEvent) : this(clickName = "rewards_program_submitted")

    override val eventName = "rewards_program"

    override val params: Map<String, Any?> get() {
        return listOf("click_name" to clickName).toMap()
    }

}
