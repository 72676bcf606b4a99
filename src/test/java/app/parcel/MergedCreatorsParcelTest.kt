/*
 * Writes four screen-args objects of three types, one after another, into a single Parcel, rewinds
 * it, and reads each back with its own CREATOR in the same order. Each read must consume exactly
 * what its write produced, and the final dataAvail of 0 confirms this. A null offer is included so
 * the encoding of the nullable field is exercised too.
 */
package app.parcel

import android.app.Application
import android.os.Parcel
import app.membership.MembershipOffer
import app.membership2.MembershipOption
import cms.CmsPageId
import com.valvotra.modivoapp.feature.cmsPage.CmsPageScreenArgs
import com.valvotra.modivoapp.feature.jalreNo.goldMembershipOffer.GoldMembershipOfferArgs
import com.valvotra.modivoapp.feature.jalreNo.jalreNoSmsCode.data.JalreNoSmsCodeArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MergedCreatorsParcelTest {

    @Test
    fun argsOfTwoMergedCreatorsComeBackInTurnFromOneParcel() {
        val page = CmsPageScreenArgs(CmsPageId("page-9"), "Sale")
        val offer = GoldMembershipOfferArgs(MembershipOffer.VALVOTRA_CLUB_JOINED)
        val none = GoldMembershipOfferArgs(null)
        val sms = JalreNoSmsCodeArgs(MembershipOption.UPDATE_PHONE_NUMBER, "+48 600")
        val parcel = Parcel.obtain()
        try {
            page.writeToParcel(parcel, 0)
            offer.writeToParcel(parcel, 0)
            none.writeToParcel(parcel, 0)
            sms.writeToParcel(parcel, 0)
            // Writing leaves the position at the end, so it must be reset before reading.
            parcel.setDataPosition(0)
            assertEquals(page, CmsPageScreenArgs.CREATOR.createFromParcel(parcel))
            assertEquals(offer, GoldMembershipOfferArgs.CREATOR.createFromParcel(parcel))
            assertEquals(none, GoldMembershipOfferArgs.CREATOR.createFromParcel(parcel))
            assertEquals(sms, JalreNoSmsCodeArgs.CREATOR.createFromParcel(parcel))
            assertEquals(0, parcel.dataAvail())
        } finally {
            // Recycling in finally returns the parcel to the pool even when an assertion fails.
            parcel.recycle()
        }
    }
}
