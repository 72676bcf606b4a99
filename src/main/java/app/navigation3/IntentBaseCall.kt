/*
 * Wraps a BravoLorIntent as a Call whose equality, hash and text come from the intent alone, so
 * two wrappers of equal intents compare equal.
 */
package app.navigation3

import app.cookies.Call
import bravolor.BravoLorIntent

internal class IntentBaseCall(val intent: BravoLorIntent) : Call() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntentBaseCall) return false

        if (intent != other.intent) return false

        return true
    }

    override fun hashCode(): Int {
        return intent.hashCode()
    }

    override fun toString(): String {
        return "BaseCall(intent=$intent)"
    }
}
