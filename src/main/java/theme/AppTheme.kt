package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.valvotra.thesign.resources.Image
import dimens.AppDimens
import pl.jaltavik.eobuwieapp.R

/** The icons and sizes that screens read as `AppTheme.icons` and `AppTheme.dimens`. */
object AppTheme {
    val icons: AppIcons = AppIcons()
    val dimens: AppDimens = AppDimens()
    /** Corner radii (`AppTheme.radii.sheet`). */
    val radii: AppRadii = AppRadii()
    /** Line widths of borders (`AppTheme.strokes.thin`). */
    val strokes: AppStrokes = AppStrokes()
    /** Colours taken from the Material theme around the caller. */
    val colors: AppColors @Composable get() = AppColors(MaterialTheme.colorScheme)
}

/** The theme's icons. */
class AppIcons(val infoIcon: Image.ResourceImage = Image.ResourceImage(R.drawable.ic_info, null))
