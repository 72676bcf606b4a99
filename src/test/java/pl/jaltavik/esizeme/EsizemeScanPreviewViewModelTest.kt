package pl.jaltavik.esizeme

import android.app.Application
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.esizeme.presentation.scanpreview.EsizemeScanPreviewViewModel

/** The scan preview, made by the program's Koin module: no page until one is loaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EsizemeScanPreviewViewModelTest {

    @Test
    fun startsWithNoPageAndNoError() {
        val viewModel = PlTestRepositories().koin().get<EsizemeScanPreviewViewModel>()
        assertNull(viewModel.htmlContent.value)
        assertNull(viewModel.errorContent.value)
    }
}
