package com.selviren.mobile.sdk.core.io.assets.writer

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.parser.StringParser

/**
 * A [AssetWriter] implementation for writing the KP wrapper asset as a string value.
 */
internal class KpWrapperWriter(componentProvider: SdkComponent?, parser: StringParser, assetName: KlarnaAssetName.KpWrapper) :
    AssetWriter<String>(componentProvider, parser, assetName) {

    /**
     * Reported when saving the wrapper string fails; only the KpWrapper asset name is accepted.
     */
    override val writeErrorMessage = "failedToUpdateKpWrapper"
}
