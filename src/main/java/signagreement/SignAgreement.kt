package signagreement

/** A registration agreement and whether the customer has ticked it. */
data class SignAgreement(
    val id: String,
    val statement: String,
    val policyLink: String,
    val statementRequired: Boolean,
    val title: String,
    val isChecked: Boolean,
)
