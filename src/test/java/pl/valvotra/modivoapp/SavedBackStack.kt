package pl.valvotra.modivoapp

import android.os.Parcel
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph

/**
 * The back stack as Android gives it back after the process was let go: the controller's saved state written
 * to a parcel, read back and restored into a new controller (with a new view-model store, so each entry's
 * saved state comes from the parcel).
 */
fun NavHostController.savedAndRestored(activity: ComponentActivity): NavHostController {
    val parcel = Parcel.obtain()
    val state = try {
        parcel.writeBundle(saveState())
        parcel.setDataPosition(0)
        parcel.readBundle(activity.classLoader)!!
    } finally {
        parcel.recycle()
    }
    val routes = graph.mapNotNull { it.route }
    val start = graph.startDestinationRoute!!
    return NavHostController(activity).apply {
        setLifecycleOwner(activity)
        setViewModelStore(ViewModelStore())
        navigatorProvider.addNavigator(ComposeNavigator())
        restoreState(state)
        graph = createGraph(startDestination = start) { routes.forEach { composable(it) {} } }
    }
}
