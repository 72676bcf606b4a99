package shimmer

import android.graphics.LinearGradient
import android.graphics.Matrix
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.Paint

/** The shimmer sweep's progress, spec, gradient, matrix and paint; app.skeleton's drawer and runner read them. */
class RequestBuilder(
    val animatable: Animatable<Float, AnimationVector1D>,
    val animationSpec: AnimationSpec<Float>,
    val gradient: LinearGradient,
    val matrix: Matrix,
    val paint: Paint,
)
