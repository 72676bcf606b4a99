package usecase

import com.google.android.play.core.appupdate.AppUpdateManager

// Written for its caller (AboutAppViewModel, which asks Play's update manager itself): whether Google Play
// offers a newer version of the app.
class IsNewVersionAvailableOnGooglePlayUseCase(val appUpdateManager: AppUpdateManager)
