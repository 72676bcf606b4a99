package app.bridge3

import app.callbacks3.DependencyContainer
import app.result.DefaultConfigs
import app.result.WeakReferenceDelegate
import com.selviren.mobile.sdk.api.KlarnaProduct
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import logging.ActivityLogger

/**
 * Owns the bridge for one wrapper and serves as its coroutine scope on the main thread.
 */
internal class WebViewBridgeController(
    integration: DependencyContainer?,
    webViewWrapper: OnPressBlock
) : CoroutineScope {

    /**
     * Reference to the [OnPressBlock]
     */
    val webViewWrapper: OnPressBlock = webViewWrapper

    /**
     * Reference to the dependency container of the integration
     */
    val dependencyContainer: DependencyContainer? by WeakReferenceDelegate(integration)

    // Context element added to the main dispatcher for the coroutines launched in this scope
    private val coroutineScope: yi0.n1_2 = yi0.f0_2.d()

    /**
     * Created last, since it reads this controller's properties when it receives messages.
     */
    val javascriptMessageBridge: JavascriptMessageBridge = JavascriptMessageBridge(this)

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineScope

    companion object {
        /**
         * Resolves the receiver name and the target products of the message and passes them to the provided function
         * @param message The [Request]
         * @param registrationBlock The lambda function to be invoked with the receiver name and its products
         */
        fun resolveTargetProducts(
            message: Request,
            registrationBlock: (String, Set<KlarnaProduct>) -> Unit
        ) {
            // Without a receiver name there is nothing to register, so the block is never invoked.
            val componentName: String = message.url ?: return
            val serializedObject: String? = message.token
            val productNames: Set<String>? = if (serializedObject != null) {
                try {
                    DefaultConfigs.config.decodeFromString(
                        SetSerializer(String.serializer()),
                        serializedObject
                    )
                } catch (e: Throwable) {
                    // Malformed target products fall back to deriving the product from the
                    // receiver name.
                    ActivityLogger.logError(
                        "Failed to deserialize object from string: " + e.message,
                        null,
                        6,
                        DefaultConfigs
                    )
                    null
                }
            } else {
                null
            }
            // Explicit product names win; unknown names are dropped by mapNotNull. Only when no
            // name list decoded does the receiver name decide, e.g. token ["x"] with unrecognised
            // "x" gives an empty set rather than a fallback.
            val targetProducts: Iterable<KlarnaProduct>? =
                productNames?.mapNotNull { KlarnaProduct.from(it) }
                    ?: KlarnaProduct.fromReceiverName(componentName)?.let { setOf(it) }
            // The block always gets a non-null set, empty when nothing resolved.
            registrationBlock.invoke(componentName, targetProducts?.toSet() ?: emptySet())
        }
    }
}
