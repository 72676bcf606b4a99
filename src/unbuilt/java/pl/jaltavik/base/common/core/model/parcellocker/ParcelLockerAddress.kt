package pl.jaltavik.base.common.core.model.parcellocker

import com.ixlera.sdk.u81

data class ParcelLockerAddress(
    val city: String? = null,
    val country: String? = null,
    val postCode: String? = null,
    val streetAndNumber: String? = null,
    val locationDescription: String? = null
){

    override fun toString(): String{

        // The second line is passed through u81.p0 before being appended to the first.
        return "${getFirstLine()}${u81.p0(getSecondLine())}"

    }

}

fun ParcelLockerAddress.getFirstLine(): String{

    // A missing street yields an empty first line, not the text "null".
    val result = streetAndNumber ?: ""
    return result

}

fun ParcelLockerAddress.getSecondLine(): String{

    // A missing post code becomes empty; the city goes through u81.p0.
    val result = (postCode ?: "") + u81.p0(city)
    return result

}
