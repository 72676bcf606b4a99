/*
 * Maps a rewards-program join click to a "rewards_program" analytics event with one click_name
 * parameter.
 */
package app.analytics.events

import app.json2.FirebaseEvent

internal data class FirebaseRewardsProgramJoinEvent(
    private val clickName: String,
) : FirebaseEvent {

    /**
     * Built from JalreNoJoinEvent but reads none of its fields.
     */
    constructor(event: analytics.event.JalreNoJoinEvent) : this(clickName = "join_rewards_program_click")

    override val eventName = "rewards_program"

    override val params: Map<String, Any?> get() {
        return listOf("click_name" to clickName).toMap()
    }

}
