/*
 * Pairs a codec name with its capability list and prints both fields.
 */
package app.device

import java.util.ArrayList

data class CodecInfo(
    val name: String,
    val capabilities: ArrayList<*>
) {
    override fun toString(): String = "MediaCodecInfo(name=$name, capabilities=$capabilities)"
}
