/*
 * Bundles a weakly held target, the block to run on cancel and an atomic cancelled flag; a null
 * target gives a null targetRef.
 */
package concurrency.cancel

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class CancelToken(target: Any?, cancelBlock: () -> Unit) {
    val targetRef: WeakReference<Any>? = if (target != null) WeakReference(target) else null
    val cancelBlock: () -> Unit = cancelBlock
    val cancelled: AtomicBoolean = AtomicBoolean()
}
