package drawing

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Listener that hands a successful result to [callback].
 */
class SuccessCallback() : OnSuccessListener<Any> {
    /**
     * Must be assigned before onSuccess runs, or accessing it throws.
     */
    lateinit var callback: (Any?) -> Unit

    /**
     * Sets the callback at construction.
     */
    constructor(function: (Any?) -> Unit) : this() {
        callback = function
    }

    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
