package pl.jaltavik.component.payment

import android.app.Application
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.component.payment.googlePay.presentation.payu.HandleResultViewModel

/** The PayU Google Pay result screen's view model, made by the program's Koin module: no result until one is set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HandleResultViewModelTest {

    @Test
    fun eachScreenStartsWithoutAResult() {
        val koin = PlTestRepositories().koin()
        val first = koin.get<HandleResultViewModel>()
        assertNull(first.resultState)
        assertNotSame(first, koin.get<HandleResultViewModel>())
    }
}
