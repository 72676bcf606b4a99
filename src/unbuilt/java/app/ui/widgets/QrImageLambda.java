/*
 * Function2 wrapper that captures a QR content string, a modifier, a width and a height. When
 * invoked with a composer, it passes all of them to com.bumptech.glide.c_2.g. The changed value it
 * passes comes from c0_2.F with a fixed constant, not from the second argument.
 */
package app.ui.widgets;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;

import h1.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QrImageLambda implements Function2 {
	public final String content;
	public final float height;
	public final r_2 modifier;
	public final float width;

	public QrImageLambda(String content, r_2 modifier, float width, float height, int i) {
		this.content = content;
		this.modifier = modifier;
		this.width = width;
		this.height = height;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		o_2 composer = (o_2) p1;
		int $changed = c0_2.F(3505);
		com.bumptech.glide.c_2.g(content, modifier, width, height, composer, $changed);
		return Unit.INSTANCE;
	}
}
