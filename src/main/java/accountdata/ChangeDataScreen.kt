/*
 * Renders a personal data form for one User: an info banner, a section header, and a padded column
 * of three input fields for email, first name and last name. Each field's value is read straight
 * from the User passed in, and each edit goes out only through the matching callback. The form
 * keeps no state of its own, so any change in what is shown must come back from the caller as a
 * new User. All three callbacks default to no-ops.
 */
package accountdata

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import banner.InfoBanner
import app.banner.LocalBannerStyles
import com.valvotra.thesign.resources.Label
import dimens.spacing
import inputfield.InputField
import inputstyle.defaultInputFieldStyle
import pl.jaltavik.eobuwieapp.R
import sectionheader.LocalSectionHeaderStyles
import sectionheader.SectionHeader
import app.ui.spacer.VerticalSpacer
import androidx.compose.ui.res.stringResource as localizedString
import androidx.compose.ui.platform.testTag as automationTestTag
import theme.AppTheme
import typography.appTypography
import app.user.User

@Composable
fun PersonalDataForm(user: User, onEmailChange: (String) -> Unit = {  }, onFirstNameChange: (String) -> Unit = {  }, onLastNameChange: (String) -> Unit = { }) {
    Column {
        // The test tags on the banner, the header and each field are the names automated UI tests
        // look up, so renaming them breaks those tests.
        InfoBanner(
            style = LocalBannerStyles.current.info(),
            text = localizedString(R.string.account_my_data_screen_change_data_info),
            modifier = Modifier.fillMaxWidth().automationTestTag("bannerChangeDataViaWebsite"),
            icon = AppTheme.icons.infoIcon,
        )

        // The style comes from the composition-local primary header style, and the text style is
        // set to body16Bold.
        SectionHeader(
            LocalSectionHeaderStyles.current.primary,
            true,
            Label.fromResource(R.string.account_my_data_screen_personal_data_label),
            modifier = Modifier.automationTestTag("sectionPersonalData"),
            textStyle = appTypography().body16Bold,
        )

        // Only the input fields get the horizontal s padding, so the banner and header above span
        // the full width.
        Column(
            modifier = Modifier.padding(horizontal = AppTheme.dimens.spacing.s)
        ) {
            // Email is passed as it is, while both name fields unwrap a nullable holder. Every
            // field sets ImeAction.Next, including the last one.
            InputField(
                style = defaultInputFieldStyle(),
                label = localizedString(R.string.account_my_data_screen_email_address_label),
                onValueChange = onEmailChange,
                value = user.email,
                testTag = "inputEmail",
                imeAction = ImeAction.Next,
            )

            VerticalSpacer(AppTheme.dimens.spacing.s)

            // When firstName or lastName is null, null is what reaches InputField as the value.
            InputField(
                style = defaultInputFieldStyle(),
                label = localizedString(R.string.address_form_scene_name_placeholder),
                onValueChange = onFirstNameChange,
                value = user.firstName?.value,
                testTag = "inputName",
                imeAction = ImeAction.Next,
            )

            VerticalSpacer(AppTheme.dimens.spacing.s)

            InputField(
                style = defaultInputFieldStyle(),
                label = localizedString(R.string.address_form_scene_surname_placeholder),
                onValueChange = onLastNameChange,
                value = user.lastName?.value,
                testTag = "inputSurname",
                imeAction = ImeAction.Next,
            )

            // The larger m gap, instead of s, closes the column after the last field.
            VerticalSpacer(AppTheme.dimens.spacing.m)
        }
    }
}
