package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager

/**
 * The Assets Controller for the KP product.
 * The component is responsible for managing the lifecycle of all assets related to Klarna Payments product.
 */
internal class KpAssetsController(parentComponent: SdkComponent) : AssetsController(parentComponent) {
    /**
     * Each manager's getInstance builds a fresh instance bound to this controller, even when a
     * shared instance already exists.
     */
    override val wrapperManager = KpWrapperManager.getInstance(this)
    override val initScriptManager = InitScriptManager.getInstance(this)
    override val messageBridgeManager = KpMessageBridgeManager.getInstance(this)
}
