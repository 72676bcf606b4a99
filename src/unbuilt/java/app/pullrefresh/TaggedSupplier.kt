/*
 * Dispatches on an integer tag to one of many unrelated zero-argument suppliers, each casting
 * target to the type its branch needs. Branches cover pull-refresh progress, Koin parameter lists,
 * recomposer frame resumption, analytics screen names, saved-state bundles, snapshot-observer
 * change dispatch, Retrofit client and API creation, and SQLite helper construction. No state is
 * kept between calls beyond the two constructor fields. Pairing a tag with the wrong target type
 * surfaces only when invoke runs.
 */
package app.pullrefresh

import analytics.ScreenName
import android.database.sqlite.SQLiteOpenHelper
import androidx.compose.runtime.Recomposer
import androidx.lifecycle.ViewModelStoreOwner
import app.account.AboutUsAction
import app.account.DiscountsAction
import app.account.HelpAndContactAction
import app.account.HelpMyAccountAction
import app.checkout.webview.WebViewPaymentScreen
import app.di.FavouritesComponentArgs
import app.listing.ListingScreen
import app.network.api.AdsApi
import app.network.api.AppConfigApi
import app.network.api.AuthApi
import app.network.api.CartApi
import app.network.api.ClubApi
import app.network.api.CmsApi
import app.network.api.FavouritesApi
import app.network.api.GatewayApi
import app.network.api.OnboardingApi
import app.network.api.ProductApi
import app.network.api.ProductListingApi
import app.ui.screens.SearchMenuScreen
import bff.BffRetrofitProvider
import feature.account.section.AccountMenuSectionScreen
import items.ItemHolder
import kotlinx.coroutines.CancellationException
import okhttp3.OkHttpClient
import org.koin.core.parameter.parametersOf
import payment.WebPaymentMarker
import retrofit2.Retrofit
import services.AdsService
import services.AuthProvider
import services.CacheStore
import services.CmsService
import services.ConfigStore
import services.ConnectionPool
import services.FavouritesService
import services.Gateway
import app.network.HttpClientHolder
import services.LocalStore
import services.RemoteSource
import java.io.File
import kotlin.coroutines.resume

/**
 * Every branch casts target to a non-null type, so a null target fails whichever tag is set.
 */
