package agreement

/** A checkout agreement; [kind] is 1 shipments, 2 offer mailing, 3 cash on delivery, 4 financing, 0 other. */
data class Agreement(
    val id: String?,
    val regulationLink: String,
    val statement: String?,
    val policyLink: String,
    val kind: Int,
    val statementRequired: Boolean,
    val code: String?,
)
