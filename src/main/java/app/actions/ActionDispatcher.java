/*
 * Wraps a Kotlin no-argument function so it runs as a Function0 that always returns Unit. The tag
 * fixed at construction only decides null handling: kinds 0 and 2 skip a null action, and every
 * other kind calls it directly.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {

	public final Function0 action;
	public final int kind;

	public ActionDispatcher(int tag, Function0 action) {
		kind = tag;
		this.action = action;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				if (action != null) {
					action.invoke();
				}
				return Unit.INSTANCE;
			// Kind 1 and every later branch, including default for any tag outside 0 to 10, invoke
			// without a check, so a null action throws NullPointerException.
			case 1:
				action.invoke();
				return Unit.INSTANCE;
			case 2:
				if (action != null) {
					action.invoke();
				}
				return Unit.INSTANCE;
			case 3:
				action.invoke();
				return Unit.INSTANCE;
			case 4:
				action.invoke();
				return Unit.INSTANCE;
			case 5:
				action.invoke();
				return Unit.INSTANCE;
			case 6:
				action.invoke();
				return Unit.INSTANCE;
			case 7:
				action.invoke();
				return Unit.INSTANCE;
			case 8:
				action.invoke();
				return Unit.INSTANCE;
			case 9:
				action.invoke();
				return Unit.INSTANCE;
			case 10:
				action.invoke();
				return Unit.INSTANCE;
			default:
				action.invoke();
				return Unit.INSTANCE;
		}
	}
}
