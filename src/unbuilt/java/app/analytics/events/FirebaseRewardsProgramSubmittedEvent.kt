package app.analytics.events

import app.json2.AnalyticsEvent

internal data class FirebaseRewardsProgramSubmittedEvent(
    private val clickName: String,
) : AnalyticsEvent {

    /**
     * The source event's fields are ignored; click_name is always "rewards_program_submitted".
     */
    constructor(event: analytics.event.RewardsProgramSubmittedEvent) : this(clickName = "rewards_program_submitted")

    override val eventName = "rewards_program"

    override fun params(): Map<String, Any?> {
        return listOf("click_name" to clickName).toMap()
    }

}
