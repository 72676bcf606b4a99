package app.navigation.args

import android.os.Parcelable
import app.navigation.Screen
import kotlin.properties.ReadWriteProperty

/** The size table's name for a screen's arguments: the same delegate as [screenArgs]. */
fun <T : Parcelable> argsDelegate(): ReadWriteProperty<Screen, T> = screenArgs()
