package view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import app.result.WeakValue
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView

internal class ActivityResolver(view: KlarnaPaymentView? = null) {
    /**
     * All three are held weakly, so each getter may return null once the view, context or activity
     * has been collected.
     */
    private val _integrationView: ViewGroup? by WeakValue(view)
    private val _context: Context? by WeakValue(view?.context)
    private val _activity: Activity? by WeakValue(view?.findActivity())

    /**
     * @return The stored [Activity], or one found from [_integrationView] or by unwrapping [_context].
     */
    fun getActivity(): Activity? {
        // The activity stored at construction wins; the lookups below run only after it is gone or
        // was never found.
        _activity?.let { return it }

        _integrationView?.findActivity()?.let { return it }

        var context = _context ?: return null
        // Unwraps ContextWrapper layers until an Activity appears; a context that is not a wrapper
        // ends the search with null.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            // Without this self check, a context whose base is itself would loop forever.
            if (context == context.getBaseContext()) {
                // The context wraps itself, so there is nothing left to unwrap
                return null
            }
            context = context.getBaseContext()
        }

        return null
    }

    /**
     * @return The stored [Context], or else the context of [_integrationView], the stored activity
     * or the application context.
     */
    fun getContext(): Context? {
        _context?.let { return it }

        _integrationView?.context?.let { return it }

        _activity?.let { return it }

        // Falls back to the application context, which is never an Activity and can be null.
        val application = KlarnaMobileSDKCommon.application

        return application?.applicationContext
    }
}
