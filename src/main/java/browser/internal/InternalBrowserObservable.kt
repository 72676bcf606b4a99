/*
 * Keeps one process-wide list of browser-event observers and broadcasts each published
 * action/detail pair to them, remembering the last pair so that a new observer can optionally
 * receive it when it registers.
 */
package browser.internal

internal class InternalBrowserObservable {

    companion object {
        // Private: a public property's getter would clash with getInstance() on the JVM.
        private var instance: InternalBrowserObservable? = null

        /** Returns the shared instance, creating it on first use. */
        fun getInstance(): InternalBrowserObservable {
            if (instance == null) {
                instance = InternalBrowserObservable()
            }
            return instance as InternalBrowserObservable
        }
    }

    private val observers = ArrayList<InternalBrowserObserver>()

    private var lastAction: String? = null
    private var lastDetail: String? = null

    fun publish(action: String, detail: String?) {
        lastAction = action
        lastDetail = detail
        // Iterates over a copy, so an observer that registers another one during dispatch doesn't
        // change the list being looped over.
        observers.toList().forEach {
            it.onBrowserEvent(action, detail)
        }
    }

    fun addObserver(observer: InternalBrowserObserver, withReplay: Boolean = false){
        if (!observers.contains(observer)){
            observers.add(observer)
            // Replay happens only on first registration.
            if (withReplay && lastAction != null){
                observer.onBrowserEvent(lastAction!!, lastDetail)
            }
        }
    }

}
