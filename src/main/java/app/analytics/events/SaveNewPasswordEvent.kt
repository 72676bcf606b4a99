/*
 * Reports the save-new-password click as a login_sign_up FirebaseEvent. The public constructor
 * fixes click_name to save_new_password, and the private primary constructor stops callers
 * supplying another value.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericSaveNewPasswordEvent
import app.json2.FirebaseEvent

data class SaveNewPasswordEvent private constructor(val clickName: String) : FirebaseEvent {
    constructor(firebaseEvent: GenericSaveNewPasswordEvent) : this("save_new_password")

    override val eventName: String get() = "login_sign_up"

    override val params: Map<String, Any> get() =
        listOfNotNull(stringParam("click_name", clickName)).toMap()

    override fun toString(): String = "FirebaseSaveNewPasswordEvent(clickName=$clickName)"
}
