/*
 * Shows a full-screen error message built from an AppErrorViewEntity. The composable reports the
 * display once, registers a back handler when the entity asks for one, and picks two catalog
 * images by the ordinals of the entity's icon enums. It shows a primary button only when the
 * button action is not NONE. A click hands both the refresh callback and the login-navigation
 * arguments to the entity, which decides what to run.
 */
package app.ui.apperror

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import dj.LocalResourceCatalog
import ji.HandleBackPress
import app.ui.fullscreenmessage.FullScreenMessage
import app.ui.fullscreenmessage.FullScreenMessagePrimaryButtonState
import vi.LocalBottomInsets

object AppErrorViews {

    @Composable
    fun AppErrorView(
        viewEntity: AppErrorViewEntity,
        modifier: Modifier = Modifier,
        padding: Dp = LocalBottomInsets.current.bottom,
        refreshAction: () -> Unit,
        backAction: () -> Unit = {},
        navToLoginAction: LoginOrRegisterChooserArgs = LoginOrRegisterChooserArgs(
            PostLoginDestination.Home,
        ),
    ) {
        // The Unit key makes onDisplayed run once when this view enters the composition;
        // recompositions, or a new viewEntity passed to the same call site, do not run it again.
        LaunchedEffect(Unit) {
            viewEntity.onDisplayed()
        }

        Box {
            // When the flag is false no handler is registered, so back presses reach whatever
            // handler sits outside this view.
            if (viewEntity.isBackHandlingEnabled) {
                HandleBackPress { backAction() }
            }

            // Both icon variants are exhaustive two-value enums, selected by ordinal
            val logo = when (viewEntity.darkIcon.ordinal) {
                // Ordinal 0 gives the regular catalog image and 1 the alternative; the result is
                // passed as darkIconImage below.
                0 -> LocalResourceCatalog.current.errorImage

                1 -> LocalResourceCatalog.current.alternativeErrorImage

                else -> throw NoWhenBranchMatchedException()
            }

            // Feeds lightIconImage, so the light and dark slots are driven by two independent
            // enums; any ordinal above 1 throws.
            val glyph = when (viewEntity.lightIcon.ordinal) {
                0 -> LocalResourceCatalog.current.errorBadge

                1 -> LocalResourceCatalog.current.alternativeErrorBadge

                else -> throw NoWhenBranchMatchedException()
            }

            // Bottom padding defaults to the current bottom inset, so the message clears the area
            // below it unless the caller overrides it.
            FullScreenMessage(
                lightIconImage = glyph,
                darkIconImage = logo,
                modifier = modifier.padding(bottom = padding),
                title = viewEntity.title,
                description = viewEntity.description,
                primaryButtonState =
                    viewEntity.buttonActionType
                        .takeIf { it != ErrorButtonAction.NONE }
                        ?.let {
                            // Built only for non-NONE actions; a null state leaves
                            // FullScreenMessage without a primary button.
                            FullScreenMessagePrimaryButtonState(
                                label = viewEntity.buttonText,
                                themeSet = { it.primary },
                                onClick = {
                                    viewEntity.onClick(
                                        refreshAction = refreshAction,
                                        navToLoginAction = navToLoginAction,
                                    )
                                },
                            )
                        },
            )
        }
    }
}
