package type

/** One agreement's answer, by its code. */
data class AgreementDecisionInput(val code: String, val isAccepted: Boolean) {
    fun toMap(): Map<String, Any?> = mapOf("code" to code, "isAccepted" to isAccepted)
}
