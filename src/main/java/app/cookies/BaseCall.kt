/*
 * Wraps a BravoLorIntent as a Call whose equality, hash and text form come only from that intent.
 */
package app.cookies

import bravolor.BravoLorIntent

internal class BaseCall(
    val intent: BravoLorIntent,
) : Call() {

    /**
     * Two BaseCalls are equal exactly when their intents are equal, and any other type is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseCall) return false

        if (intent != other.intent) return false

        return true
    }

    /**
     * Hashing only the intent keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = intent.hashCode()

    override fun toString(): String = "BaseCall(" +
            "intent=$intent" +
            ")"
}
