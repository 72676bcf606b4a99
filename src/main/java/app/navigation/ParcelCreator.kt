// NavBackStackEntryState (kind 4, merged in from the navigation library) is internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavBackStackEntryState

import com.facebook.AccessToken
import com.facebook.FacebookRequestError
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.android.navigation.args.ScreenArgs
import com.valvotra.modivoapp.component.appnavigator.HomeArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingAppearanceStepArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingCategoryStepArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingConsentStepArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingConsentStepScope
import com.valvotra.modivoapp.component.appnavigator.ProductPageArgs
import com.valvotra.modivoapp.component.appnavigator.SplashOnboardingArgs
import com.valvotra.modivoapp.feature.notifications.EnableNotificationsArgs
import com.valvotra.modivoapp.feature.onboarding.loginStep.OnboardingLoginStepArgs
import com.valvotra.modivoapp.feature.search.searchMenu.SearchMenuArgs

import consent.ConsentResult
import app.address.CustomDestination
import category.CategoryType
import app.pricing.ProductId
import popup.PopupSource

import java.io.Serializable
import java.util.LinkedHashMap

/**
 * A Parcelable.Creator whose kind picks which type it rebuilds. Kinds 0 to 12 are matched
 * explicitly, and any other value falls through to OnboardingLoginStepArgs. Each branch must read
 * fields in exactly the order its type writes them, since a Parcel stores values by position, not
 * by name.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {
    /**
     * The cast to T is unchecked because of erasure, so a kind that does not match T only fails
     * later, with a ClassCastException where the caller uses the result.
     */
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        0 -> NavigationResult(
            parcel.readParcelable(NavigationResult::class.java.classLoader),
            parcel.readInt()
        )
        // One int is read and thrown away so the parcel position stays in step with the writer;
        // SearchMenuArgs itself is returned and has no fields to restore.
        1 -> {
            parcel.readInt()
            SearchMenuArgs
        }
        // Reads a count, then that many string/parcelable pairs; a count of 2, for example, reads
        // string, parcelable, string, parcelable. The LinkedHashMap is presized to the count and
        // keeps parcel order. A null key or value throws through !!.
        2 -> {
            val iReadInt = parcel.readInt()
            val mB = LinkedHashMap<String, Parcelable>(iReadInt)
            for (index in 0 until iReadInt) {
                mB.put(parcel.readString()!!, parcel.readParcelable(ScreenArgs::class.java.classLoader)!!)
            }
            ScreenArgs(mB)
        }
        // The enum is stored by name; a null name throws NullPointerException, and an unknown name
        // throws IllegalArgumentException from valueOf.
        3 -> EnableNotificationsArgs(PopupSource.valueOf(parcel.readString()!!))
        4 -> NavBackStackEntryState(parcel.readBundle(NavBackStackEntryState::class.java.classLoader)!!)
        // As in kind 1, a placeholder int is consumed before HomeArgs is returned.
        5 -> {
            parcel.readInt()
            HomeArgs
        }
        // The first cast is to a non-null type, so a null ConsentResult throws, while the
        // destination may be null.
        6 -> OnboardingAppearanceStepArgs(parcel.readSerializable() as ConsentResult, parcel.readSerializable() as CustomDestination?)
        7 -> OnboardingCategoryStepArgs(parcel.readSerializable() as ConsentResult, parcel.readSerializable() as CustomDestination?)
        8 -> OnboardingConsentStepArgs(parcel.readSerializable() as CustomDestination?, parcel.readParcelable<OnboardingConsentStepScope>(OnboardingConsentStepArgs::class.java.classLoader)!!)
        // Arguments are evaluated left to right, giving a fixed read order: a ProductId, five
        // nullable strings, four nullable lists, a string, then a nullable Boolean. Each list
        // starts with a presence int, where 0 means null, followed by a size and that many
        // Serializable items; for example 1, 2, a, b gives a two-item list. The Boolean uses the
        // same presence int, then a nonzero int for true.
        9 -> {
            ProductPageArgs(
                parcel.readSerializable() as ProductId,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<Serializable>(size).apply { repeat(size) { add(parcel.readSerializable()!!) } }
                },
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<Serializable>(size).apply { repeat(size) { add(parcel.readSerializable()!!) } }
                },
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<Serializable>(size).apply { repeat(size) { add(parcel.readSerializable()!!) } }
                },
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<Serializable>(size).apply { repeat(size) { add(parcel.readSerializable()!!) } }
                },
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }
        10 -> SplashOnboardingArgs(parcel.readSerializable() as CustomDestination?)
        // Kinds 11 and 12 hand the parcel to the Facebook SDK's own creators, which do their own
        // reading.
        11 -> AccessToken.CREATOR.createFromParcel(parcel)
        12 -> FacebookRequestError.CREATOR.createFromParcel(parcel)
        else -> OnboardingLoginStepArgs(CategoryType.valueOf(parcel.readString()!!), parcel.readSerializable() as CustomDestination?)
    } as T

    /**
     * This uses the same kind mapping as createFromParcel, so the array's element type matches the
     * objects it will hold.
     */
    override fun newArray(size: Int): Array<T?> = when (this.kind) {
        0 -> arrayOfNulls<NavigationResult>(size)
        1 -> arrayOfNulls<SearchMenuArgs>(size)
        2 -> arrayOfNulls<ScreenArgs>(size)
        3 -> arrayOfNulls<EnableNotificationsArgs>(size)
        4 -> arrayOfNulls<NavBackStackEntryState>(size)
        5 -> arrayOfNulls<HomeArgs>(size)
        6 -> arrayOfNulls<OnboardingAppearanceStepArgs>(size)
        7 -> arrayOfNulls<OnboardingCategoryStepArgs>(size)
        8 -> arrayOfNulls<OnboardingConsentStepArgs>(size)
        9 -> arrayOfNulls<ProductPageArgs>(size)
        10 -> arrayOfNulls<SplashOnboardingArgs>(size)
        11 -> arrayOfNulls<AccessToken>(size)
        12 -> arrayOfNulls<FacebookRequestError>(size)
        else -> arrayOfNulls<OnboardingLoginStepArgs>(size)
    } as Array<T?>
}
