package pl.jaltavik.base.common.core.model

/** The order in which a list is sorted; the order lists ask for the newest first. */
enum class SortOrder(val value: String) {
    DESC("desc"),
}
