/*
 * Builds a dialog Uri from a dialog type and parameters, substituting an empty bundle for null.
 */
package app.dialog2

import android.net.Uri
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.internal.GamingAction
import com.facebook.internal.ServerProtocol
import com.facebook.internal.Utility

open class DialogUri {
    lateinit var uri: Uri
    constructor()

    constructor(dialogType: String, data: Bundle?) {
        var modifiedData = data
        if (modifiedData == null) {
            modifiedData = Bundle()
        }
        // Types matching a GamingAction raw value go to host fb.gg without a version; all others
        // use the dialog authority with the Graph API version prefixed to the path.
        if (dialogType in GamingAction.values().map { it.rawValue }) {
            uri = Utility.buildUri(String.format("%s", "fb.gg"), "dialog/$dialogType", modifiedData)
        } else {
            uri = Utility.buildUri(ServerProtocol.getDialogAuthority(), "${FacebookSdk.getGraphApiVersion()}/dialog/$dialogType",
                modifiedData)
        }
    }

}
