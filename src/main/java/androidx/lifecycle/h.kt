/*
 * Implements the seven abstract Application.ActivityLifecycleCallbacks methods as no-ops. A
 * subclass can then override only the callbacks it needs and inherit empty bodies for the rest.
 */
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class h : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
