/*
 * Wraps a single app update config in a Parcelable. The config is its only parcelled value, and
 * equality, hash and text form all come from it.
 */
package com.valvotra.modivoapp.feature.elveRix

import android.os.Parcel
import android.os.Parcelable
import app.parcel3.MultiParcelCreator
import app.update2.AppUpdateConfig

class ForcedConfigUpdateArgs(
    val appUpdateConfig: AppUpdateConfig
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel holds just this one Serializable, so the matching read takes back a single
        // value.
        dest.writeSerializable(appUpdateConfig)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForcedConfigUpdateArgs) return false

        if (appUpdateConfig != other.appUpdateConfig) return false

        return true
    }

    override fun hashCode(): Int {
        // Delegating the hash keeps it consistent with equals, which compares only this config.
        return appUpdateConfig.hashCode()
    }

    override fun toString(): String {
        return "ForcedConfigUpdateArgs(appUpdateConfig=$appUpdateConfig)"
    }

    companion object {
        // Shared creator; the number selects which class it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<ForcedConfigUpdateArgs> = MultiParcelCreator(11)
    }
}
