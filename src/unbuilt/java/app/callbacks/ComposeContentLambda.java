/*
 * Single Function2 that re-invokes one of several composable content functions, chosen by an
 * integer kind, with a payload captured at construction. invoke casts the first argument to the
 * composer type and the payload to the type that kind expects, then calls that target with the
 * stored changed flags plus the low bit and returns Unit. The second argument is cast to Integer
 * and then discarded, so the flags fixed in the constructor are the ones that reach the target.
 * Whoever constructs the object must pair kind and payload consistently.
 */
package app.callbacks;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final int kind;
    public final Object payload;
    public final int changedFlags;

    /**
     * Argument order is flags, kind, payload, unlike the field order; swapping the two ints
     * silently selects a different branch.
     */
    public ComposeContentLambda(int changedFlags, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        int flags = this.changedFlags;
        Object payload = this.payload;
        // Kinds 0 through 15 each have a branch; every other value, negatives included, falls to
        // the default branch, which expects an OnboardingLoginStepScreen payload.
        switch (kind) {
            case 0: {
                // A payload whose runtime type does not match the kind throws ClassCastException
                // here, before anything is rendered.
                ui.Modifier modifier = (ui.Modifier) payload;
                o_2 composer = (o_2) composerArg;
                ((Integer) changed).intValue();
                // The low bit is ORed into the stored flags, so 0 becomes 1 and 6 becomes 7, while
                // an odd value such as 5 stays 5.
                AnimateYStep.Content(modifier, composer, c0_2.F(flags | 1));
                // Every branch returns Unit.INSTANCE, so callers never get a value back from
                // rendering.
                return Unit.INSTANCE;
            }
            case 1: {
                app.navigation.Screen screen = (app.navigation.Screen) payload;
                o_2 composer = (o_2) composerArg;
                ((Integer) changed).getClass();
                // Screen payloads render through their own method, while kinds 0, 5, 6 and 15 pass
                // the payload as the first argument to a static function instead.
                screen.Render(composer, c0_2.F(flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                app.ui.screens.SearchMenuScreen screen = (app.ui.screens.SearchMenuScreen) payload;
                o_2 composer = (o_2) composerArg;
                ((Integer) changed).intValue();
                club.lanvotro.ArgsNavTypeSerializer companion = app.ui.screens.SearchMenuScreen.Companion;
                screen.Content(composer, c0_2.F(flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                app.home.HomeScreen screen = (app.home.HomeScreen) payload;
                o_2 composer = (o_2) composerArg;
                ((Integer) changed).intValue();
                io.sentry.hints.j_2 helper = app.home.HomeScreen.Companion;
                screen.Content(composer, c0_2.F(flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                app.listing.ListingScreen screen = (app.listing.ListingScreen) payload;
                o_2 composer = (o_2) composerArg;
                ((Integer) changed).intValue();
                club.lanvotro.ClubUtils key = app.listing.ListingScreen.Companion;
                screen.Content(composer, c0_2.F(flags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                shapes.RoundedShape shape = (shapes.RoundedShape) payload;
                o_2 composer = (o_2) composerArg;
                ((Integer) changed).intValue();
                app.util3.CloseableHelper.ShapedCard(shape, composer, c0_2.F(flags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                // Here the payload is a Function0 callback handed to the top bar, not a screen
                // object.
                Function0 function = (Function0) payload;
                o_2 composer = (o_2) composerArg;
                ((Integer) changed).getClass();
                app.ui7.TransparentTopBarKt.TransparentTopBar(function, composer, c0_2.F(flags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                club.ClubJoinScreen screen = (club.ClubJoinScreen) payload;
                o_2 composer = (o_2) composerArg;
                ((Integer) changed).intValue();
                screen.Content(composer, c0_2.F(flags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                app.splash.SplashScreen screen = (app.splash.SplashScreen) payload;
                o_2 composer = (o_2) composerArg;
                ((Integer) changed).intValue();
                screen.Content(composer, c0_2.F(flags | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                app.onboarding2.OnboardingSplashScreen screen = (app.onboarding2.OnboardingSplashScreen) payload;
                o_2 composer = (o_2) composerArg;
                ((Integer) changed).intValue();
                io.sentry.hints.j_2 helper = app.onboarding2.OnboardingSplashScreen.hints;
                screen.Content(composer, c0_2.F(flags | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                app.di17.EnableNotificationScreen screen = (app.di17.EnableNotificationScreen) payload;
                o_2 composer = (o_2) composerArg;
                ((Integer) changed).intValue();
                club.lanvotro.ArgsNavTypeSerializer companion = app.di17.EnableNotificationScreen.Companion;
                screen.Content(composer, c0_2.F(flags | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                app.onboarding3.AppearanceStepFragment fragment = (app.onboarding3.AppearanceStepFragment) payload;
                o_2 composer = (o_2) composerArg;
                ((Integer) changed).intValue();
                club.lanvotro.ClubUtils companion = app.onboarding3.AppearanceStepFragment.navigationCompanion;
                fragment.Content(composer, c0_2.F(flags | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                app.flow.OnboardingGenderSelectScreen screen = (app.flow.OnboardingGenderSelectScreen) payload;
                o_2 composer = (o_2) composerArg;
                ((Integer) changed).intValue();
                common.AppUtils companion = app.flow.OnboardingGenderSelectScreen.Companion;
                screen.Content(composer, c0_2.F(flags | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                app.product4.ProductPageScreen screen = (app.product4.ProductPageScreen) payload;
                o_2 composer = (o_2) composerArg;
                ((Integer) changed).intValue();
                io.sentry.hints.j_2 helper = app.product4.ProductPageScreen.navigationHints;
                screen.Content(composer, c0_2.F(flags | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                app.marker.OnboardingConsentStepScreen screen = (app.marker.OnboardingConsentStepScreen) payload;
                o_2 composer = (o_2) composerArg;
                ((Integer) changed).intValue();
                club.lanvotro.ArgsNavTypeSerializer argsFactory = app.marker.OnboardingConsentStepScreen.argsFactory;
                screen.Content(composer, c0_2.F(flags | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                // For this kind the payload is a ShapeHolder, passed straight to the dark system
                // bars function.
                graphics.ShapeHolder darkIcons = (graphics.ShapeHolder) payload;
                o_2 composer = (o_2) composerArg;
                ((Integer) changed).getClass();
                app.support.core.AppVersionMapper.DarkSystemBars(darkIcons, composer, c0_2.F(flags | 1));
                return Unit.INSTANCE;
            }
            // Because this is the default, a new kind numbered 16 or above needs its own case
            // above it, or it will be cast to the login step screen.
            default: {
                app.onboarding.login.OnboardingLoginStepScreen screen = (app.onboarding.login.OnboardingLoginStepScreen) payload;
                o_2 composer = (o_2) composerArg;
                ((Integer) changed).intValue();
                routes.RouteCompanion companion = app.onboarding.login.OnboardingLoginStepScreen.Companion;
                screen.Content(composer, c0_2.F(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
