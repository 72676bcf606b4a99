/*
 * Supplies the read failure messages for the KP wrapper Precondition asset to the AssetReader
 * base; the parser and asset name come from the caller and pass straight through.
 */
package com.selviren.mobile.sdk.core.io.assets.reader

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.parser.PreconditionParser

/**
 * A [AssetReader] implementation for reading the KP wrapper [Precondition] asset.
 */
internal class KpWrapperPreconditionReader(componentProvider: SdkComponent?, assetParser: PreconditionParser, assetName: KlarnaAssetName.KpWrapperPreconditions) :
    AssetReader<Precondition>(componentProvider, assetParser, assetName) {

    /**
     * Unlike those in KpWrapperReader, these messages name the preconditions asset.
     */
    override val fileReadErrorMessage = "failedToReadKpWrapperPreconditionsFile"
    override val assetReadErrorMessage = "failedToReadKpWrapperPreconditionsAsset"
}
