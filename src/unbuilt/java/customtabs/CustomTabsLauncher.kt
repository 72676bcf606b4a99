/*
 * Holds the uri that a Custom Tabs intent opens, with a context obtained through an ImageRequest
 * delegate.
 */
package customtabs

import android.content.Context
import android.net.Uri
import app.result.ImageRequest
import com.selviren.mobile.sdk.activity.KlarnaRedirectLauncherActivity

class CustomTabsLauncher(
    context: KlarnaRedirectLauncherActivity,
    val uri: Uri
) {
    private val context: Context? by ImageRequest(context)
}
