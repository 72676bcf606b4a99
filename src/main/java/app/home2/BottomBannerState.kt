package app.home2

/** Whether the home screen's bottom banner shows, and with which label. */
sealed interface BottomBannerState

object BottomBannerHidden : BottomBannerState {
    override fun toString(): String = "Hidden"
}
