package app.dialog2

import android.net.Uri
import android.os.Bundle
import sdkconfig.SdkConfig
import sdkprotocol.DialogProtocol
import sdkutils.GamingDialogAction
import sdkutils.UriUtils

open class DialogUri {
    lateinit var uri: Uri
    constructor()

    constructor(dialogType: String, data: Bundle?) {
        // A null bundle becomes empty so the URI is always built.
        var modifiedData = data
        if (modifiedData == null) {
            modifiedData = Bundle()
        }
        // Gaming dialog types go to the fixed host with no version segment in the path.
        if (dialogType in GamingDialogAction.values().map { it.rawValue }) {
            uri = UriUtils.buildUri(String.format("%s", "fb.gg"), "$dialogType/dialog/", modifiedData)
        } else {
            // Other types use the configured host and a versioned path, e.g.
            // "<version>/dialog/<type>".
            uri = UriUtils.buildUri(SdkConfig.dialogHost(), "${DialogProtocol.graphApiVersion()}/dialog/$dialogType",
                modifiedData)
        }
    }

}
