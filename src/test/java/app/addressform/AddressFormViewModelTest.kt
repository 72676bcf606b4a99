package app.addressform

import addressform.AddressFormField
import addressform.AddressFormState
import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.data.repository.DefaultMarketCodePreference
import app.database.AppConfig
import app.feature.di.ApplicationModule
import app.form.validation.FieldName
import app.form.validation.ValidationItem
import app.markets.SelectedMarketRepositoryTest
import app.user.PhoneNumber
import app.user.UserAddressData
import appcontext.AppContextWrapper
import bff.BffRetrofitProvider
import bff.localBff
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator
import places.GetPostCodePlacesUseCase
import bff.calling
import bff.noOp

/**
 * The address form over the selected market (post code places checked) and the checkout's places
 * lookup: typed fields clear their errors, one place found fills the city, an unknown post code
 * clears it again, the server's field errors blank the post code and city, a link is opened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressFormViewModelTest {

    @Test
    fun fieldsPlacesAndServerErrorsShapeTheForm() {
        val sample = SelectedMarketRepositoryTest()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/app-config") { exchange ->
            val market = sample.market("pl", "pl").replace("\"RESERVATION\"", "\"POST_CODE_PLACES_VALIDATION\"")
            val body = """{"appUpdateConfig":{"hardExpirationDate":"1970-01-01T00:00:00Z"},"markets":[$market]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/api/checkout/places/") { exchange ->
            val known = exchange.requestURI.path.endsWith("/00-001")
            val body = """{"places":["Warszawa"]}""".toByteArray()
            exchange.sendResponseHeaders(if (known) 200 else 404, if (known) body.size.toLong() else -1)
            exchange.responseBody.use { if (known) it.write(body) }
        }
        server.start()
        try {
            val opened = mutableListOf<Any?>()
            val koin = formKoin(server, calling<AppNavigator> { m, a -> opened += m.name to a?.firstOrNull() })
            runBlocking { koin.get<DefaultMarketCodePreference>().write("pl") }
            val viewModel = AddressFormViewModel(koin.get(), GetPostCodePlacesUseCase(koin.get()), koin.get())
            fun idleUntil(done: () -> Boolean) {
                val start = System.currentTimeMillis()
                while (!done() && System.currentTimeMillis() - start < 10_000) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    Thread.sleep(5)
                }
            }
            val app = RuntimeEnvironment.getApplication()
            fun errors() = viewModel.collectFieldErrors().mapValues { it.value.resolve(app) }
            // The market has loaded once the city is to be picked from the post code's places.
            idleUntil { errors()[AddressFormField.CITY] == "Select the city from the list" }

            // A blank personal form: the city is to be picked from the post code's places.
            assertEquals(listOf(AddressFormField.FIRST_NAME, AddressFormField.LAST_NAME, AddressFormField.PHONE_NUMBER,
                AddressFormField.STREET, AddressFormField.BUILDING_NUMBER, AddressFormField.POST_CODE, AddressFormField.CITY),
                errors().keys.toList())
            assertEquals("Select the city from the list", errors()[AddressFormField.CITY])
            viewModel.onIntent(FieldChangedIntent(AddressFormField.FIRST_NAME, "Anna"))
            viewModel.onIntent(FieldChangedIntent(AddressFormField.POST_CODE, "00-001"))
            // No post code mask is configured, so a typed post code does not match its length.
            assertEquals(listOf(AddressFormField.LAST_NAME, AddressFormField.PHONE_NUMBER, AddressFormField.STREET,
                AddressFormField.BUILDING_NUMBER, AddressFormField.CITY, AddressFormField.POST_CODE), errors().keys.toList())
            assertEquals("Enter a valid post code", errors()[AddressFormField.POST_CODE])

            // One place for the post code fills the city; an unknown post code clears it again.
            viewModel.loadPostCodePlaces("00-001")
            idleUntil { AddressFormField.CITY !in errors() }
            assertEquals(listOf(AddressFormField.LAST_NAME, AddressFormField.PHONE_NUMBER, AddressFormField.STREET,
                AddressFormField.BUILDING_NUMBER, AddressFormField.POST_CODE), errors().keys.toList())
            viewModel.loadPostCodePlaces("99-999")
            idleUntil { AddressFormField.CITY in errors() }
            assertEquals("Select the city from the list", errors()[AddressFormField.CITY])

            // The server's error on the post code blanks post code and city (places are checked); its name error the name.
            val saved = UserAddressData("Jan", "Nowak", PhoneNumber("+48123456789"), "Polna", "1", null, "00-001", "Warszawa", "PL")
            val applied = viewModel.applyAddress(AddressFormState.empty(), saved,
                listOf(ValidationItem(FieldName.POST_CODE, listOf("Wrong"), null), ValidationItem(FieldName.LAST_NAME, listOf("Bad"), null)))
            assertEquals(listOf("Jan", null, "+48123456789", "Polna", null, null),
                listOf(applied.firstName, applied.lastName, applied.phoneNumber, applied.street, applied.postCode, applied.city))

            // The server's check found nothing wrong: no field gets the focus, and nothing fails.
            viewModel.setErrors(emptyMap(), getFocus = true)

            viewModel.onIntent(NavigateIntent("https://shop.example/rules"))
            assertEquals(listOf("openUrl" to "https://shop.example/rules"), opened)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aMarketThatFailsToLoadLeavesTheFormWithoutPostCodePlaceChecks() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.start()
        try {
            val koin = formKoin(server, noOp())
            // No market code is stored, so loading the selected market fails.
            val viewModel = AddressFormViewModel(koin.get(), GetPostCodePlacesUseCase(koin.get()), koin.get())
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(5) }

            viewModel.onIntent(FieldChangedIntent(AddressFormField.FIRST_NAME, "Anna"))
            viewModel.onIntent(FieldChangedIntent(AddressFormField.POST_CODE, "00-001"))
            assertEquals(listOf(AddressFormField.LAST_NAME, AddressFormField.PHONE_NUMBER, AddressFormField.STREET,
                AddressFormField.BUILDING_NUMBER, AddressFormField.CITY), viewModel.collectFieldErrors().keys.toList())
        } finally {
            server.stop(0)
        }
    }

    private fun formKoin(server: HttpServer, navigator: AppNavigator) = koinApplication {
        val moshi = SelectedMarketRepositoryTest.marketsMoshi()
        modules(ApplicationModule.module, app.market.AppModule.module, module {
            single { AppConfig(SQLiteDatabase.create(null)) }
            single { moshi }
            single { AppContextWrapper(RuntimeEnvironment.getApplication()) }
            single<BffRetrofitProvider> { localBff(server, moshi) }
            single { navigator }
        })
    }.koin
}
