/*
 * Value-equal key pairing a Resources.Theme with an integer resource id.
 */
package app.vector

import android.content.res.Resources

data class Key(val theme: Resources.Theme, val id: Int)
