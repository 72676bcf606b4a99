/*
 * Wraps a WeakReference in a final field; the object it refers to can still be garbage-collected.
 */
package app.threadlocal;

import java.lang.ref.WeakReference;

public final class WeakHolder {
	public final WeakReference reference;
	
	public WeakHolder(WeakReference reference) {
		this.reference = reference;
	}
}
