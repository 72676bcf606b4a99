/*
 * Acts as a one-argument callback whose work is chosen by mode. Mode 0 binds the String payload
 * and color into a SqlPreparedStatement at indexes 0 and 1. Mode 1 draws the payload as a CODE_128
 * barcode across the DrawScope width. Any other mode reads a number from a State payload and draws
 * a rectangle with it. The first constructor takes the mode from the caller, and the second always
 * sets mode 2.
 */
package app.market

import androidx.compose.runtime.State
import app.collections.MapUtils
import app.compose.draw.DrawScope
import app.database.driver.SqlPreparedStatement
import app.ui.helpers.ViewModelBridge
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

class DrawAction : (Any?) -> Unit {
    val mode: Int
    val payload: Any?
    val color: Long

    override fun invoke(p1: Any?): Unit {
        when (mode) {
            0 -> {
                // The argument must match the mode: a SqlPreparedStatement here and a DrawScope in
                // the other branches, or the cast throws.
                val query = p1 as SqlPreparedStatement
                payload as String
                query.bindString(0, payload)
                query.bindLong(1, color)
                return Unit
            }

            1 -> {
                payload as String
                val drawScope = p1 as DrawScope
                val width = drawScope.size.width.toInt()

                // Encodes with no quiet-zone margin at the scope's width; only row 0 of the
                // resulting matrix is read below.
                val matrix = MultiFormatWriter()
                    .encode(
                        payload,
                        BarcodeFormat.CODE_128,
                        width,
                        0,
                        MapUtils.mapOf(EncodeHintType.MARGIN to 0)
                    )
                // Start column of the current dark run, or null while scanning light columns.
                var startX: Int? = null

                for (x in 0 until matrix.width) {
                    val isBlack = matrix[x, 0]
                    if (isBlack && startX == null) {
                        startX = x
                    } else if (!isBlack && startX != null) {
                        // Closes a run at the first light column, passing that column as the end;
                        // for example, the row 1,1,0,1,0 yields the ranges 0..2 and 3..4.
                        ViewModelBridge.setTransformRange(drawScope, startX, x, color)
                        startX = null
                    }
                }
                // A run still open at the last column is closed at the scope width rather than at
                // matrix.width.
                startX?.let {
                    ViewModelBridge.setTransformRange(
                        drawScope,
                        it,
                        width,
                        color
                    )
                }
                return Unit
            }

            else -> {
                payload as State<*>
                val width = p1 as DrawScope
                // The State value must be a Number; it is passed as a Float to the rectangle call
                // together with color.
                val value = payload.value as Number
                val progress = value.toFloat()
                DrawScope.drawRectWithDefaults(width, color, 0L, 0L, progress, null, 118)
                return Unit
            }
        }
    }

    /**
     * Meant for modes 0 and 1; any other mode sends the String payload to the else branch, where
     * the State cast throws.
     */
    constructor(payload: String, color: Long, mode: Int) {
        this.mode = mode
        this.payload = payload
        this.color = color
    }

    /**
     * Always sets mode 2, which reaches the else branch of invoke.
     */
    constructor(color: Long, payload: State<*>) {
        this.mode = 2
        this.payload = payload
        this.color = color
    }
}
