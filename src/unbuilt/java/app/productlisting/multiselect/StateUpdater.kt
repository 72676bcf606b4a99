/*
 * Turns one MutableState into a one-argument callback, where kind picks how the argument is cast
 * and what is written to, read from or called through the state. Most branches use state!! and
 * throw when no state is given; kind 5 skips the write instead.
 */
package app.productlisting.multiselect

import alignment.Alignments
import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import geometry.OffsetScope
import geometry.PackedOffset
import geometry.PackedSize
import layout.LayoutSnapshot
import pointer.PointerPosition
import status.StateInfo
import status.StateInfoImpl
import text.TextLayoutInfo

class StateUpdater(
    @JvmField val state: MutableState<Any?>?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                val checked = obj as Boolean
                state!!.value = checked
                Unit
            }
            1 -> {
                val text = obj as String
                state!!.value = text
                Unit
            }
            2 -> {
                val text = obj as String
                state!!.value = text
                Unit
            }
            3 -> {
                obj as OffsetScope
                // Puts the state's Int in the upper 32 bits with zero lower bits, so a state of 5
                // packs to 0x0000000500000000 and a state of -1 packs to 0xFFFFFFFF00000000.
                val packed = ((state!!.value as Number).toInt().toLong() shl 32) or (0L and 0xffffffffL)
                PackedOffset(packed)
            }
            4 -> {
                obj as OffsetScope
                val packed = ((state!!.value as Number).toInt().toLong() shl 32) or (0L and 0xffffffffL)
                PackedOffset(packed)
            }
            5 -> {
                val list = obj as List<*>
                state?.value = list
                Unit
            }
            6 -> {
                val position = obj as PointerPosition
                @Suppress("UNCHECKED_CAST")
                (state!!.value as Function1<Any?, Any?>).invoke(position)
                Unit
            }
            7 -> {
                val layout = obj as TextLayoutInfo
                // A single-line layout picks the single-line alignment; any other maxLines value
                // picks the multi-line one.
                val alignment = if (layout.input.maxLines == 1) {
                    Alignments.singleLineAlignment
                } else {
                    Alignments.multiLineAlignment
                }
                state!!.value = alignment
                Unit
            }
            8 -> {
                val result = obj as ActivityResult
                var uris: Array<Uri>? = null
                // A result code of -1 is Activity.RESULT_OK; only then is the returned data Uri
                // wrapped into a one-element array.
                if (result.resultCode == -1) {
                    val data = result.data?.data
                    if (data != null) {
                        uris = arrayOf(data)
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val valueCallback = state!!.value as ValueCallback<Array<Uri>?>?
                valueCallback?.onReceiveValue(uris)
                Unit
            }
            9 -> {
                state!!.value = obj as LayoutSnapshot
                Unit
            }
            10 -> {
                state!!.value = obj as LayoutSnapshot
                Unit
            }
            11 -> {
                state!!.value = obj as LayoutSnapshot
                Unit
            }
            12 -> {
                val info = obj as StateInfo
                // Throws if the info is not a StateInfoImpl.
                val active = (info as StateInfoImpl).isActive()
                state!!.value = active
                Unit
            }
            else -> {
                // negated lower 32 bits of the packed size
                val offset = -((obj as PackedSize).packedValue and 0xffffffffL).toInt().toFloat()
                state!!.value = offset
                Unit
            }
        }
    }
}
