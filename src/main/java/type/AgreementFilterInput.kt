package type

import apimodel.PageType

/** Which agreements to list: those of one page. */
data class AgreementFilterInput(val pageType: PageType) {
    fun toMap(): Map<String, Any?> = mapOf("pageType" to pageType.name)
}
