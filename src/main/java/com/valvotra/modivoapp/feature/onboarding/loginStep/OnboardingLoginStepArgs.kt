/*
 * Passes a category type and an optional custom destination as a Parcelable. The category is
 * written as its name and the destination as a Serializable, in that order.
 */
package com.valvotra.modivoapp.feature.onboarding.loginStep

import android.os.Parcel
import android.os.Parcelable
import category.CategoryType
import app.address.CustomDestination
import app.navigation.ParcelCreator

class OnboardingLoginStepArgs(
    val gender: CategoryType,
    val destination: CustomDestination?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The name string comes first and the nullable destination second, and a reader must take
        // them in this order.
        dest.writeString(gender.name)
        dest.writeSerializable(destination)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingLoginStepArgs) return false

        if (gender != other.gender) return false
        if (destination != other.destination) return false

        return true
    }

    override fun hashCode(): Int {
        var result = gender.hashCode()
        // For a null destination the hash is 31 times the gender hash. For example, a hash of 2
        // gives 62.
        result = 31 * result + (destination?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnboardingLoginStepArgs(gender=$gender, destination=$destination)"
    }

    companion object {
        // Shared creator; the number selects which class it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingLoginStepArgs> = ParcelCreator(13)
    }
}
