/*
 * Runs the address screens' view models over AddressBook, one in-memory object that serves as both
 * the address repository and the user repository and records each read in order. Each test builds
 * PlTestRepositories' graph, then binds a book to both interfaces. It checks which reads a screen
 * makes and in what order, and how forms are filled from saved or incomplete addresses. The
 * fixtures are a home address marked default shipping, a work copy without that mark and an
 * incomplete draft.
 */
package pl.jaltavik.address

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.address.presentation.addresses.AddressesViewModel
import pl.jaltavik.address.presentation.createaddress.CreateAddressViewModel
import pl.jaltavik.address.presentation.updateaddress.UpdateAddressViewModel
import pl.jaltavik.address.presentation.chooseaddress.ChooseAddressViewModel
import pl.jaltavik.address.presentation.defaultaddresses.DefaultAddressesViewModel
import account.UserRepository
import pl.jaltavik.base.common.core.model.UserName
import pl.jaltavik.data.repository.AddressRepository
import pl.jaltavik.lib.domain.model.address.CountryCode
import pl.jaltavik.lib.domain.model.address.Address
import pl.jaltavik.lib.domain.model.address.ContactInfo
import pl.jaltavik.lib.domain.model.address.Country
import pl.jaltavik.lib.domain.model.address.CreatedAddress
import pl.jaltavik.lib.domain.model.address.IncompleteAddress
import pl.jaltavik.lib.domain.model.address.Location

