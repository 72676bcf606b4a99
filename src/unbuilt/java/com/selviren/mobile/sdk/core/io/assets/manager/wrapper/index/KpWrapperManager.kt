package com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.RemoteAssetManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.preconditions.KpWrapperPreconditionsManager
import com.selviren.mobile.sdk.core.io.assets.parser.StringParser
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.reader.KpWrapperReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter
import com.selviren.mobile.sdk.core.io.assets.writer.KpWrapperWriter
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants
import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.toUrlString
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrl
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrls

/**
 * An asset manager for the kp-wrapper asset. It is responsible for updating, storage, preconditions and other operations associated with it.
 * @see [AssetManager] for inheritance.
 */
internal class KpWrapperManager(
    component: SdkComponent
) : RemoteAssetManager<String>(component) {
    override val assetName: KlarnaAssetName = KlarnaAssetName.KpWrapper
    private val stringParser = StringParser(this)
    override val parser = stringParser
    override val writer: AssetWriter = KpWrapperWriter(this, stringParser, assetName)
    override val reader: AssetReader = KpWrapperReader(this, stringParser, assetName)
    override val preconditionsManager = KpWrapperPreconditionsManager.getInstance(this)

    override val loadSuccessEvent = Analytics.Event.LOADED_PERSISTED_KP_WRAPPER_SUCCESS
    override val loadFailureKey = "failedToLoadPersistedKpWrapper"

    override val fetchFailureKey: String = "failedToFetchKpWrapper"
    override val fetchSuccessEvent: Analytics.Event = Analytics.Event.FETCH_KP_WRAPPER_SUCCESS
    override val updateSuccessEvent: Analytics.Event = Analytics.Event.UPDATE_KP_WRAPPER_SUCCESS

    /**
     * Reading file here forces the asset to be resolved during construction, so the first getInstance
     * call triggers that access.
     */
    init {
        // Accesses the asset once right after construction
        file
    }

    /**
     * Any null along the chain, including a missing config, component or matching URL, falls back
     * to the fixed CDN address below.
     */
    override fun getUrl(): String {
        return configManager?.file
            ?.configuration
            ?.assets
            ?.findUrls(ConfigConstants.UrlNames.Assets.KpWrapper)
            ?.urls
            ?.findUrl(
                alternative = klarnaComponent?.resourceEndpoint?.alternative,
                environment = klarnaComponent?.environment?.value,
                region = klarnaComponent?.region?.value
            )
            ?.endpoint?.toUrlString()
            ?: "https://x.klarnacdn.net/mobile-sdk/klarna-mobile-sdk-payments-wrapper-v2/v1/index.html"
    }

    companion object {
        internal var instance: KpWrapperManager? = null

        /**
         * A function to initialize the [KpWrapperManager].
         * A manager is created on the first call and kept in [instance]; later calls return it.
         * @param component An instance of [SdkComponent].
         * @return An instance of [KpWrapperManager].
         */
        fun getInstance(component: SdkComponent): KpWrapperManager {
            // The lock makes the check-and-set of instance atomic; construction happens only
            // on the first call.
            synchronized(this) {
                val kpWrapperManager = instance ?: KpWrapperManager(component = component)
                // Later calls never replace the stored instance, so instance keeps the component
                // from the first call and every caller gets that manager.
                if (instance == null) {
                    instance = kpWrapperManager
                }
                return kpWrapperManager
            }
        }
    }
}
