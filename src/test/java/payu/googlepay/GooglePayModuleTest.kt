package payu.googlepay

import android.app.Application
import com.google.android.gms.wallet.PaymentData
import com.payu.android.front.sdk.payment_library_google_pay_module.listener.GooglePayVerificationStatus
import com.payu.android.front.sdk.payment_library_google_pay_module.service.GooglePayUtil
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The Google Pay availability check that the cart, checkout and payment-method view models ask,
 * resolved from Koin as the program starts it. This host has no Google Play services.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GooglePayModuleTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun withoutPlayServicesGooglePayIsUnavailableAndTheAnswerIsKept() {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val repository = koin.get<CheckoutPriceRepository>()
        assertSame(repository, koin.get<CheckoutPriceRepository>())

        assertFalse(runBlocking { repository.verifyGooglePay() })
        assertEquals(GooglePayVerificationStatus.ERROR_GOOGLE_PLAY_SERVICES_UNAVAILABLE, repository.verificationStatus)
        // The answer is kept: a known status is answered as it stands, not asked again.
        repository.verificationStatus = GooglePayVerificationStatus.SUCCESS
        assertTrue(runBlocking { repository.verifyGooglePay() })
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @Test
    fun theTokenIsSentBase64EncodedAndPaymentDataWithoutOneFails() {
        val data = """{"paymentMethodData":{"tokenizationData":{"type":"PAYMENT_GATEWAY","token":"ab"}}}"""
        assertEquals("YWI=", GooglePayUtil.extractToken(PaymentData.fromJson(data)).googlePayToken)
        assertThrows(JSONException::class.java) { GooglePayUtil.extractToken(PaymentData.fromJson("""{"paymentMethodData":{}}""")) }
    }
}