/** The address screens' view models, made by the program's Koin module over an in-memory address book. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressViewModelsTest {

    /**
     * Implements both repositories, so one object can be bound twice and every read lands in one
     * shared list.
     */
    private class AddressBook(val addresses: List<Address>, val incomplete: List<IncompleteAddress>) : AddressRepository, UserRepository {
        /**
         * Names of the reads in call order: "user", "countries", "addresses" or "incomplete".
         */
        val reads = mutableListOf<String>()
        /**
         * Index 1 is Poland, the country the form tests expect for addresses that give only the
         * code PL.
         */
        val countries = listOf(Country("CZ", "Czechy", CountryCode("CZ")), Country("PL", "Polska", CountryCode("PL")))
        override suspend fun getUserName() = UserName("anna@example.com", "Anna", "Nowak").also { reads += "user" }
        override suspend fun getAvailableCountries() = countries.also { reads += "countries" }
        override suspend fun getAddresses() = addresses.also { reads += "addresses" }
        override suspend fun getIncompleteAddresses() = incomplete.also { reads += "incomplete" }
        /**
         * Updating and deleting do nothing here. createAddress throws, so a create that actually
         * runs fails the test.
         */
        override suspend fun updateAddress(id: Int, address: CreatedAddress) = Unit
        override suspend fun deleteAddress(id: Int) = true
        override suspend fun createAddress(address: pl.jaltavik.base.common.core.model.CreatedAddress) = error("not run by these screens")
    }

    private val contact = ContactInfo("600100200", null, null, "Anna", "Nowak")
    private val location = Location("Polna", "1", "00-001", "Warszawa", Country("PL", "Polska"))
    private val home = Address(id = 1, contactInfo = contact, location = location, isDefaultShipping = true, isDefaultBilling = false)
    /**
     * Differs from home only in its id and in not being the default shipping address. Both have
     * default billing off.
     */
    private val work = home.copy(id = 2, isDefaultShipping = false)
    /**
     * Both default flags are null, unlike the saved addresses.
     */
    private val draft = IncompleteAddress(3, contact, location, isDefaultShipping = null, isDefaultBilling = null)

    private val book = AddressBook(listOf(home, work), listOf(draft))

    /**
     * Loaded after the graph is built, so these bindings take the place of the program's
     * repositories.
     */
    private fun koin(book: AddressBook = this.book) = PlTestRepositories().koin().apply { loadModules(listOf(module { single<AddressRepository> { book }; single<UserRepository> { book } })) }

    @Test
    fun addressesLoadBothListsOnStart() {
        val viewModel = koin().get<AddressesViewModel>()
        // The wait watches only the incomplete list before both lists are checked.
        PlTestRepositories.idleUntil { viewModel.incompleteAddresses.value.isNotEmpty() }
        assertEquals(listOf(home, work), viewModel.addresses.value)
        assertEquals(listOf(draft), viewModel.incompleteAddresses.value)
    }

    @Test
    fun chooseAddressReadsItsArgumentsAndLoadsBothLists() {
        koin().get<ChooseAddressViewModel> { parametersOf(SavedStateHandle(mapOf("selectedAddress" to 1, "excludedAddressId" to 2))) }
        // ChooseAddress makes two reads: the saved addresses, then the incomplete ones.
        PlTestRepositories.idleUntil { book.reads.size == 2 }
        assertEquals(listOf("addresses", "incomplete"), book.reads)
    }

    @Test
    fun defaultAddressesReloadASecondAfterResume() {
        val viewModel = koin().get<DefaultAddressesViewModel>()
        // createUnsafe skips the main-thread checks. The owner is only handed to onResume.
        viewModel.onResume(object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) })
        // Nothing is read after 500 ms, and addresses are read once by 1100 ms. So the reload
        // comes between those times and reads only the saved list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(emptyList<String>(), book.reads)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(listOf("addresses"), book.reads)
    }

    @Test
    fun updateAddressFillsAnIncompleteAddressFromTheUserAndItsCountry() {
        // The phone is empty, the names are null and the taxpayer field is "pl 123-456". The form
        // must fill the names from the user and keep only the taxpayer digits.
        val incomplete = IncompleteAddress(7, ContactInfo("", null, "pl 123-456", null, null),
            location.copy(country = Country(countryCode = CountryCode("PL"))), isDefaultShipping = null, isDefaultBilling = true)
        val book = AddressBook(emptyList(), listOf(incomplete))
        val koin = PlTestRepositories().koin().apply { loadModules(listOf(module { single<AddressRepository> { book }; single<UserRepository> { book } })) }
        val viewModel = koin.get<UpdateAddressViewModel> { parametersOf(SavedStateHandle(mapOf("addressId" to 7, "isIncomplete" to true))) }
        PlTestRepositories.idleUntil { viewModel.formState.value != null }
        val form = viewModel.formState.value!!
        // The names come from getUserName. The phone becomes the +48 prefix for PL, and the
        // taxpayer value loses its prefix and dash.
        assertEquals(listOf("Anna", "Nowak", "+48", "123456"),
            listOf(form.firstName.value, form.lastName.value, form.phoneNumber.value, form.taxpayer.value))
        assertEquals(book.countries[1], form.country)
        // Null default shipping reads as false. Default billing true also shows the option of a
        // different address for the invoice.
        assertEquals(listOf(false, true, true), listOf(form.isDefaultShipping, form.isDefaultBilling, form.showUseDifferentAddressForInvoice))
    }

    @Test
    fun updateAddressFillsTheFormFromTheSavedAddressOfTheArguments() {
        // The saved address differs in its street, and its country carries only the code.
        val saved = work.copy(location = location.copy(street = "Lipowa", country = Country(countryCode = CountryCode("PL"))))
        val viewModel = koin(AddressBook(listOf(home, saved), emptyList()))
            .get<UpdateAddressViewModel> { parametersOf(SavedStateHandle(mapOf("addressId" to 2, "isIncomplete" to false))) }
        PlTestRepositories.idleUntil { viewModel.formState.value != null }
        val form = viewModel.formState.value!!
        assertEquals(listOf("Anna", "Lipowa", "00-001", "600100200"),
            listOf(form.firstName.value, form.street.value, form.postCode.value, form.phoneNumber.value))
        // Both flags are copied from the work address, which has both off.
        assertEquals(listOf(false, false), listOf(form.isDefaultShipping, form.isDefaultBilling))
        assertEquals(book.countries[1], form.country)
    }

    @Test
    fun createAddressReadsTheUserCountriesAndSavedAddresses() {
        koin().get<CreateAddressViewModel> { parametersOf(SavedStateHandle()) }
        PlTestRepositories.idleUntil { book.reads.size == 3 }
        // Create reads the user, then the countries, then the saved addresses, in that order, and
        // never the incomplete list.
        assertEquals(listOf("user", "countries", "addresses"), book.reads)
    }

    @Test
    fun createAddressWithNoCountriesDoesNotCrash() {
        // An exception no one catches goes to the thread's handler: on a device, the app stops.
        val crashes = mutableListOf<Throwable>()
        // Robolectric runs the main looper on the test thread, so an exception no one catches
        // there reaches this handler.
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // Delegates every other call to book, so those reads still go into book.reads. The
            // overridden countries read records nothing.
            val noCountries = object : AddressRepository by book {
                override suspend fun getAvailableCountries() = emptyList<Country>()
            }
            PlTestRepositories().koin().apply { loadModules(listOf(module { single<AddressRepository> { noCountries }; single<UserRepository> { book } })) }
                .get<CreateAddressViewModel> { parametersOf(SavedStateHandle()) }
            PlTestRepositories.idleUntil { book.reads.size == 2 }
            // "countries" is missing only because the override does not record its read.
            assertEquals(listOf("user", "addresses"), book.reads)
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            // Restored so later tests get the thread's original handler.
            thread.uncaughtExceptionHandler = handler
        }
    }
}
