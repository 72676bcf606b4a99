package browser.internal

/**
 * Receives what [InternalBrowserObservable] publishes: the browser action and its optional detail.
 */
internal interface InternalBrowserObserver {
    fun onBrowserEvent(action: String, detail: String?)
}
