/*
 * Gives the AssetWriter base its failure message for the KP wrapper Precondition asset; the parser
 * and the asset name pass straight through unchanged.
 */
package com.selviren.mobile.sdk.core.io.assets.writer

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.parser.PreconditionParser

/**
 * A [AssetWriter] implementation for writing the KP wrapper [Precondition] asset.
 */
internal class KpWrapperPreconditionWriter(componentProvider: SdkComponent?, assetParser: PreconditionParser, assetName: KlarnaAssetName.KpWrapperPreconditions) :
    AssetWriter<Precondition>(componentProvider, assetParser, assetName) {

    /**
     * Unlike the one in KpWrapperWriter, this message names the preconditions asset.
     */
    override val writeErrorMessage = "failedToUpdateKpWrapperPreconditions"
}
