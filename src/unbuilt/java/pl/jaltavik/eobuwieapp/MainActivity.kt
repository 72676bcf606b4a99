/*
 * Builds the main activity. It sets up a view model holder for an i11 model and sends one activity
 * result code into that model. It also exposes result, a flow that yields only non-null values of
 * resultState. The holder is built in init from producers over this activity. onActivityResult
 * sends code 1236 to the model and every other code to the superclass.
 */
package pl.jaltavik.eobuwieapp

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.ixlera.sdk.H20
import com.ixlera.sdk.LY
import com.ixlera.sdk.Mx1
import com.ixlera.sdk.Nx1
import com.ixlera.sdk.Pa1
import com.ixlera.sdk.Rb3
import com.ixlera.sdk.WZ0
import com.ixlera.sdk.bZ
import com.ixlera.sdk.g81
import com.ixlera.sdk.i11
import com.ixlera.sdk.jj
import com.ixlera.sdk.qn2
import com.ixlera.sdk.u21
import com.ixlera.sdk.yF2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class MainActivity : u21(1), g81 {
    @JvmField val viewModel: Rb3
    /**
     * Starts as null; result drops nulls, so collectors see only values set later.
     */
    @JvmField val resultState: MutableStateFlow<Any?>
    @JvmField val result: Flow<Any>

    init {
        val factoryProducer = Mx1(this, 0)
        // The holder gets the i11 class from qn2.a, Mx1 with 1, the earlier Mx1 with 0, and Nx1
        // with 0.
        viewModel = Rb3(qn2.a(i11::class.java), Mx1(this, 1), factoryProducer, Nx1(this, 0))
        resultState = MutableStateFlow(null)
        result = resultState.filterNotNull()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // For code 1236 the model gets g(WZ0(this)) first and then f(resultCode, intent); the
        // superclass is not called.
        if (requestCode == 1236) {
            val model = this.viewModel
            (model.value as i11).g(WZ0(this))
            (model.value as i11).f(resultCode, intent)
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        jj.E()
        super.onCreate(bundle)
        Pa1.S(window, false)
        LY.a(this, bZ(yF2(this, 5), true, -1670337501))
    }

    public override fun onResume() {
        super.onResume()
        // The returned instance is not stored; the call is made on every resume.
        H20.getInstance(applicationContext)
    }

    public override fun reportFullyDrawn() {
        // Below API level 29 this method does nothing, so the superclass version is reached only
        // on 29 and above.
        if (Build.VERSION.SDK_INT >= 29) {
            super.reportFullyDrawn()
        }
    }
}
