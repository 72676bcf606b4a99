/*
 * Fetches the current user, which may be null, whose email and card number fill the screen.
 */
package app.account2

import com.valvotra.modivoapp.feature.account.main.AccountViewModel
import app.user.User

class LoadSectionsCoroutine(private val viewModel: AccountViewModel) {
  suspend fun run(): User? = viewModel.loadCurrentUser()
}
