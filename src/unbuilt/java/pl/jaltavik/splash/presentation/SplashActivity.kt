/*
 * Runs the splash screen. Before the base onCreate, it builds a bN2 from this activity, calls into
 * it and registers a J callback on it. Then it inflates the layout and binds the message view. It
 * tells the view model whether the launching intent is an acceptable view link, launches two
 * coroutines and hands the view model a list read from resources.
 */
package pl.jaltavik.splash.presentation

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.ixlera.sdk.Mx1
import com.ixlera.sdk.Ne3
import com.ixlera.sdk.Nx1
import com.ixlera.sdk.PM2
import com.ixlera.sdk.RM2
import com.ixlera.sdk.Rb3
import com.ixlera.sdk.bN2
import com.ixlera.sdk.ku1
import com.ixlera.sdk.qQ2
import com.ixlera.sdk.qn2
import com.ixlera.sdk.rN2
import com.ixlera.sdk.v21
import io.sentry.android.core.J
import kotlinx.coroutines.launch
import pl.jaltavik.eobuwieapp.R

class SplashActivity : v21() {
    private val viewModel: rN2 by Rb3(qn2.a(rN2::class.java), Mx1(this, 3), Mx1(this, 2), Nx1(this, 1))

    lateinit var splashConfig: ku1

    lateinit var messageView: TextView

    lateinit var secondaryMessageView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        val lifecycleCallbacks = bN2(this)
        lifecycleCallbacks.a.a()
        registerLifecycleCallbacks(lifecycleCallbacks)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        messageView = findViewById(R.id.tvMessage)
        // Runs once per creation, so intents delivered later through onNewIntent are not checked
        // here.
        viewModel.s(isValidDeepLink(intent))
        launchStartupTasks()

        loadChangeableList()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later reads of intent see the newest one.
        setIntent(intent)
    }

    private fun registerLifecycleCallbacks(lifecycleCallbacks: bN2) {
        lifecycleCallbacks.a(J(this, 11))
    }

    private fun launchStartupTasks() {
        Ne3.K0(this).launch(block = PM2(this, null))

        Ne3.K0(this).launch(block = RM2(this, null))
    }

    private fun isValidDeepLink(intent: Intent?): Boolean {
        // Null when there is no intent or no data; otherwise the URI text is passed through qQ2.Y.
        val data = intent?.data?.toString()?.let { qQ2.Y(it).toString() }

        // 269484032 = FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY (relaunch from recents)
        return intent != null &&
                intent.action == Intent.ACTION_VIEW &&
                intent.flags != 269484032
                && data != null
                && !qQ2.z(data)
                && !Ne3.O0(data)
                && !viewModel.t(data)
    }

    private fun loadChangeableList(){
        // Splitting keeps empty pieces, so "a;;b" gives three items.
        val values = resources.getString(R.string.splash_changable_list).split(';')
        viewModel.u(values)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
