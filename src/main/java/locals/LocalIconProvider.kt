package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.valvotra.thesign.resources.Image
import pl.jaltavik.eobuwieapp.R

/** The icons that dialogs and sheets show by default. */
class IconProvider {
    fun closeIcon(): Image.ResourceImage = Image.ResourceImage(R.drawable.ic_close, null)
}

val LocalIconProvider: ProvidableCompositionLocal<IconProvider> = staticCompositionLocalOf { IconProvider() }
