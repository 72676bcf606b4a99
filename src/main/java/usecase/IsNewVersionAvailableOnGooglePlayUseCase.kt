package usecase

import com.google.android.play.core.appupdate.AppUpdateManager

// Whether Google Play offers a newer version of the app; AboutAppViewModel asks Play's update manager
// itself.
class IsNewVersionAvailableOnGooglePlayUseCase(val appUpdateManager: AppUpdateManager)
