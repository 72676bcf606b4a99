package type

import com.apollographql.apollo.api.Optional

/** The customer's answers to the agreements; an absent email or source is left out. */
data class CreateAgreementDecisionInput(
    val email: Optional<String?> = Optional.Absent,
    val source: Optional<String?> = Optional.Absent,
    val agreements: List<AgreementDecisionInput>,
) {
    fun toMap(): Map<String, Any?> = buildMap {
        if (email is Optional.Present) put("email", email.value)
        if (source is Optional.Present) put("source", source.value)
        put("agreements", agreements.map { it.toMap() })
    }
}
