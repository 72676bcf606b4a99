/*
 * Image source holding an async image; toString prints it as Async(image=...).
 */
package app.ui.state

import com.valvotra.thesign.resources.Image

data class AsyncPhotoState(
    val image: Image.AsyncImage,
) : ImageSource() {
    override fun toString(): String = "Async(image=$image)"
}
