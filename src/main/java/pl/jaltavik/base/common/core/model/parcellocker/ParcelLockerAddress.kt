package pl.jaltavik.base.common.core.model.parcellocker

data class ParcelLockerAddress(
    val city: String? = null,
    val country: String? = null,
    val postCode: String? = null,
    val streetAndNumber: String? = null,
    val locationDescription: String? = null
){

    override fun toString(): String{

        // The second line follows the first after a space.
        return "${getFirstLine()}${withLeadingSpace(getSecondLine())}"

    }

}

fun ParcelLockerAddress.getFirstLine(): String{

    // A missing street yields an empty first line, not the text "null".
    val result = streetAndNumber ?: ""
    return result

}

fun ParcelLockerAddress.getSecondLine(): String{

    // A missing post code becomes empty; the city follows after a space.
    val result = (postCode ?: "") + withLeadingSpace(city)
    return result

}

// A space and the text, or nothing when the text is missing or empty.
private fun withLeadingSpace(text: String?): String = if (text.isNullOrEmpty()) "" else " $text"
