package app.analytics.events

import app.json2.AnalyticsEvent

internal data class FirebaseRewardsProgramJoinEvent(
    private val clickName: String,
) : AnalyticsEvent {

    /**
     * The source event's fields are ignored; click_name is always "join_rewards_program_click".
     */
    constructor(event: analytics.event.RewardsProgramJoinEvent) : this(clickName = "join_rewards_program_click")

    override val eventName = "rewards_program"

    override fun params(): Map<String, Any?> {
        return listOf("click_name" to clickName).toMap()
    }

}
