/*
 * A MenuInflater that inflates each menu resource into the same menu twice: first through the
 * given base inflater, then through a ContextInflater built from the activity.
 */
package app.wrapper

import android.view.Menu
import android.view.MenuInflater
import pl.valvotra.modivoapp.MainActivity
import inflater.ContextInflater

internal class ExtendedMenuInflater(
    context: MainActivity,
    private val baseInflater: MenuInflater,
) : MenuInflater(context) {

    private val contextInflater = ContextInflater(context, 11)

    override fun inflate(menuRes: Int, menu: Menu) {
        baseInflater.inflate(menuRes, menu)
        contextInflater.inflate(menuRes, menu)
    }
}
