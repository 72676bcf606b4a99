package pl.jaltavik

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.datastore.core.DataStore
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import delivery.DeliveryLocaleRepository
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.jaltavik.base.common.core.model.StorePickupPlace
import pl.jaltavik.data.Settings
import pl.jaltavik.data.di.DataStoreModule
import pl.valvotra.modivoapp.MainActivityModule
import repositories.CheckoutRepository

/**
 * The program's Koin modules for the pl view model tests: the settings repositories over the
 * DataStore in the test application's files, the network-backed ones in memory.
 */
class PlTestRepositories(var locale: String = "pl_PL", var discountEnabled: Boolean = false) :
    CheckoutRepository {

    var pickupPlaces = emptyList<StorePickupPlace>()

    override suspend fun getStorePickupPlaces() = pickupPlaces

    fun koin(): Koin = koinApplication {
        val repositories = this@PlTestRepositories
        val application = RuntimeEnvironment.getApplication()
        // The store's notifications discount setting (the manifest's meta-data).
        application.applicationInfo.metaData = (application.applicationInfo.metaData ?: Bundle()).apply {
            putBoolean("notifications.discountEnabled", discountEnabled)
        }
        androidContext(application)
        modules(MainActivityModule.module, DataStoreModule.module, module {
            single { settingsDataStore(application) }
            single<CheckoutRepository> { repositories }
        })
    }.koin.also { runBlocking { it.get<DeliveryLocaleRepository>().setDeliveryLocale(locale) } }

    companion object {
        private var settings: Pair<Application, DataStore<Settings>>? = null

        /** DataStore allows one active instance per file, so a test's Koin graphs share it. */
        private fun settingsDataStore(application: Application) = settings?.takeIf { it.first === application }?.second
            ?: DataStoreModule.provideSettingsDataStore(application, DataStoreModule.provideAead(application))
                .also { settings = application to it }

        /** Runs the main looper until [done]: settings reads resume there from DataStore's IO thread. */
        fun idleUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            do {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            } while (!done() && System.currentTimeMillis() < end)
        }
    }
}

/**
 * A local GraphQL server for the data module: each request is answered by the reply whose key [matches] its body
 * (by default the operation's name), its body kept in [requests]; [seen] is told each answered key and exchange.
 */
class LocalGraphql(
    private val matches: (body: String, key: String) -> Boolean = { body, key -> body.contains("\"operationName\":\"$key\"") },
    private val seen: (key: String, exchange: HttpExchange) -> Unit = { _, _ -> },
) {
    val replies = mutableMapOf<String, String>()
    val requests = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/graphql") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString().also { requests += it }
            val key = replies.keys.first { matches(body, it) }
            seen(key, exchange)
            val reply = replies.getValue(key).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        start()
    }

    fun stop() = server.stop(0)

    /** The application's meta-data pointed at this server, then [koin] (by default the data module's). */
    fun koin(koin: (Application) -> Koin = { koinApplication { androidContext(it); modules(DataStoreModule.module) }.koin }) =
        RuntimeEnvironment.getApplication().let { application ->
            application.applicationInfo.metaData = Bundle().apply {
                putString("graphql.serverUrl", "http://127.0.0.1:${server.address.port}/graphql")
            }
            koin(application)
        }
}
