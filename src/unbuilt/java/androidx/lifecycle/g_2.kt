package androidx.lifecycle

import savedstate.SavedStateRestorer

/**
 * Lifecycle observer that works in one of three modes, fixed by the constructor through kind. In
 * mode 0 it forwards each event to the matching DefaultLifecycleObserver callback and then to an
 * optional extra observer. In mode 1 it waits for ON_START and then runs a saved-state restore. In
 * mode 2 it looks up handlers for the wrapped object's class and invokes them for the event.
 */
class g_2 : LifecycleEventObserver {

    val wrapped: Any
    val delegate: Any?
    val kind: Int

    constructor(wrapped: DefaultLifecycleObserver, delegate: LifecycleEventObserver?) {
        kind = 0
        this.wrapped = wrapped
        this.delegate = delegate
    }

    constructor(wrapped: v_2) {
        kind = 2
        this.wrapped = wrapped
        // The per-class entry is read from the shared cache first. Only on a miss is it built by
        // cache.a(clazz, null).
        val cache = d_2.c
        val clazz = wrapped.javaClass
        delegate = cache.a[clazz] ?: cache.a(clazz, null)
    }

    constructor(lifecycle: p_2, restorer: SavedStateRestorer) {
        kind = 1
        wrapped = lifecycle
        delegate = restorer
    }

    override fun onStateChanged(source: LifecycleOwner, event: n_2) {
        when {
            kind == 0 -> {
                val observer = wrapped as DefaultLifecycleObserver
                when (event) {
                    n_2.ON_CREATE -> observer.onCreate(source)
                    n_2.ON_START -> observer.onStart(source)
                    n_2.ON_RESUME -> observer.onResume(source)
                    n_2.ON_PAUSE -> observer.onPause(source)
                    n_2.ON_STOP -> observer.onStop(source)
                    n_2.ON_DESTROY -> observer.onDestroy(source)
                    // ON_ANY is rejected because it is not a real event.
                    n_2.ON_ANY -> throw IllegalArgumentException("ON_ANY must not been send by anybody")
                }
                (delegate as LifecycleEventObserver?)?.onStateChanged(source, event)
            }

            kind == 1 -> {
                // Every event other than ON_START is ignored in this mode.
                if (event == n_2.ON_START) {
                    (wrapped as p_2).c(this)
                    (delegate as SavedStateRestorer).performRestore()
                }
            }

            else -> {
                val handlers = (delegate as b_2).a
                // The handlers for the specific event run first. The ON_ANY handlers then run for
                // every event.
                b_2.a(handlers[event], source, event, wrapped)
                b_2.a(handlers[n_2.ON_ANY], source, event, wrapped)
            }
        }
    }
}
