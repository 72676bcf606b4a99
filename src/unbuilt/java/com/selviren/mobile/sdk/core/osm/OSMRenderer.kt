/*
 * Creates a horizontal LinearLayout holding a badge image and a text view, and maps the
 * controller's theme to an OSMStyle. Construction builds both child views and adds them with their
 * layout params, so the layout is complete as soon as the object exists. The controller, parent
 * component and host view are stored through WeakReferenceDelegate. resolveStyle reads the
 * controller's clientParams on each call, so its result follows theme changes made there.
 */
package com.selviren.mobile.sdk.core.osm

import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

import pl.jaltavik.eobuwieapp.R

/**
 * Builds the OSM placement views: a badge image followed by the main text, laid out horizontally.
 */
internal class OSMRenderer(osmView: KlarnaOSMView, controller: OSMController?, parentComponent: OSMController?) :
    SdkComponent {

    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)
    val osmController: OSMController? by WeakReferenceDelegate(controller)
    private val parentView: KlarnaOSMView? by WeakReferenceDelegate(osmView)

    /**
     * Built from osmView's context; the context getter and every child view below depend on it.
     */
    private val placementView = LinearLayout(osmView.context)

    lateinit var badgeImageView: AppCompatImageView
    lateinit var mainTextView: TextView

    init {
        placementView.orientation = LinearLayout.HORIZONTAL
        placementView.gravity = Gravity.CENTER_VERTICAL

        // Here context resolves through the getter below to placementView.context, which is
        // already set because placementView is initialised before init runs.
        badgeImageView = AppCompatImageView(context, null)
        badgeImageView.id = R.id.osm_badge_image_klarna_inapp_sdk
        badgeImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        badgeImageView.minimumHeight =
            context.resources.getDimensionPixelSize(R.dimen.osm_badge_min_height_klarna_inapp_sdk)

        mainTextView = TextView(context)
        mainTextView.id = R.id.osm_main_text_klarna_inapp_sdk

        // The badge gets a fixed width from osm_badge_width and an end margin from osm_padding,
        // which separate it from the text. Each child is added only when indexOfChild reports it
        // absent, so neither can appear twice.
        if (placementView.indexOfChild(badgeImageView) == -1) {
            val miw = placementView.context.resources.getDimensionPixelSize(R.dimen.osm_badge_width_klarna_inapp_sdk)
            val mlp = LinearLayout.LayoutParams(miw, ViewGroup.LayoutParams.WRAP_CONTENT)
            mlp.marginEnd = placementView.context.resources.getDimensionPixelSize(R.dimen.osm_padding_klarna_inapp_sdk)

            placementView.addView(badgeImageView, mlp)
        }
        if (placementView.indexOfChild(mainTextView) == -1) {
            // The MATCH_PARENT width lets the text take the rest of the row after the badge.
            val plp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            placementView.addView(mainTextView, plp)
        }
    }

    val context: Context get() = placementView.context

    fun resolveStyle(): OSMStyle {
        val context = context

        // A missing controller or missing clientParams yields a null theme, which falls through to
        // LIGHT.
        return when (osmController?.clientParams?.theme) {
            KlarnaTheme.LIGHT, null -> OSMStyle.LIGHT
            KlarnaTheme.DARK -> OSMStyle.DARK
            KlarnaTheme.AUTOMATIC ->
                if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    OSMStyle.DARK
                } else OSMStyle.LIGHT
        }
    }

    companion object
}
