/*
 * Worker thread that repeatedly obtains an f_2 from uo.a0_2.c() while holding the f_2.h lock, then
 * calls j() on it after unlocking, so j never runs while the lock is held.
 */
package rl0;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class c_2 extends Thread {
	@Override
	public final void run() {
		// An InterruptedException thrown inside is swallowed and polling starts again; only the
		// head check below ends the thread.
		while (true) {
			try {
				while (true) {
					ReentrantLock reentrantLock = f_2.h;
					reentrantLock.lock();
					f_2 timedOut;
					try {
						timedOut = uo.a0_2.c();
						// Getting the head back means the queue is empty: stop the thread.
						if (timedOut == f_2.l) {
							f_2.l = null;
							return;
						}
						Unit unit = Unit.INSTANCE;
					} finally {
						reentrantLock.unlock();
					}
					if (timedOut != null) {
						timedOut.j();
					}
				}
			} catch (InterruptedException ignored) {
			}
		}
	}

	public c_2(String name) {
		super(name);
	}
}
