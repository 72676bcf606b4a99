package app.resources2

import com.valvotra.thesign.resources.Image

/**
 * One animation theme: a JSON animation file paired with the drawable frame shown for it.
 */
data class AnimationTheme(
    val animationFile: String,
    val frame: Image.ResourceImage,
)
