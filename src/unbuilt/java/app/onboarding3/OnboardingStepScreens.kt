/*
 * Renders onboarding step content through the generic four-argument Lambda4 call, with stepIndex
 * choosing one of four bodies and each argument cast from Any?. Index 0, index 2 and every other
 * index draw a header: a test-tagged title in the theme's title style, a spacer from the theme's
 * medium radius, then a test-tagged description in the regular body style and the theme color.
 * Index 1 draws nothing and returns a shape resolved from the product card theme's default config
 * and a corner position.
 */
package app.onboarding3

import androidx.compose.foundation.layout.e_2
import app.analytics4.AgreementUrlResolver
import app.analytics4.ComposeHelper
import app.analytics4.ComposeScopeHelpers
import app.carousel.CmsPageMapper
import app.functions.Lambda4
import app.helpers.CloseableHelper
import app.types.CmsResponseMapper
import app.ui.productcard.ProductCardLocal
import app.ui.productcard.style.ProductCardStyles
import app.ui.productcard.style.ProductCardTheme
import app.ui.text.AppText
import app.ui.theme.ThemeKeys
import app.ui.tokens.ThemeTokens
import app.brush.k_2
import common.AppUtils
import h1.o_2
import pl.jaltavik.eobuwieapp.R
import r2.n0_2
import r2.x0_2
import unnamed.Utils
import v2.u_2

/**
 * stepIndex is fixed per instance, so one instance always runs the same body: 0 is the appearance
 * header, 1 the card shape, 2 the preferences header, and any other value, say 3 or -1, the
 * personalize header.
 */
class OnboardingStepScreens(private val stepIndex: Int) : Lambda4 {

