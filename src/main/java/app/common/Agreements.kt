package app.common

import app.agreements.Agreement

/** The agreements the user chooses: those that need not be accepted, shown as checkboxes. */
fun List<Agreement>.checkableAgreements(): List<Agreement> = filterNot { it.isRequired }

/** The agreements that must be accepted: their texts are shown, and they are always sent. */
fun List<Agreement>.requiredAgreements(): List<Agreement> = filter { it.isRequired }
