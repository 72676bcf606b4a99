/*
 * Builds the storage stack for the KP wrapper Precondition asset: one PreconditionParser is
 * created and shared by the writer and the reader, and this manager is passed to each as its
 * SdkComponent. The asset name, the analytics event and the failure message are supplied to the
 * AssetManager base through overrides. The companion keeps one shared instance, so later
 * getInstance calls ignore their component argument.
 */
package com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.preconditions

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.io.assets.parser.PreconditionParser
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.reader.KpWrapperPreconditionReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter
import com.selviren.mobile.sdk.core.io.assets.writer.KpWrapperPreconditionWriter

/**
 * A [AssetManager] implementation for managing the KP wrapper [Precondition] asset.
 */
internal class KpWrapperPreconditionsManager(componentProvider: SdkComponent?) : AssetManager<Precondition>(componentProvider) {

    override val assetName = KlarnaAssetName.KpWrapperPreconditions
    override val assetParser = PreconditionParser(this)
    /**
     * Kotlin runs property initializers in the order they are written, so assetParser must stay
     * above the writer and reader, which read it here.
     */
    override val assetWriter = KpWrapperPreconditionWriter(this, assetParser, assetName)
    override val assetReader = KpWrapperPreconditionReader(this, assetParser, assetName)
    override val loadedSuccessEvent: Analytics.Event = Analytics.Event.LOADED_PERSISTED_KP_WRAPPER_PRECONDITION_SUCCESS
    override val failedToLoadMessage: String = "failedToLoadPersistedKpWrapperPrecondition"

    companion object {
        /**
         * Because this is an internal var, code in the same module can replace or clear it, and
         * getInstance then returns or rebuilds that value.
         */
        internal var instance: KpWrapperPreconditionsManager? = null

        /** Returns the stored manager, creating it with [component] on the first call. */
        fun getInstance(component: SdkComponent?): KpWrapperPreconditionsManager =
            synchronized(this) { instance ?: KpWrapperPreconditionsManager(component).also { instance = it } }
    }

    /**
     * This block runs after every property above is initialized, so companionInit sees the parser,
     * writer and reader already set.
     */
    init {
        companionInit()
    }
}
