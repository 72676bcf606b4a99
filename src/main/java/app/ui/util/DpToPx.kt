package app.ui.util

import android.content.Context
import android.util.TypedValue

/** [dp] density-independent pixels in pixels on this context's display. */
fun dpToPx(context: Context, dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
