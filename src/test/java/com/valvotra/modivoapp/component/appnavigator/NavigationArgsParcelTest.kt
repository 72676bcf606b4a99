/*
 * Round-trips navigation args through the parcel package's parcelled helper and each class's
 * CREATOR, then compares them with equals. ProductPageArgs is tried with only its id and with many
 * fields set. This checks that an empty list stays empty and an unset field stays null. The shared
 * creator is also built directly from a number, which must select the args type it reads.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.app.Application
import app.address.ProductDestination
import app.pricing.ProductId
import app.pricing.StoreId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import parcel.parcelled

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationArgsParcelTest {

    @Test
    fun productPageArgsComeBackThroughTheSharedCreatorWithNullAndEmptyListsKeptApart() {
        val bare = ProductPageArgs(ProductId("p-1"))
        val full = ProductPageArgs(
            productId = ProductId("p-2"),
            name = "Boot",
            brandName = "Brand",
            categoryNames = "Shoes",
            campaignId = "c",
            campaignHash = "h",
            gallery = emptyList(),
            productBadges = listOf("new", "eco"),
            attributionToken = "t",
            isSponsored = false,
        )
        // With only the id set, every other field takes its default and must still read back
        // equal.
        assertEquals(bare, parcelled(bare, ProductPageArgs.CREATOR))
        val back = parcelled(full, ProductPageArgs.CREATOR)
        assertEquals(full, back)
        // The empty gallery comes back empty, while productFennoTec, never set, comes back null,
        // so the two cases stay apart.
        assertEquals(emptyList<Any>(), back.gallery)
        assertNull(back.productFennoTec)
        assertEquals(false, back.isSponsored)
    }

    @Test
    fun sharedCreatorReadsEachArgsByItsOwnNumber() {
        val password = SetNewPasswordArgs("token-1", 42)
        assertEquals(password, parcelled(password, SetNewPasswordArgs.CREATOR))
        val store = StoreDetailsArgs(StoreId("s-7"), true)
        // A ParcelCreator built from the number 4 reads back StoreDetailsArgs, which ties that
        // number to this type.
        assertEquals(store, parcelled(store, parcel.ParcelCreator<StoreDetailsArgs>(4)))
    }

    @Test
    fun onboardingWelcomeArgsComeBackWithAndWithoutADestination() {
        // The onboarding consent step hands on its destination, which may be null.
        val none = OnboardingWelcomeArgs(null)
        // A null destination must come back null, and a present one must come back equal.
        assertEquals(none, parcelled(none, OnboardingWelcomeArgs.CREATOR))
        val product = OnboardingWelcomeArgs(ProductDestination(ProductId("p-3")))
        assertEquals(product, parcelled(product, OnboardingWelcomeArgs.CREATOR))
    }
}
