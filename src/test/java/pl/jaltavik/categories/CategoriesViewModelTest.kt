package pl.jaltavik.categories

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import domain.ManufacturerFilter
import eq.SearchRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.jaltavik.categories.presentation.categories.CategoriesViewModel
import pl.jaltavik.categories.presentation.subcategories.defaults.SubDefaultCategoriesViewModel
import pl.jaltavik.categories.presentation.subcategories.manufacturers.SubManufacturersCategoriesViewModel
import pl.valvotra.modivoapp.MainActivityModule
import repository.CategoryRepository

/** The categories screens' view models, made by the program's Koin module over the category and search repositories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoriesViewModelTest {

    private val loads = mutableListOf<List<ManufacturerFilter>>()

    private val categories = object : CategoryRepository {
        override suspend fun getCategories() =
            listOf(ManufacturerFilter("women"), ManufacturerFilter("men")).also { loads += it }

        // The women's node with its subcategories; no code gives the top level.
        override suspend fun getSubCategories(code: String?) = if (code == null) getCategories()
        else listOf(ManufacturerFilter(code, children = mutableListOf(ManufacturerFilter("shoes"), ManufacturerFilter("bags"))))
    }

    private val search = object : SearchRepository {
        override suspend fun updateManufacturers() = ManufacturerFilter(
            "manufacturers",
            children = listOf("Nike", "Adidas", "Nikko").mapTo(mutableListOf()) { ManufacturerFilter(it.lowercase(), it) },
        )
    }

    private val koin = koinApplication {
        modules(MainActivityModule.module, module {
            single<CategoryRepository> { categories }
            single<SearchRepository> { search }
        })
    }.koin

    @Test
    fun loadsTheCategoriesOnceOnCreation() {
        koin.get<CategoriesViewModel>()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(listOf("women", "men")), loads.map { list -> list.map { it.code } })
    }

    @Test
    fun manufacturersFilterByCaseInsensitiveNameAndAnEmptyQueryShowsAll() {
        val viewModel = koin.get<SubManufacturersCategoriesViewModel> { parametersOf(SavedStateHandle()) }
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.filterManufacturers("NIK")
        assertEquals(listOf("Nike", "Nikko"), viewModel.filteredManufacturersState.value.map { it.label })
        viewModel.filterManufacturers("")
        assertEquals(listOf("Nike", "Adidas", "Nikko"), viewModel.filteredManufacturersState.value.map { it.label })
    }

    @Test
    fun defaultSubCategoriesListTheCategoryOfTheScreenArgumentOrTheTopLevel() {
        val women = koin.get<SubDefaultCategoriesViewModel> { parametersOf(SavedStateHandle(mapOf("code" to "women"))) }
        val top = koin.get<SubDefaultCategoriesViewModel> { parametersOf(SavedStateHandle()) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("women"), women.items.value.map { it.code })
        assertEquals(listOf("shoes", "bags"), women.items.value.single().children.map { it.code })
        assertEquals(listOf("women", "men"), top.items.value.map { it.code })
    }
}
