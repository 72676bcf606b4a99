/*
 * Pairs a foreground and a background colour resource for each visual style and reads colours and
 * fonts through a given Context. LIGHT draws the dark colour on the light one, and DARK swaps the
 * same two resources, so both styles share one palette.
 */
package com.selviren.mobile.sdk.core.osm

import android.content.Context
import android.graphics.Typeface

import com.ixlera.sdk.hs2

import pl.jaltavik.eobuwieapp.R

internal enum class OSMStyle(private val foregroundColorRes: Int, private val backgroundColorRes: Int) {
    LIGHT(
        foregroundColorRes = R.color.osm_dark_color_klarna_inapp_sdk,
        backgroundColorRes = R.color.osm_light_color_klarna_inapp_sdk
    ),
    DARK(
        foregroundColorRes = R.color.osm_light_color_klarna_inapp_sdk,
        backgroundColorRes = R.color.osm_dark_color_klarna_inapp_sdk
    );

    /**
     * Each call resolves the resource again from the passed context; the enum caches no colour.
     */
    fun getForegroundColor(context: Context): Int {
        return context.resources.getColor(foregroundColorRes)
    }

    fun getBackgroundColor(context: Context): Int {
        return context.resources.getColor(backgroundColorRes)
    }

    fun getHeadlineTypeface(context: Context): Typeface {
        return hs2.a(R.font.headline_klarna_inapp_sdk, context)
    }

    fun getTextTypeface(context: Context): Typeface {
        return hs2.a(R.font.text_klarna_inapp_sdk, context)
    }

    companion object
}
