/*
 * Builds an activity that sets its content in onCreate. Its ShowUnauthorizedError routine loads
 * three string resources and passes them, with a continue callback, to iK1.y. It derives a dirty
 * mask from changed, which decides between calling Q() and building the content. The callback is
 * cached and reused unless the dirty bits mark it invalid.
 */
package pl.jaltavik.eobuwieapp

import android.os.Bundle
import com.ixlera.sdk.Cl2
import com.ixlera.sdk.LY
import com.ixlera.sdk.PY0
import com.ixlera.sdk.Pa1
import com.ixlera.sdk.X83
import com.ixlera.sdk.Xv0
import com.ixlera.sdk.Y90
import com.ixlera.sdk.e10
import com.ixlera.sdk.iK1
import com.ixlera.sdk.j10
import com.ixlera.sdk.jj
import com.ixlera.sdk.sA0
import com.ixlera.sdk.u21
import com.ixlera.sdk.xY

class ExpiredAuthTokenActivity : u21(0) {

    fun ShowUnauthorizedError(composer: e10, changed: Int) {
        val composerImpl = composer as j10
        composerImpl.X(1671055578)
        val dirty: Int
        // With no bits of 0xe set, dirty becomes 4 or 2 depending on g(this), ORed with changed.
        // Example: changed 0 and g true give dirty 4.
        if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.g(this)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Only when dirty masked by 0xb equals 2 (for example changed 0 with g false) and C() is
        // true does Q() run instead of the content.
        if ((dirty and 0xb) == 2 && composerImpl.C()) {
            composerImpl.Q()
        } else {
            val title: String = PY0.q0(R.string.error_state_unauthorized, composerImpl)
            val message: String = PY0.q0(R.string.error_state_unauthorized_message, composerImpl)
            val buttonText: String = PY0.q0(R.string.error_state_unauthorized_button_continue, composerImpl)
            composerImpl.W(-453950426)
            // True when the 0xe bits equal 4, as with dirty 4; then a new xY callback replaces the
            // value from L() and is handed to i0.
            val invalid = (dirty and 0xe) == 4
            var remembered: Any? = composerImpl.L()
            // A new callback is also made when L() returns X83.d.
            if (invalid || remembered === X83.d) {
                remembered = xY(this, 17)
                composerImpl.i0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onContinue = remembered as () -> Unit
            composerImpl.v()
            iK1.y(title, onContinue, buttonText, null, message, 0, null, composerImpl, 0, 104)
        }
        // Runs after either branch; a non-null scope gets a Y90 built from the original changed,
        // not dirty.
        val scope: Cl2? = composerImpl.w()
        if (scope != null) {
            scope.d(Y90(changed, 8, this))
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        // jj.E() runs before super.onCreate; the content passed to LY.a is sA0(this, 3) wrapped by
        // Xv0.q.
        jj.E()
        super.onCreate(bundle)
        Pa1.S(window, false)
        LY.a(this, Xv0.q(sA0(this, 3)))
    }
}
