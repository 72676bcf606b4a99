/*
 * Calls the view model's loadClubState once, when this composable first enters composition.
 */
package app.club.join

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun JoinClubLaunchEffect(
    viewModel: PhoneVerificationViewModel
) {
  LaunchedEffect(Unit) {
    viewModel.loadClubState()
  }
}
