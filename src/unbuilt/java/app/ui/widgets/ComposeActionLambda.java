/*
 * One Function2 class that serves as two composable lambdas, selected by kind. The first
 * constructor sets kind to 0 and renders a sheet through SheetComponents.showSheet. The second
 * sets kind to 1 and renders MarketDetailsKt.MarketDetailsItem. first, second, enabled and visible
 * are shared slots whose type and meaning depend on kind, so each render method casts them back.
 */
package app.ui.widgets;

import app.progress.MarketDetails;
import app.ui.compose6.MarketDetailsKt;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;

import h1.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
	public final boolean enabled;
	public final Object first;
	public final boolean visible;

	public ComposeActionLambda(boolean enabled, String text, boolean visible, Function0 callback, d1.b_2 shape, int i) {
		this.enabled = enabled;
		this.first = text;
		this.visible = visible;
		this.callback = callback;
		this.second = shape;

		this.kind = 0;
	}

	public final int kind;
	public final Function0 callback;

	public final Object second;

	public ComposeActionLambda(MarketDetails itemScoped, Function0 callback, r_2 modifier, boolean isIdSelected, boolean isLastItem, int i) {
		this.kind = 1;
		this.first = itemScoped;
		this.callback = callback;
		this.second = modifier;
		this.enabled = isIdSelected;
		this.visible = isLastItem;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		switch (kind) {
			case 0:
				return showHandle((o_2) p1, ((Number) p2).intValue());
			default:
				// Boxing the int makes the (o_2, Integer) overload the more specific match, so
				// this call reaches the MarketDetails renderer instead of recursing into this
				// method.
				return invoke((o_2) p1, ((Number) p2).intValue());
		}
	}

	public final Object showHandle(o_2 it, int changed) {
		String text = (String) this.first;
		d1.b_2 componentModifiers = (d1.b_2) this.second;

		// The changed value passed along is what c0_2.F returns for a fixed constant, not the
		// incoming changed argument.
		int $changed = c0_2.F(24577);
		SheetComponents.showSheet(enabled, text, visible, callback, componentModifiers, it, $changed);
		return Unit.INSTANCE;
	}

	public final Object invoke(o_2 p1, Integer p2) {
		MarketDetails itemScoped = (MarketDetails) this.first;
		r_2 componentModifiers = (r_2) this.second;

		int $changed = c0_2.F(1);
		MarketDetailsKt.MarketDetailsItem(itemScoped, callback, componentModifiers, enabled, visible, p1, $changed);
		return Unit.INSTANCE;
	}
}
