/*
 * Abstract base for an untyped activity-result contract: subclasses build the launch Intent and
 * parse the result, and the synchronous shortcut defaults to null.
 */
package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

abstract class IntentContract {
    abstract fun createIntent(context: Context, input: Any?): Intent

    open fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? {
        return null
    }

    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?
}
