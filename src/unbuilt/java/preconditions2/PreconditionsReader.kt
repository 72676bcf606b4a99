/*
 * Sets up an AssetReader for one script or config asset and supplies the keys reported when its
 * file or asset cannot be read. Each constructor picks the asset through a companion mapping and
 * picks the keys through its own when on the same kind, so each pair of tables must agree. The
 * BrowserUtil2 constructor covers preconditions kinds 2, 4 and 6, and the AssetSourceHandler
 * constructor covers kinds 5 and 7.
 */
package preconditions2

import androidx.appcompat.app.AssetReader
import app.assets.AgreementStyle
import app.assets.AssetSourceHandler
import app.assets.BrowserUtil2
import app.assets3.AddressFormField

/**
 * Reads a script, config or preconditions asset and names the keys reported when reading fails.
 */
class PreconditionsReader : AssetReader {

    /**
     * The kind passed in, or 3 for the AgreementStyle constructor.
     */
    private val kind: Int
    private val fileErrorKey: String
    private val assetErrorKey: String

    /**
     * Any kind other than 2, 4 or 6, for example 3 or 9, falls to the KpWrapper preconditions
     * asset and keys.
     */
    constructor(assetParser: BrowserUtil2, kind: Int) : super(
        assetParser, browserAsset(kind)
    ) {
        this.kind = kind
        when (kind) {
            2 -> {
                fileErrorKey = "failedToReadConfigPreconditionsFile"
                assetErrorKey = "failedToReadConfigPreconditionsAsset"
            }

            4 -> {
                fileErrorKey = "failedToReadInitScriptPreconditionsFile"
                assetErrorKey = "failedToReadInitScriptPreconditionsAsset"
            }

            6 -> {
                fileErrorKey = "failedToReadMessageBridgePreconditionsFile"
                assetErrorKey = "failedToReadMessageBridgePreconditionsAsset"
            }

            else -> {
                fileErrorKey = "failedToReadKpWrapperPreconditionsFile"
                assetErrorKey = "failedToReadKpWrapperPreconditionsAsset"
            }
        }
    }

    /**
     * Any kind other than 5 or 7 falls back to KP_WRAPPER, so passing 2 here reads KP_WRAPPER, not
     * a preconditions asset.
     */
    constructor(parser: AssetSourceHandler, kind: Int) : super(
        parser, sourceAsset(
            kind
        )
    ) {
        this.kind = kind
        when (kind) {
            5 -> {
                fileErrorKey = "failedToReadInitScriptFile"
                assetErrorKey = "failedToReadInitScriptAsset"
            }

            7 -> {
                fileErrorKey = "failedToReadMessageBridgeFile"
                assetErrorKey = "failedToReadMessageBridgeAsset"
            }

            else -> {
                fileErrorKey = "failedToReadKpWrapperFile"
                assetErrorKey = "failedToReadKpWrapperAsset"
            }
        }
    }

    /**
     * Takes no kind and always reads CONFIG with the config file and asset keys.
     */
    constructor(parser: AgreementStyle) : super(
        parser, AddressFormField.CONFIG
    ) {
        kind = 3
        fileErrorKey = "failedToReadConfigFile"
        assetErrorKey = "failedToReadConfigAsset"
    }

    /**
     * Both keys are fixed at construction, so these overrides return them unchanged.
     */
    override fun assetFailureKey(): String {
        return assetErrorKey
    }

    override fun fileFailureKey(): String {
        return fileErrorKey
    }

    companion object {
        /**
         * Must mirror the AssetSourceHandler constructor's keys: 5 gives INIT_SCRIPT, 7 gives
         * MESSAGE_BRIDGE, and anything else gives KP_WRAPPER.
         */
        private fun sourceAsset(kind: Int): AddressFormField {
            return when (kind) {
                5 -> {
                    AddressFormField.INIT_SCRIPT
                }

                7 -> {
                    AddressFormField.MESSAGE_BRIDGE
                }

                else -> {
                    AddressFormField.KP_WRAPPER
                }
            }
        }

        /**
         * Must mirror the BrowserUtil2 constructor's keys; for example, kind 4 yields
         * INIT_SCRIPT_PRECONDITIONS with the InitScriptPreconditions keys.
         */
        private fun browserAsset(kind: Int): AddressFormField {
            return when (kind) {
                2 -> {
                    AddressFormField.CONFIG_PRECONDITIONS
                }

                4 -> {
                    AddressFormField.INIT_SCRIPT_PRECONDITIONS
                }

                6 -> {
                    AddressFormField.MESSAGE_BRIDGE_PRECONDITIONS
                }

                else -> {
                    AddressFormField.KP_WRAPPER_PRECONDITIONS
                }
            }
        }
    }
}
