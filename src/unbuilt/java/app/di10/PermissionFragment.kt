/*
 * Runs permission requests one at a time through the Activity Result API, and removes itself from
 * its fragment manager once m() returns null. onAttach must run before processNextRequest, because
 * the result callback it registers clears requestInProgress and calls processNextRequest again,
 * which chains the requests.
 */
package app.di10

import android.content.Context

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.fragment.app.Fragment

import app.di18.ActivityLogger

import app.collections.n_2

class PermissionFragment : Fragment() {

    val pendingRequests: n_2<PermissionRequest> = n_2()
    lateinit var permissionRequestLauncher: ActivityResultLauncher<Array<String>>
    /**
     * While true, a second call returns early, so only one permission dialog is launched at a
     * time.
     */
    var requestInProgress = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        permissionRequestLauncher = registerForActivityResult(RequestMultiplePermissions()) {
            requestInProgress = false
            processNextRequest()
        }
    }

    fun processNextRequest() {
        if (requestInProgress) {
            return
        }
        val request = pendingRequests.m()
        if (request == null) {
            // Nothing left to request: the fragment detaches itself
            try {
                getParentFragmentManager().beginTransaction().remove(this).commitNow()
            } catch (e: Throwable) {
                ActivityLogger.logError("PermissionFragment failed to remove itself", e, 4, this)
            }
            return
        }
        // This is set before launching, so any call made before the result arrives returns early
        // until the callback resets it.
        requestInProgress = true
        permissionRequestLauncher.launch(request.permissions)
    }
}
