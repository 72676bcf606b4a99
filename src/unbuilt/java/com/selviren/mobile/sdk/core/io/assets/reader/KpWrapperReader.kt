package com.selviren.mobile.sdk.core.io.assets.reader

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.parser.StringParser

/**
 * A [AssetReader] implementation for reading the KP wrapper asset as a string value.
 */
internal class KpWrapperReader(componentProvider: SdkComponent?, parser: StringParser, assetName: KlarnaAssetName.KpWrapper) :
    AssetReader<String>(componentProvider, parser, assetName) {

    /**
     * Reported when the stored wrapper file cannot be read; kept distinct from the asset failure
     * below.
     */
    override val fileReadErrorMessage = "failedToReadKpWrapperFile"
    /**
     * Reported when the bundled wrapper asset cannot be read.
     */
    override val assetReadErrorMessage = "failedToReadKpWrapperAsset"
}
