package theme

import com.valvotra.thesign.resources.Image
import dimens.AppDimens
import pl.jaltavik.eobuwieapp.R

/** The icons and sizes that screens read as `AppTheme.icons` and `AppTheme.dimens`. */
object AppTheme {
    val icons: AppIcons = AppIcons()
    val dimens: AppDimens = AppDimens()
}

/** The theme's icons. */
class AppIcons(val infoIcon: Image.ResourceImage = Image.ResourceImage(R.drawable.ic_info, null))
