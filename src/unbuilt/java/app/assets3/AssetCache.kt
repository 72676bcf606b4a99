/*
 * Abstract base that keeps one in-memory AssetData per subclass, loads it from storage and
 * persists new data to a file in the background. Subclasses supply the storage, store, names and
 * event name; loadAsset and saveAsset both update cachedAsset and call onAssetUpdate under the
 * instance lock. The container comes through a delegate with a nullable type, and when it or its
 * controller is null, events are dropped.
 */
package app.assets3

import app.carousel.ButtonGroup
import androidx.appcompat.app.k0_2
import androidx.compose.foundation.lazy.layout.m0_2
import com.facebook.soloader.c0_2
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import di.DependencyContainer
import app.callbacks3.IntegrationHost
import app.callback2.AnalyticsEvent
import analytics2.AnalyticsEventName
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.sdk.util.ActivityLogger
import app.events4.EventAdapter
import payload.AnalyticsEventFactory
import storage.AssetWriter
import util.WeakReferenceDelegate
import yi0.f0_2

@Suppress("TooManyFunctions")
abstract class AssetCache(container: IntegrationHost) : AssetDelegate, CoroutineScope {

    val dependencyContainer: DependencyContainer? by WeakReferenceDelegate(container)

    final override val coroutineContext: CoroutineContext = Dispatchers.IO + f0_2.d()
    /**
     * Null until a load or save succeeds; loadAsset returns it directly when forceRead is false.
     */
    var cachedAsset: AssetData? = null

    abstract fun getAssetName(): String

    abstract fun getFileInfo(): c0_2

    abstract fun getStorage(): k0_2

    abstract fun getErrorType(): AnalyticsEventName

    abstract fun getAssetStore(): m0_2

    fun loadAsset(forceRead: Boolean): AssetData? {
        // With forceRead false and a value cached, storage is never touched.
        if (!forceRead) cachedAsset?.let { return it }
        val storage = getStorage()
        val controller = (dependencyContainer as IntegrationHost?)?.controller
        // Any exception or a null parse result is swallowed here and sends control to the second
        // path below.
        val assetData = runCatching {
            val assetSource = storage.c(controller)
            (storage.a as EventAdapter).parse(assetSource, controller)
                ?.let { AssetData(data = it, source = assetSource) }
        }.getOrNull()
        // Only a result from the first path is cached here; it is not passed to saveAsset, so no
        // file is written for it.
        assetData?.let {
            synchronized(lock = this@AssetCache) {
                cachedAsset = it
                onAssetUpdate(assetData = it)
            }
            report(event = ButtonGroup.createEvent(getErrorType()))
        }
        // The second path obtains its source through d instead of c, and getOrThrow lets its
        // exceptions reach the caller; loadAssetSafely catches them.
        return assetData ?: run {
            val fallbackStorage = getStorage()
            val fallbackController = (dependencyContainer as IntegrationHost?)?.controller
            val assetDataOnError = runCatching {
                val assetSource = fallbackStorage.d(fallbackController)
                (fallbackStorage.a as EventAdapter).parse(assetSource, fallbackController)
                    ?.let { AssetData(data = it, source = assetSource) }
            }.getOrThrow()
            // A non-null result goes through saveAsset, which both caches it and schedules the
            // file write.
            assetDataOnError?.let { saveAsset(assetData = it) }
            assetDataOnError
        }
    }

    /**
     * Any throwable from loadAsset is logged and reported with the asset name, so a null result
     * means either no data or a failure.
     */
    fun loadAssetSafely(forceRead: Boolean): AssetData? = kotlin.runCatching { loadAsset(forceRead = forceRead) }
        .getOrElse { exception ->
            val message = exception.message
            ActivityLogger.logError("Failed to load ${getFileInfo()}, error: $message", null, 6, this)
            report(
                event = AnalyticsEventFactory.errorEvent(
                    getAssetName(),
                    "Failed to load ${getFileInfo().b} from persistence, error: $message"
                )
            )
            null
        }

    /**
     * Silently does nothing when the container or its controller is null.
     */
    fun report(event: AnalyticsEvent) {
        (dependencyContainer as IntegrationHost?)?.controller?.sendEvent(event)
    }

    /**
     * Null input is ignored; the cache is updated synchronously before the coroutine starts, so
     * readers see the new value while the write is still pending.
     */
    fun saveAsset(assetData: AssetData?) {
        assetData?.let {
            kotlin.runCatching {
                synchronized(lock = this@AssetCache) {
                    cachedAsset = it
                    onAssetUpdate(assetData = it)
                }
                // The file is written in the background; failures there are reported, not thrown
                launch(Dispatchers.IO) {
                    val assetStore = getAssetStore()
                    val controller = (dependencyContainer as IntegrationHost?)?.controller
                    val content = it.source
                    // With a null source the cache still changes but no file is written.
                    if (content != null) {
                        try {
                            val fileName = (assetStore.b as c0_2).b
                            // If there is no application or context, the write is skipped without
                            // any error being reported.
                            KlarnaMobileSDKCommon.Companion.getApplication()?.applicationContext?.let { context ->
                                File(context.filesDir, fileName)
                            }?.let { file ->
                                synchronized(lock = AssetWriter) {
                                    file.writeText(content)
                                }
                            }
                        } catch (exception: Throwable) {
                            ActivityLogger.logError(
                                "Failed to write ${(assetStore.b as c0_2).b} to file, error: ${exception.message}",
                                null,
                                6,
                                assetStore
                            )
                            controller?.sendEvent(
                                AnalyticsEventFactory.errorEvent(
                                    assetStore.q(),
                                    "Failed to update ${(assetStore.b as c0_2).b} file, error: ${exception.message}"
                                )
                            )
                        }
                    }
                }
            }.onFailure { exception ->
                ActivityLogger.logError("Failed to save asset ${getFileInfo()}: ${exception.message}", null, 6, this)
            }
        }
    }

    /**
     * Runs on each cache change while the instance lock is held; the default does nothing.
     */
    open fun onAssetUpdate(assetData: AssetData?) = Unit

    abstract fun getAssetReader(): EventAdapter
}