public class TaggedSupplier(
    public val target: Any?,
    public val tag: Int
) : () -> Any? {
    public override fun invoke(): Any? {
        when (tag) {
            // Same halving as PullRefreshState.progressState: dragOffset 120 yields 60.
            0 -> return (target as PullRefreshState).dragOffset.floatValue * 0.5f
            1 -> return parametersOf(target as FavouritesComponentArgs)
            2 -> return (target as androidx.compose.runtime.v_2).n()
            3 -> {
                val recomposer = target as Recomposer
                // The state is derived under stateLock, so the check below sees a consistent
                // recomposer state.
                val continuation = synchronized(recomposer.stateLock) {
                    recomposer.deriveStateLocked().also {
                        // A state at or below ShuttingDown means no frame will come, so the
                        // awaiter is cancelled with the close cause attached.
                        if (recomposer._state.value <= Recomposer.State.ShuttingDown) {
                            throw CancellationException(
                                "Recomposer shutdown; frame clock awaiter will never resume",
                                recomposer.closeCause
                            )
                        }
                    }
                }
                // The continuation is resumed only after the lock is released, and only if
                // deriveStateLocked returned one.
                continuation?.resume(Unit)
                return Unit
            }
            4 -> return androidx.lifecycle.a1_2.i(target as ViewModelStoreOwner)
            5 -> {
                val screen = target as WebViewPaymentScreen
                val marker = screen.args.payment.marker as? WebPaymentMarker
                // A missing marker, or one of another type, yields an empty string; ordinals 0, 1
                // and 2 map to PayU, PayPal and PayPo, and any other ordinal throws.
                val name = if (marker != null) {
                    when (marker.ordinal) {
                        0 -> ScreenName.PayU
                        1 -> ScreenName.PayPal
                        2 -> ScreenName.PayPo
                        else -> throw NoWhenBranchMatchedException()
                    }.value
                } else {
                    null
                }
                return name ?: ""
            }
            6 -> {
                val screenName = when ((target as AccountMenuSectionScreen).args.action) {
                    is AboutUsAction -> ScreenName.AccountAboutUs
                    is DiscountsAction -> ScreenName.AccountMyDiscounts
                    is HelpAndContactAction -> ScreenName.AccountHelpAndContact
                    is HelpMyAccountAction -> ScreenName.AccountInformation
                }
                return screenName.value
            }
            7 -> return parametersOf((target as SearchMenuScreen).args)
            8 -> return (target as ItemHolder).items.size
            9 -> return (target as c3.b_2).alpha
            10 -> {
                val holder = target as e1.b_2
                val saver = holder.a
                // An unset value throws IllegalArgumentException before the saver is reached.
                val value = holder.d ?: throw IllegalArgumentException("Value should be initialized")
                return saver.f(holder, value)
            }
            11 -> {
                val registry = target as e1.j_2
                pf0.q0_2.d()
                // An empty bundle is handed to the registry to fill; null is returned when nothing
                // was written into it.
                val bundle = za.g_2.v(*arrayOf<Pair<String, Any?>>())
                registry.b.b(bundle)
                return if (!bundle.isEmpty) bundle else null
            }
            12 -> {
                val observer = target as f1.v_2
                // The whole pass is repeated for as long as observer.c() reports true after it.
                do {
                    synchronized(observer.g) {
                        // observer.c guards against re-entry: a nested call while a pass is
                        // running skips the body, and finally clears the flag even if a callback
                        // throws.
                        if (!observer.c) {
                            observer.c = true
                            try {
                                val scopeMaps = observer.f
                                val content = scopeMaps.a
                                val size = scopeMaps.c
                                for (i in 0 until size) {
                                    // For each scope map, onChanged is called on every element
                                    // found in its invalidated set, and then invalidated.b() runs.
                                    val scopeMap = content[i] as f1.u_2
                                    val invalidated = scopeMap.g
                                    val onChanged = scopeMap.a
                                    val elements = invalidated.b
                                    val metadata = invalidated.a
                                    // walks the occupied slots of the set's metadata words
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var index = 0
                                        while (true) {
                                            var slot = metadata[index]
                                            // Words that match the mask are skipped without
                                            // examining their bytes.
                                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // For each word before the last, index - lastIndex
                                                // is negative and this gives 8; for the last word it
                                                // gives 7. So with metadata size 3 and lastIndex 1,
                                                // word 0 scans 8 bytes and word 1 scans 7, after
                                                // which the break below ends the loop.
                                                val bitCount = 8 - (index - lastIndex).inv().ushr(31)
                                                for (j in 0 until bitCount) {
                                                    // A low byte under 0x80 marks a reported slot at
                                                    // element index*8 + j, so word 1, byte 3 gives
                                                    // element 11; shifting by 8 moves the next byte
                                                    // down.
                                                    if ((slot and 0xFFL) < 0x80L) {
                                                        onChanged.invoke(elements[(index shl 3) + j])
                                                    }
                                                    slot = slot shr 8
                                                }
                                                if (bitCount != 8) {
                                                    break
                                                }
                                            }
                                            if (index == lastIndex) {
                                                break
                                            }
                                            index++
                                        }
                                    }
                                    invalidated.b()
                                }
                            } finally {
                                observer.c = false
                            }
                        }
                    }
                } while (observer.c())
                return Unit
            }
            13 -> {
                val owner = target as f8.f_2
                owner.lifecycle.a(f8.a_2(owner))
                return Unit
            }
            14 -> return parametersOf((target as ListingScreen).args)
            15 -> return i0.h2_2(target as w.k1_2, 0f)
            16 -> return (target as i0.b1_2).d()
            17 -> { val provider = target as BffRetrofitProvider
                // The cast requires okHttpState to currently hold an OkHttpClient.
                val okHttpClient = provider.bffOkHttpProvider.okHttpState.value as OkHttpClient
                val moshi = provider.apiMoshiProvider.moshi
                val builder = Retrofit.Builder().apply {
                    baseUrl("https://api.store.example")
                    addConverterFactory(an0.d_2(2))
                    // Retrofit consults converter factories in the order they were added, so the
                    // an0.d_2 factory is tried before the one built with moshi.
                    addConverterFactory(cn0.a_2(moshi, 1))
                    client(okHttpClient)
                }
                return builder.build() }
            // Branches 18 to 28 each create one Retrofit API interface from the owner's
            // bffProvider.api; the owner type only decides which interface is created.
            18 -> return (target as AdsService).bffProvider.api.create(AdsApi::class.java)
            19 -> return (target as AuthProvider).bffProvider.api.create(AuthApi::class.java)
            20 -> return (target as HttpClientHolder).bffProvider.api.create(CartApi::class.java)
            21 -> return (target as CmsService).bffProvider.api.create(CmsApi::class.java)
            22 -> return (target as ConfigStore).bffProvider.api.create(AppConfigApi::class.java)
            23 -> return (target as FavouritesService).bffProvider.api.create(FavouritesApi::class.java)
            24 -> return (target as LocalStore).bffProvider.api.create(ClubApi::class.java)
            25 -> return (target as RemoteSource).bffProvider.api.create(OnboardingApi::class.java)
            26 -> return (target as ConnectionPool).bffProvider.api.create(ProductApi::class.java)
            27 -> return (target as CacheStore).bffProvider.api.create(ProductListingApi::class.java)
            28 -> return (target as Gateway).bffProvider.api.create(GatewayApi::class.java)
            else -> {
                val factory = target as j8.i_2
                val name = factory.b
                val helper: SQLiteOpenHelper
                // A named database with factory.d set is placed under noBackupFilesDir, which
                // Android leaves out of backups, and its absolute path is passed on.
                if (name != null && factory.d) {
                    val noBackupFilesDir = factory.a.noBackupFilesDir
                    val file = File(noBackupFilesDir, name)
                    helper = j8.h(factory.a, file.absolutePath, a2.a0_2(25), factory.c, factory.e)
                } else {
                    // Otherwise the name goes through unchanged, including null.
                    helper = j8.h(factory.a, factory.b, a2.a0_2(25), factory.c, factory.e)
                }
                // Write-ahead logging is switched on or off from factory.g before the helper is
                // returned.
                helper.setWriteAheadLoggingEnabled(factory.g)
                return helper
            }
        }
    }
}
