/*
 * Cancellation exception that installs a preset stack trace instead of capturing one: kind 0 gets
 * the shared array, any other kind the fixed array.
 */
package app.errors;

import java.util.concurrent.CancellationException;

import app.traces.FixedStackTrace;

public abstract class StackTraceFreeException extends CancellationException {

	public final int kind;

	public StackTraceFreeException(String message, int kind) {
		super(message);
		this.kind = kind;
		// The super constructor already filled the trace before kind was set.
		fillInStackTrace();
	}

	/**
	 * withCause is unread; kind stays 0, keeping the shared trace set while super ran.
	 */
	public StackTraceFreeException(String message, boolean withCause) {
		super(message);
		kind = 0;
	}

	@Override
	public final Throwable fillInStackTrace() {
		switch (kind) {
			case 0:
				setStackTrace(SharedStackTrace.ELEMENTS);
				return this;
			default:
				setStackTrace(FixedStackTrace.ELEMENTS);
				return this;
		}
	}
}
