package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager

/**
 * The Assets Controller for the OSM product.
 * The OSM product uses none of the KP assets, so all of its managers are absent.
 */
internal class OSMAssetsController(
    component: SdkComponent
) : AssetsController(component) {
    /**
     * These are null rather than shared instances, so any code reading them through
     * AssetsController has to handle absence.
     */
    override val wrapperManager: KpWrapperManager? = null
    override val initScriptManager: InitScriptManager? = null
    override val messageBridgeManager: KpMessageBridgeManager? = null
}
