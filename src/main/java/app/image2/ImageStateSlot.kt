@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.image2

import androidx.compose.runtime.Composer
import coil.compose.SubcomposeAsyncImageScope as SubcomposeImageScope
import coil.compose.AsyncImagePainter

/**
 * Loading slot of a subcompose image that shows [content] while the image is loading.
 */
class LoadingImageStateSlot(
    val content: Function2<Composer, Int, Unit>,
) : Function4<SubcomposeImageScope, AsyncImagePainter.State.Loading, Composer, Int, Unit> {
    /**
     * The slot ignores the scope and the loading state and renders only content.
     */
    override fun invoke(
        subcomposeImageScope: SubcomposeImageScope,
        loading: AsyncImagePainter.State.Loading,
        composer: Composer,
        i: Int
    ) {
        // The body runs unless the change flags (bits 0x81) mark it as skippable and the composer
        // allows skipping. Otherwise the group is skipped.
        if (composer.shouldExecute((i and 0x81) != 0x80, i and 0x1)) {
            // content receives 0 as its change flags, so it gets no parameter-change information.
            content.invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/**
 * Error slot of a subcompose image that shows [content] when the image fails to load.
 */
class ErrorImageStateSlot(
    val content: Function2<Composer, Int, Unit>,
) : Function4<SubcomposeImageScope, AsyncImagePainter.State.Error, Composer, Int, Unit> {
    /**
     * Like the loading slot, this ignores the error details and only renders content.
     */
    override fun invoke(
        subcomposeImageScope: SubcomposeImageScope,
        error: AsyncImagePainter.State.Error,
        composer: Composer,
        i: Int
    ) {
        if (composer.shouldExecute((i and 0x81) != 0x80, i and 0x1)) {
            content.invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