    /**
     * Parameter names don't match their roles: header bodies read colorScheme as the composer and
     * currentComposer as an Int of changed bits, while body 1 reads button and modifier as Ints;
     * values of other types make the casts fail with an exception.
     */
    override fun invoke(
        button: Any?,
        modifier: Any?,
        colorScheme: Any?,
        currentComposer: Any?
    ): Any? {
        return when (stepIndex) {
            0 -> {
                // The first shouldExecute argument is false only when bit 7 of changed is set and
                // bit 0 is clear: changed = 128 gives 128 and 0x81 = 128, so false; changed = 129
                // gives 129, so true; changed = 0 gives 0, so true.
                val changed = currentComposer as Int
                val composer = colorScheme
                // When O returns false the whole body is skipped and only composer.skipToGroupEnd() runs, so
                // nothing here may have effects that must happen on every call.
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // The test tag "appearanceLabel" identifies the title node, so any lookup by
                    // this tag must change together with it.
                    val titleModifier = CloseableHelper.testTag(
                        e_2.b(o_2.a, 1.0f),
                        "appearanceLabel",
                        composer
                    )
                    val title = CmsPageMapper.stringResource(composer, R.string.onboarding_appearance_step_screen_title)
                    val themeLocal = ThemeKeys.localTheme
                    // The title style comes from the ThemeTokens provided under
                    // ThemeKeys.localTheme, through
                    // currentMotion(composer).resolve(composer).title; the cast fails if another
                    // type is provided.
                    val titleStyle = (composer.consume(themeLocal) as ThemeTokens).currentMotion(composer).resolve(composer).title
                    // Besides text, modifier and style, only k_2(3) is set; the same argument list
                    // with trailing 0, 0, 32252 recurs in every header text call, so changes here
                    // should be mirrored in the other branches.
                    AppText.text(
                        title, titleModifier, 0L, 0L, 0L, null, k_2(3), 0L, 0, false, 0, null,
                        titleStyle, composer, 0, 0, 32252
                    )

                    // The gap between title and description reuses the theme's medium radius
                    // value, read from the same localTheme.
                    CmsResponseMapper.spacer(
                        (composer.consume(themeLocal) as ThemeTokens).currentRadius(composer).medium(),
                        0,
                        composer,
                        null
                    )

                    val descriptionModifier = CloseableHelper.testTag(
                        e_2.b(o_2.a, 1.0f),
                        "appearanceDescriptionLabel",
                        composer
                    )
                    val description = CmsPageMapper.stringResource(composer, R.string.onboarding_appearance_step_screen_description)
                    // The description style is x0_2.a applied to the regular body style with the
                    // theme color from readLongColor; the other arguments stay 0L or null and
                    // 16777214 is passed as given.
                    val descriptionStyle = x0_2.a(
                        Utils.readBodyStyle(composer.consume(themeLocal) as ThemeTokens, composer).regular as x0_2,
                        Utils.readLongColor(composer.consume(themeLocal) as ThemeTokens, composer, composer),
                        0L, null, 0L, null, 0L, null, null, 16777214
                    )
                    AppText.text(
                        description, descriptionModifier, 0L, 0L, 0L, null, k_2(3), 0L, 0, false, 0, null,
                        descriptionStyle, composer, 0, 0, 32252
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                // Body 1 reads button as the corner position and modifier as the index, and
                // returns the resolved shape rather than Unit.
                val cornerPosition = button as Int
                val index = modifier as Int
                val composer = colorScheme

                // startReplaceGroup here and endReplaceGroup() below must stay paired, with no early return in between, so
                // the group opened here is always closed.
                composer.startReplaceGroup(1246649278)
                // The card theme is cast to ProductCardTheme and then to ProductCardStyles to
                // reach defaultConfig, so any other provided theme type fails here.
                val cardStyle = (composer.consume(ProductCardLocal.localCardTheme) as ProductCardTheme as ProductCardStyles).defaultConfig
                // AppUtils.resolveCornerPosition combines the two Int arguments into the corner
                // position that, with the default card config, picks the shape.
                val shape = ComposeScopeHelpers.resolveShape(
                    cardStyle,
                    AppUtils.resolveCornerPosition(cornerPosition, index),
                    composer
                )
                composer.endReplaceGroup()
                shape
            }

            // Same layout as body 0, with the preferences tags and the second-step strings.
            2 -> {
                val changed = currentComposer as Int
                val composer = colorScheme
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    val titleModifier = CloseableHelper.testTag(
                        e_2.b(o_2.a, 1.0f),
                        "preferencesLabel",
                        composer
                    )
                    val title = CmsPageMapper.stringResource(composer, R.string.onboarding_second_step_screen_title)
                    val themeLocal = ThemeKeys.localTheme
                    val titleStyle = (composer.consume(themeLocal) as ThemeTokens).currentMotion(composer).resolve(composer).title
                    AppText.text(
                        title, titleModifier, 0L, 0L, 0L, null, k_2(3), 0L, 0, false, 0, null,
                        titleStyle, composer, 0, 0, 32252
                    )

                    CmsResponseMapper.spacer(
                        (composer.consume(themeLocal) as ThemeTokens).currentRadius(composer).medium(),
                        0,
                        composer,
                        null
                    )

                    val descriptionModifier = CloseableHelper.testTag(
                        e_2.b(o_2.a, 1.0f),
                        "preferencesDescriptionLabel",
                        composer
                    )
                    val description = CmsPageMapper.stringResource(composer, R.string.onboarding_second_step_screen_description)
                    val descriptionStyle = x0_2.a(
                        Utils.readBodyStyle(composer.consume(themeLocal) as ThemeTokens, composer).regular as x0_2,
                        Utils.readLongColor(composer.consume(themeLocal) as ThemeTokens, composer, composer),
                        0L, null, 0L, null, 0L, null, null, 16777214
                    )
                    AppText.text(
                        description, descriptionModifier, 0L, 0L, 0L, null, k_2(3), 0L, 0, false, 0, null,
                        descriptionStyle, composer, 0, 0, 32252
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Every stepIndex other than 0, 1 and 2 lands here and draws the third-step
                // personalize header.
                val changed = currentComposer as Int
                val composer = colorScheme
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    val titleModifier = CloseableHelper.testTag(
                        e_2.b(o_2.a, 1.0f),
                        "personalizeLabel",
                        composer
                    )
                    // Unlike bodies 0 and 2, the title comes from
                    // CmsResponseMapper.localizedString instead of CmsPageMapper.stringResource.
                    val title = CmsResponseMapper.localizedString(composer, R.string.onboarding_third_step_screen_title)
                    val themeLocal = ThemeKeys.localTheme
                    val titleStyle = (composer.consume(themeLocal) as ThemeTokens).currentMotion(composer).resolve(composer).title
                    AppText.text(
                        title, titleModifier, 0L, 0L, 0L, null, k_2(3), 0L, 0, false, 0, null,
                        titleStyle, composer, 0, 0, 32252
                    )

                    CmsResponseMapper.spacer(
                        (composer.consume(themeLocal) as ThemeTokens).currentRadius(composer).medium(),
                        0,
                        composer,
                        null
                    )

                    val descriptionModifier = CloseableHelper.testTag(
                        e_2.b(o_2.a, 1.0f),
                        "personalizeDescriptionLabel",
                        composer
                    )
                    // The description is built as styled text: the resource text from
                    // ComposeHelper.textResource goes to AgreementUrlResolver.styled with an n0_2
                    // whose first argument is the theme color and third is u_2.h, plus 14.
                    val description = AgreementUrlResolver.styled(
                        ComposeHelper.textResource(composer, R.string.onboarding_third_step_screen_description),
                        n0_2(
                            Utils.readLongColor(composer.consume(themeLocal) as ThemeTokens, composer, composer),
                            0L,
                            u_2.h,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            65530
                        ),
                        14
                    )
                    val descriptionStyle = x0_2.a(
                        Utils.readBodyStyle(composer.consume(themeLocal) as ThemeTokens, composer).regular as x0_2,
                        Utils.readLongColor(composer.consume(themeLocal) as ThemeTokens, composer, composer),
                        0L, null, 0L, null, 0L, null, null, 16777214
                    )
                    // annotatedText takes extra null slots and the trailing 196092, so its
                    // argument list cannot be copied from the AppText.text calls.
                    AppText.annotatedText(
                        description, descriptionModifier, 0L, 0L, 0L, null, k_2(3), 0L, 0, false, 0, null, null,
                        descriptionStyle, null, composer, 0, 0, 196092
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
