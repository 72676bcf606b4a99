/*
 * Coroutine body that encodes a string as a QR code with ZXing and puts the result into a Compose
 * MutableState as an ARGB_8888 Bitmap. The coroutine runtime calls invoke, which builds a fresh
 * instance through create and runs invokeSuspend once. That step has no suspension point, so it
 * always returns Unit. An encoding failure is logged and still yields a plain white bitmap of the
 * requested size, so the state is set on both paths.
 */
package app.ui.widgets;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.compose.runtime.MutableState;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.LinkedHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class QrBitmapGenerator extends SuspendLambda implements Function2<Object, Object, Object> {
	public final String content;
	public final int size;
	public final int margin;
	public final MutableState state;

	public QrBitmapGenerator(int size, int margin, MutableState state, String content, Continuation continuation) {
		super(2, continuation);
		this.content = content;
		this.size = size;
		this.margin = margin;
		this.state = state;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new QrBitmapGenerator(this.size, this.margin, this.state, this.content, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((QrBitmapGenerator) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		BitMatrix matrix;
		QRCodeWriter writer = new QRCodeWriter();
		LinkedHashMap hints = new LinkedHashMap();
		// The margin hint sets how many modules of quiet zone ZXing leaves around the code.
		hints.put(EncodeHintType.MARGIN, new Integer(this.margin));
		try {
			matrix = writer.encode(this.content, BarcodeFormat.QR_CODE, this.size, this.size, hints);
		} catch (WriterException e) {
			app.logging.LogDispatcher.INSTANCE.log(4, "Failed to encode QR code", e);
			matrix = null;
		}
		// Width and height come from the matrix when it exists, because the encoder can return a
		// matrix larger than size. After a failure, size is used for both: size 300 gives a
		// 300×300 bitmap that is entirely white.
		int i = this.size;
		int width = matrix != null ? matrix.getWidth() : i;
		int height = matrix != null ? matrix.getHeight() : i;
		Bitmap bitmap = Bitmap.createBitmap(matrix != null ? matrix.getWidth() : i, matrix != null ? matrix.getHeight() : i, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				// Opaque black for set modules, opaque white for the rest.
				bitmap.setPixel(x, y, (matrix != null ? matrix.get(x, y) : false) ? Color.BLACK : Color.WHITE);
			}
		}
		this.state.setValue(bitmap);
		return Unit.INSTANCE;
	}
}
