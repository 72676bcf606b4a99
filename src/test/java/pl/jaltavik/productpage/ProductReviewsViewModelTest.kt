/*
 * Checks the product reviews view model that the program's Koin module builds, with its review
 * repository replaced by an object defined here. That object records each (product id, page) call
 * in asked. It throws failure when that is set, and otherwise returns as many empty reviews as the
 * page number. viewModel() builds a model from a saved state holding product p-12 with 3 reviews.
 * Each test then runs loadReviews to the end inside runBlocking and reads the model's state.
 */
package pl.jaltavik.productpage

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.productpage.presentation.productreviews.ProductReviewsViewModel
import pl.valvotra.modivoapp.MainActivityModule
import product.Review
import productdata.ProductDetailsRepository

/** The product reviews screen's view model, made by the program's Koin module. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductReviewsViewModelTest {

    /**
     * Every call the repository gets, in order, so a test can compare it with the calls it
     * expects.
     */
    private val asked = mutableListOf<Pair<String, Int>>()
    /**
     * When a test sets this before loading, the repository throws it instead of answering.
     */
    private var failure: Exception? = null

    private val koin = koinApplication {
        modules(MainActivityModule.module, module {
            single<ProductDetailsRepository> {
                object : ProductDetailsRepository {
                    override suspend fun getReviews(id: String, page: Int): List<Review> {
                        asked += id to page
                        failure?.let { throw it }
                        // Returns one empty review per page number, so page 3 gives 3 reviews and
                        // the count the model shows reveals the page it asked for.
                        return List(page) { Review() }
                    }
                }
            }
        })
    }.koin

    private fun viewModel() = koin.get<ProductReviewsViewModel> {
        parametersOf(SavedStateHandle(mapOf("productId" to "p-12", "productReviewsCount" to 3)))
    }

    @Test
    fun loadsAsManyReviewsAsTheProductHas() {
        val viewModel = viewModel()
        runBlocking { viewModel.loadReviews() }
        // The model asks exactly once, passing the saved review count 3 as the page argument.
        assertEquals(listOf("p-12" to 3), asked)
        assertEquals(3, viewModel.reviews.value.size)
        assertFalse(viewModel.loadingContent.value)
    }

    @Test
    fun aFailedLoadShowsTheErrorAndEndsLoading() {
        failure = IOException("offline")
        val viewModel = viewModel()
        runBlocking { viewModel.loadReviews() }
        // The exception the repository threw reaches errorContent as that same object.
        assertEquals(failure, viewModel.errorContent.value)
        assertTrue(viewModel.reviews.value.isEmpty())
        assertFalse(viewModel.loadingContent.value)
    }
}
