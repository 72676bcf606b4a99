package app.measure

import androidx.compose.ui.graphics.Color
import com.valvotra.thesign.resources.Label

// The returned range ends at start + length, one past the last matched character.
fun String.indexOfRange(string: String): IntRange {
    val start = indexOf(string)
    return if (start == -1) {
        IntRange.EMPTY
    } else {
        // "abcd".indexOfRange("bc") gives 1..3, which includes index 3 after the match.
        start..start + string.length
    }
}

fun String.parseArgbColor(): Color = Color(android.graphics.Color.parseColor(this))

fun String.toLabel(): Label = Label.Companion.fromText(this)
