package pl.jaltavik.base.common.core.model

/** One esizeme foot scan assigned to the user, known by its id. */
data class EsizemeScan(val id: String)
