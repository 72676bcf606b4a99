/*
 * Builds the badge row for an OSM view: a horizontal LinearLayout holding a badge image followed
 * by a text view, both created in init. The other methods read styling from the controller's
 * styleConfiguration and from the dependency container's theme. When any link in those chains is
 * null, they fall back to fixed defaults or a bundled font. The container's context, taken from
 * the OSM view, serves every resource lookup.
 */
package app.osm

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView
import delegates.DependencyContainerDelegate
import di.OsmDependencyContainer
import pl.jaltavik.eobuwieapp.R

class OsmBadgeLayout(osmView: KlarnaOSMView, controller: OsmController?, dependencyContainer: OsmDependencyContainer) {

    val osmController: OsmController? by DependencyContainerDelegate(controller)
    private val parentView: KlarnaOSMView? by DependencyContainerDelegate(osmView)
    val dependencyContainer: OsmDependencyContainer? by DependencyContainerDelegate(dependencyContainer)

    /**
     * Must stay declared above init, because property initializers and init run in declaration
     * order and init reads container through getContext(); moving it below would leave it unset
     * there.
     */
    val container = LinearLayout(osmView.context)
        .apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }

    lateinit var badgeImageView: AppCompatImageView

    lateinit var mainTextView: TextView

    init {
        badgeImageView = AppCompatImageView(getContext(), null)
        badgeImageView.id = R.id.osm_badge_image_klarna_inapp_sdk
        badgeImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        badgeImageView.minimumHeight = getContext().resources.getDimensionPixelSize(R.dimen.osm_badge_min_height_klarna_inapp_sdk)
        badgeImageView.adjustViewBounds = true

        mainTextView = TextView(getContext())
        mainTextView.id = R.id.osm_main_text_klarna_inapp_sdk

        // The container is new at this point, so both checks pass; they only keep a view from
        // being added twice. The badge is added first so it sits at the start of the row, with a
        // fixed width and an end margin separating it from the text.
        if (container.indexOfChild(badgeImageView) == -1) {
            val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                container.context.resources.getDimensionPixelSize(R.dimen.osm_badge_width_klarna_inapp_sdk),
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                marginEnd = container.context.resources.getDimensionPixelSize(R.dimen.osm_padding_klarna_inapp_sdk)
            }
            container.addView(badgeImageView, layoutParams)
        }

        if (container.indexOfChild(mainTextView) == -1) {
            // MATCH_PARENT lets the text take the width left over after the badge and its margin.
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            container.addView(mainTextView, layoutParams)
        }
    }

    fun getContext(): Context {
        return container.context
    }

    fun resolveColorScheme(): OsmColorScheme {
        val context = getContext()
        val theme = dependencyContainer?.config?.theme
        // A null theme (from a missing container, config or theme) falls back to LIGHT. AUTOMATIC
        // picks DARK only when the masked night bits of uiMode equal UI_MODE_NIGHT_YES, so an
        // undefined night mode gives LIGHT.
        return when (theme) {
            KlarnaTheme.LIGHT -> OsmColorScheme.LIGHT
            KlarnaTheme.DARK -> OsmColorScheme.DARK
            // Follows the system night mode.
            KlarnaTheme.AUTOMATIC -> if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                OsmColorScheme.DARK
            } else {
                OsmColorScheme.LIGHT
            }
            null -> OsmColorScheme.LIGHT
        }
    }

    fun getTextSize(): Float {
        // Any null along the controller, style or text-style chain gives 14.0f; the unit getter
        // below falls back the same way to 2.
        return osmController?.styleConfiguration?.textStyle?.textSize ?: 14.0f
    }

    fun getTextSizeUnit(): Int {
        return osmController?.styleConfiguration?.textStyle?.textSizeUnit ?: 2
    }

    fun getTextFont(): Typeface? {
        // A font from the style configuration wins; otherwise the bundled text font is loaded,
        // which ResourcesCompat.getFont may return as null.
        osmController?.styleConfiguration?.textStyle?.textFont?.let { return it }
        resolveColorScheme()
        val context = getContext()
        return ResourcesCompat.getFont(context, R.font.text_klarna_inapp_sdk)
    }

}
