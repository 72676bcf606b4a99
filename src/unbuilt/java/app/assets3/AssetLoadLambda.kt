/*
 * One function object with three behaviours chosen by kind: 0 handles a failed request, 1 a
 * successful response, and any other value receives a RequestResult and passes it to handle with a
 * kind-0 and a kind-1 instance. On success the body is parsed with the store's asset reader, a
 * Precondition is built from the Last-Modified header, the result is validated against what is
 * stored, then both are saved and events are reported. Each path ends by calling onComplete.
 */
package app.assets3

import app.carousel.ButtonGroup
import app.callbacks3.IntegrationHost
import analytics2.AnalyticsEventName
import app.sdk.util.ActivityLogger
import okhttp3.Response
import payload.AnalyticsEventFactory
import util.RequestResult

class AssetLoadLambda(
    private val store: AnimateStartStep,
    private val onComplete: (() -> Unit)?,
    private val kind: Int,
) : (Any?) -> Unit? {

    /**
     * Builds the success callback, with kind 1; note the argument order differs from the primary
     * constructor.
     */
    constructor(onComplete: (() -> Unit)?, store: AnimateStartStep) : this(store, onComplete, 1)

    override fun invoke(value: Any?): Unit? = when (kind) {
        // Failure callback of the asset request
        0 -> {
            val exception = value as Throwable
            AnimateStartStep.onLoadFailed(store, exception.message)
            onComplete?.invoke()
        }
        // Success callback of the asset request
        1 -> {
            // A null response or body skips parsing and saving, but onComplete is still called
            // below.
            val response = value as Response?
            response?.body?.string()?.let { assetDataReadable ->
                val storage = store.getAssetReader()
                val environment = (store.dependencyContainer as IntegrationHost?)?.controller
                // A null parse result means nothing is saved and no event is reported.
                val byteArray = storage.parse(assetDataReadable, environment)
                byteArray?.let { assetContent ->
                    val assetData = AssetData(
                        data = assetContent,
                        source = assetDataReadable
                    )
                    // Null when the header is missing, there is no precondition manager, or
                    // anything throws; saveAsset(null) at the end is then a no-op.
                    val poh = runCatching {
                        response.header("Last-Modified")
                            ?.let { lastModified ->
                                store.getPreconditionManager()?.getAssetReader()
                                    ?.toAssetData(Precondition(lastModified = lastModified))
                            }
                    }.getOrNull()
                    store.report(ButtonGroup.createEvent(store.getDownloadedEvent()))
                    // A validation failure is reported but does not stop the asset from being
                    // saved.
                    try {
                        // Validation must run before the saves below; saving first would compare
                        // the new asset and precondition with themselves.
                        val storedPrecondition = store.getPreconditionManager()?.loadAssetSafely(false)
                        // Data-class equality compares both data and source against the cached or
                        // stored asset.
                        val isSameAsStored = assetData == store.loadAssetSafely(false)
                        store.handleValidationResult(
                            AnimateStartStep.resolveValidationResult(poh, storedPrecondition, isSameAsStored),
                            poh,
                            storedPrecondition,
                            isSameAsStored
                        )
                    } catch (exception: Throwable) {
                        store.report(
                            AnalyticsEventFactory.errorEvent(
                                AnalyticsEventName.ASSET_VALIDATION_ERROR.value,
                                "Failed to validate asset, exception: ${exception.message}"
                            )
                        )
                    }
                    store.saveAsset(assetData)
                    store.getPreconditionManager()?.saveAsset(poh)
                    ActivityLogger.logDebug(
                        store,
                        "${store.getFileInfo()} updated to version: ${poh?.let { (it.data as Precondition).lastModified } ?: "unknown"}"
                    )
                    val event = ButtonGroup.createEvent(store.getUpdatedEvent())
                    // The value in this pair is null when no precondition was built.
                    event.add(Pair("lastModified", poh?.let { (it.data as Precondition).lastModified }))
                    store.report(event)
                }
            }
            onComplete?.invoke()
        }
        // Dispatches the request result to the failure or success callback
        else -> {
            val result = value as RequestResult
            // If handle itself throws, the request is treated as a failed load.
            try {
                result.handle(AssetLoadLambda(store, onComplete, 0), AssetLoadLambda(onComplete, store))
            } catch (exception: Throwable) {
                AnimateStartStep.onLoadFailed(store, exception.message)
                onComplete?.invoke()
            }
            Unit
        }
    }
}
