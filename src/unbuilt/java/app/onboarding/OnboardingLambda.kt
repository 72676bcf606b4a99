/*
 * Backs three different composable lambdas with one Function2 class. A private constructor stores
 * a callback, a kind tag and five untyped slots, and three public constructors fill them for the
 * banner card content, the banner panel and the onboarding screen. invoke switches on the kind,
 * casts the slots back to their types, and either forwards to CardContent or ShowPanel or builds
 * the onboarding layout itself. That layout is a tree of UI nodes emitted straight through the
 * Composer, each opened, configured through Updater setters and later closed with endNode. A
 * MutableState holding an OnboardingTransitionState drives the background, animated text, step
 * title, illustration and logo.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.onboarding

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import aj0.StateLayerLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.valvotra.thesign.resources.Image
import dj.LocalResourceCatalog
import f1.LayerLambda
import androidx.compose.ui.Modifier
import kh0.noWhenBranchMatched
import app.ui.spacer.VerticalSpacer
import app.resources2.ResourceCatalog
import app.ui.product.contentVerticalScroll
import app.ui.product.rememberContentScrollState
import ti.BannersViewModelState
import unnamed.applyCompositeKeyHash
import club.lanvotro.ArgsNavTypeSerializer
import app.product4.CallbackLambda
import app.product4.ShowPanel
import app.menu.DialogTexts
import app.onboarding4.BackgroundOverlay
import app.onboarding4.LocalizedIllustration
import app.onboarding4.Logo
import app.onboarding4.OnboardingScreenState
import app.onboarding4.OnboardingTransitionState
import app.onboarding4.ScreenContent
import app.onboarding4.StepTitle
import app.onboarding4.animateIllustration
import app.onboarding4.initialTransitionState
import app.offer.SelectedBanner
import app.ui.tokens.ThemeTokens

/**
 * The kind tag picks the branch in invoke, and first to fifth hold that branch's arguments as Any?
 * to be cast back there, so each constructor's slot order must match its branch's casts or a
 * ClassCastException follows. Since the primary constructor is private, kind is only ever 0, 1 or
 * 2.
 */
class OnboardingLambda private constructor(
    val onClick: () -> Unit,
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?
) : Function2<Any?, Any?, Unit> {

    /**
     * Kind 0 stores banner, title, description, buttonText and imageModifier in first to fifth;
     * the changed argument is not stored.
     */
    constructor(
        banner: Banner,
        title: String,
        description: String,
        buttonText: String,
        onClick: () -> Unit,
        imageModifier: Modifier,
        changed: Int
    ) : this(onClick, 0, banner, title, description, buttonText, imageModifier)

    /**
     * Kind 1 stores openApkStoreAndCloseDialog as onClick and state, selectedBanner, consentState,
     * dialogTexts and dismissDialog in first to fifth, in that order.
     */
    constructor(
        state: BannersViewModelState,
        selectedBanner: SelectedBanner,
        consentState: c0.c0_2,
        dialogTexts: DialogTexts,
        dismissDialog: Function1<*, *>,
        openApkStoreAndCloseDialog: () -> Unit,
        changed: Int
    ) : this(openApkStoreAndCloseDialog, 1, state, selectedBanner, consentState, dialogTexts, dismissDialog)

    /**
     * Kind 2 stores onSkipOnboarding as onClick, which the onboarding branch hands to
     * ScreenContent, while onNextStep lands in third and reaches StepTitle only through a
     * remembered CallbackLambda.
     */
    constructor(
        screenState: OnboardingScreenState,
        transitionState: MutableState<*>,
        onSkipOnboarding: () -> Unit,
        onNextStep: Function1<*, *>,
        textContent: d1.b_2,
        illustrationContent: d1.b_2
    ) : this(onSkipOnboarding, 2, screenState, transitionState, onNextStep, textContent, illustrationContent)

    /**
     * Kinds 0 and 1 do not read the incoming changed value and pass a value from c0_2.F instead;
     * only the else branch, reached by kind 2, uses changed to decide whether to skip.
     */
    override fun invoke(composer: Any?, changed: Any?) {
        // Each kind is a separate composable lambda sharing this class
        when (kind) {
            0 -> CardComponents.CardContent(
                first as Banner,
                second as String,
                third as String,
                fourth as String,
                onClick,
                fifth as Modifier,
                composer as Composer,
                androidx.compose.runtime.c0_2.F(1)
            )
            1 -> ShowPanel(
                first as BannersViewModelState,
                second as SelectedBanner,
                third as c0.c0_2,
                fourth as DialogTexts,
                fifth as Function1<*, *>,
                onClick,
                composer as Composer,
                androidx.compose.runtime.c0_2.F(9)
            )
            else -> {
                val screenState = first as OnboardingScreenState
                // Every read of transitionState.value below happens during composition, so a new
                // OnboardingTransitionState recomposes the background, text animations, step
                // title, illustration and logo.
                val transitionState: State<*> = second as MutableState<*>
                val onNextStep = third as Function1<*, *>
                val textContent = fourth as d1.b_2
                val illustrationContent = fifth as d1.b_2
                val flags = changed as Int
                val composerImpl = composer as Composer
                // Masking with 3 keeps the low two bits: flags 2 gives 2, so the first argument is
                // false and the composer may skip to the group end, while flags 0, 1 or 3 make it
                // true and the whole layout is emitted.
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Outermost node: LocalizedIllustration, BackgroundOverlay, the nested node
                    // tree and finally Logo are emitted inside it in that order, and the last
                    // endNode of this branch closes it.
                    val boxPolicy = a0.q_2.d(h1.d_2.a, false)
                    val boxKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val baseModifier = h1.o_2.a
                    val boxModifier = za.j_2.J(composerImpl, baseModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Every node below repeats this protocol: startReusableNode, then createNode
                    // when inserting or useNode to reuse the existing node, then measure policy,
                    // composition locals, key hash and modifier are set, and a matching endNode
                    // follows later. Six nodes are opened and six endNode calls close them,
                    // innermost first.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composerImpl).set(boxLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied only on insertion or when the value remembered in
                    // the slot differs from the current hash, so an unchanged node skips that
                    // update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        applyCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composerImpl).set(boxModifier, setModifier)
                    // Each step ordinal gets its own replace group with a distinct key, so
                    // changing steps swaps the group instead of reusing another step's slots;
                    // ordinal 2, for example, reads thirdOnboardingImage from the catalog provided
                    // through LocalResourceCatalog, and an ordinal above 4 throws
                    // noWhenBranchMatched.
                    val image: Image.ResourceImage = when (screenState.step.ordinal) {
                        0 -> {
                            composerImpl.startReplaceGroup(2086004060)
                            val stepImage = (composerImpl.consume(LocalResourceCatalog) as ResourceCatalog).firstOnboardingImage()
                            composerImpl.endReplaceGroup()
                            stepImage
                        }
                        1 -> {
                            composerImpl.startReplaceGroup(2086006401)
                            val stepImage = (composerImpl.consume(LocalResourceCatalog) as ResourceCatalog).secondOnboardingImage()
                            composerImpl.endReplaceGroup()
                            stepImage
                        }
                        2 -> {
                            composerImpl.startReplaceGroup(2086008799)
                            val stepImage = (composerImpl.consume(LocalResourceCatalog) as ResourceCatalog).thirdOnboardingImage()
                            composerImpl.endReplaceGroup()
                            stepImage
                        }
                        3 -> {
                            composerImpl.startReplaceGroup(2086011101)
                            val stepImage = (composerImpl.consume(LocalResourceCatalog) as ResourceCatalog).fourthOnboardingImage()
                            composerImpl.endReplaceGroup()
                            stepImage
                        }
                        4 -> {
                            composerImpl.startReplaceGroup(2086013407)
                            val stepImage = (composerImpl.consume(LocalResourceCatalog) as ResourceCatalog).fifthOnboardingImage()
                            composerImpl.endReplaceGroup()
                            stepImage
                        }
                        else -> throw noWhenBranchMatched(composerImpl, 2086002563, false)
                    }
                    // Only the chosen image's id reaches LocalizedIllustration; the overlay is
                    // then driven by the current transition state.
                    LocalizedIllustration(image.id, composerImpl, 0)
                    BackgroundOverlay(transitionState.value as OnboardingTransitionState, composerImpl, 0)
                    val centerHorizontally = h1.d_2.n
                    val topArrangement = a0.j_2.c
                    val outerPolicy = a0.y_2.a(topArrangement, centerHorizontally, composerImpl, 48)
                    val outerKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val outerLocals = composerImpl.currentCompositionLocalMap
                    val outerModifier = za.j_2.J(composerImpl, baseModifier)
                    // Second node, nested in the outermost one; it hosts the top gradient node and
                    // then the bottom gradient node, and the endNode just before Logo closes it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(outerPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(outerLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
                        applyCompositeKeyHash(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(outerModifier, setModifier)
                    za.n_2.B(composerImpl)
                    // Top gradient stops are (position, color) pairs built from the theme content
                    // color: two stops at 0.0, the second passed through o1.r_2.b with 0.7, and a
                    // last one at 1.0 passed through it with 0.0.
                    val topGradient = arrayOfNulls<Pair<Float, o1.r_2>>(3)
                    topGradient[0] = Pair(0.0f, o1.r_2(ThemeTokens.colors(composerImpl).content.color(composerImpl)))
                    za.n_2.B(composerImpl)
                    topGradient[1] = Pair(0.0f, o1.r_2(o1.r_2.b(ThemeTokens.colors(composerImpl).content.color(composerImpl), 0.7f)))
                    za.n_2.B(composerImpl)
                    topGradient[2] = Pair(1.0f, o1.r_2(o1.r_2.b(ThemeTokens.colors(composerImpl).content.color(composerImpl), 0.0f)))
                    val gradientModifier = androidx.compose.foundation.a_2.a(baseModifier, ArgsNavTypeSerializer.verticalGradient(topGradient))
                    val gradientPolicy = a0.y_2.a(topArrangement, centerHorizontally, composerImpl, 48)
                    val gradientKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val gradientLocals = composerImpl.currentCompositionLocalMap
                    val gradientNodeModifier = za.j_2.J(composerImpl, gradientModifier)
                    // Third node, drawn over the top gradient; it holds ScreenContent, the
                    // optional StepTitle and a 56-unit VerticalSpacer, and the endNode right after
                    // that spacer closes it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(gradientPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(gradientLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != gradientKeyHash) {
                        applyCompositeKeyHash(gradientKeyHash, composerImpl, gradientKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(gradientNodeModifier, setModifier)
                    a0.q_2.a(a0.p1_2.g(androidx.compose.foundation.layout.e_2.b(baseModifier, 1.0f)), composerImpl, 0)
                    // For this kind onClick is onSkipOnboarding, so that is the callback
                    // ScreenContent receives.
                    ScreenContent(
                        transitionState.value as OnboardingTransitionState,
                        screenState.title,
                        screenState.subtitle,
                        screenState.buttonText,
                        onClick,
                        composerImpl,
                        0
                    )
                    val showsMarketDetails = screenState.showsMarketDetails
                    val emptySlot = Composer.Empty
                    // Both branches open a replace group under different keys and the shared
                    // endReplaceGroup below closes whichever was opened, keeping groups balanced
                    // whether or not market details are shown.
                    if (showsMarketDetails) {
                        composerImpl.startReplaceGroup(1279880365)
                        val currentState = transitionState.value as OnboardingTransitionState
                        val marketDetails = screenState.marketDetails
                        // The CallbackLambda wrapping onNextStep is kept in the slot table and
                        // rebuilt only when onNextStep changes or the slot is still empty, so
                        // StepTitle receives the same instance across recompositions.
                        val callbackChanged = composerImpl.changed(onNextStep)
                        var nextStepCallback = composerImpl.rememberedValue()
                        if (callbackChanged || nextStepCallback == emptySlot) {
                            nextStepCallback = CallbackLambda(9, onNextStep)
                            composerImpl.updateRememberedValue(nextStepCallback)
                        }
                        StepTitle(currentState, marketDetails, nextStepCallback as Function0<*>, composerImpl, 0)
                    } else {
                        composerImpl.startReplaceGroup(1274462278)
                    }
                    composerImpl.endReplaceGroup()
                    VerticalSpacer(56, 6, composerImpl, null)
                    composerImpl.endNode()
                    val columnScope = a0.b0_2.a
                    a0.p1_2.b(composerImpl, columnScope.a(baseModifier))
                    val fillMaxSize = androidx.compose.foundation.layout.e_2.c
                    // Bottom gradient stops sit at positions 0.1, 0.4 and 1.0, each built from the
                    // content color passed through o1.r_2.b with 0.0, 0.8 and 1.0 in turn.
                    val bottomGradient = arrayOfNulls<Pair<Float, o1.r_2>>(3)
                    za.n_2.B(composerImpl)
                    bottomGradient[0] = Pair(0.1f, o1.r_2(o1.r_2.b(ThemeTokens.colors(composerImpl).content.color(composerImpl), 0.0f)))
                    za.n_2.B(composerImpl)
                    bottomGradient[1] = Pair(0.4f, o1.r_2(o1.r_2.b(ThemeTokens.colors(composerImpl).content.color(composerImpl), 0.8f)))
                    za.n_2.B(composerImpl)
                    bottomGradient[2] = Pair(1.0f, o1.r_2(o1.r_2.b(ThemeTokens.colors(composerImpl).content.color(composerImpl), 1.0f)))
                    val bottomModifier = androidx.compose.foundation.a_2.a(fillMaxSize, ArgsNavTypeSerializer.verticalGradient(bottomGradient))
                    val startAlignment = h1.d_2.m
                    val bottomPolicy = a0.y_2.a(topArrangement, startAlignment, composerImpl, 0)
                    val bottomKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val bottomLocals = composerImpl.currentCompositionLocalMap
                    val bottomNodeModifier = za.j_2.J(composerImpl, bottomModifier)
                    // Fourth node, nested in the second one; it holds a 168-unit spacer, the text
                    // node, a 32-unit spacer, the illustration node and the bottom spacing, and
                    // the first of the two consecutive endNode calls closes it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(bottomPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(bottomLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != bottomKeyHash) {
                        applyCompositeKeyHash(bottomKeyHash, composerImpl, bottomKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(bottomNodeModifier, setModifier)
                    VerticalSpacer(168, 6, composerImpl, null)
                    val textState = transitionState.value as OnboardingTransitionState
                    initialTransitionState
                    val easing = s.x_2.a
                    // The alpha and offset specs are built separately from identical arguments and
                    // the same easing, one per animation.
                    val alphaSpec = s.d_2.n(450, 0, easing, 2)
                    // Targets follow textState.visible: when visible, alpha heads to 1.0 and
                    // offset to 0.0; when hidden, alpha heads to 0.0 and offset to 96.0.
                    val textAlpha = s.g_2.a(
                        if (textState.visible) 1.0f else 0.0f,
                        alphaSpec,
                        "OnboardingTextAlphaAnimation",
                        composerImpl,
                        3072,
                        20
                    )
                    val offsetSpec = s.d_2.n(450, 0, easing, 2)
                    val textOffset = s.g_2.a(
                        if (textState.visible) 0.0f else 96.0f,
                        offsetSpec,
                        "OnboardingTextOffsetAnimation",
                        composerImpl,
                        3072,
                        20
                    )
                    val scrollState = rememberContentScrollState(composerImpl)
                    // Both animated values feed one LayerLambda, rebuilt only when either changes
                    // or the slot is empty; the non-short-circuit or makes both changed calls run
                    // every pass, so each value's slot is always checked in the same order.
                    val textLayerChanged = composerImpl.changed(textAlpha) or composerImpl.changed(textOffset)
                    var textLayer = composerImpl.rememberedValue()
                    if (textLayerChanged || textLayer == emptySlot) {
                        textLayer = LayerLambda(8, textAlpha, textOffset)
                        composerImpl.updateRememberedValue(textLayer)
                    }
                    // The text layer is applied to the base modifier before contentVerticalScroll
                    // with the remembered scroll state, and horizontal padding from ThemeTokens is
                    // added afterwards.
                    val textModifier = columnScope.a(
                        contentVerticalScroll(
                            androidx.compose.ui.graphics.a_2.a(baseModifier, textLayer as Function1<*, *>),
                            scrollState,
                            14
                        )
                    )
                    za.n_2.B(composerImpl)
                    val paddedTextModifier = androidx.compose.foundation.layout.a_2.h(
                        textModifier,
                        ThemeTokens.dimensions(composerImpl).horizontalPadding(),
                        0.0f,
                        2
                    )
                    val textPolicy = a0.y_2.a(a0.j_2.d, startAlignment, composerImpl, 6)
                    val textKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val textLocals = composerImpl.currentCompositionLocalMap
                    val textNodeModifier = za.j_2.J(composerImpl, paddedTextModifier)
                    // Fifth node holds textContent, which receives the column scope and the same
                    // transition state that drives the text animations; it closes before the
                    // 32-unit spacer.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(textPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(textLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != textKeyHash) {
                        applyCompositeKeyHash(textKeyHash, composerImpl, textKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(textNodeModifier, setModifier)
                    textContent.a(columnScope, textState, composerImpl, 6)
                    composerImpl.endNode()
                    VerticalSpacer(32, 6, composerImpl, null)
                    val illustrationState = transitionState.value as OnboardingTransitionState
                    // The illustration layer follows the same remember-and-rebuild rule, keyed
                    // only on the value returned by animateIllustration.
                    val illustrationAnimation = animateIllustration(illustrationState, composerImpl)
                    val animationChanged = composerImpl.changed(illustrationAnimation)
                    var illustrationLayer = composerImpl.rememberedValue()
                    if (animationChanged || illustrationLayer == emptySlot) {
                        illustrationLayer = StateLayerLambda(illustrationAnimation, 14)
                        composerImpl.updateRememberedValue(illustrationLayer)
                    }
                    val layeredModifier = androidx.compose.ui.graphics.a_2.a(baseModifier, illustrationLayer as Function1<*, *>)
                    za.n_2.B(composerImpl)
                    val illustrationModifier = androidx.compose.foundation.layout.e_2.e(
                        androidx.compose.foundation.layout.a_2.h(
                            layeredModifier,
                            ThemeTokens.dimensions(composerImpl).horizontalPadding(),
                            0.0f,
                            2
                        ),
                        128,
                        0.0f,
                        2
                    )
                    val illustrationPolicy = a0.y_2.a(a0.j_2.f, startAlignment, composerImpl, 6)
                    val illustrationKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val illustrationLocals = composerImpl.currentCompositionLocalMap
                    val illustrationNodeModifier = za.j_2.J(composerImpl, illustrationModifier)
                    // Sixth node holds illustrationContent with the illustration state and closes
                    // at once; the bottom spacing from ThemeTokens is then emitted inside the
                    // fourth node.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(illustrationPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(illustrationLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != illustrationKeyHash) {
                        applyCompositeKeyHash(illustrationKeyHash, composerImpl, illustrationKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(illustrationNodeModifier, setModifier)
                    illustrationContent.a(columnScope, illustrationState, composerImpl, 6)
                    composerImpl.endNode()
                    za.n_2.B(composerImpl)
                    VerticalSpacer(ThemeTokens.dimensions(composerImpl).bottomSpacing(), 0, composerImpl, null)
                    a0.q_2.a(a0.p1_2.f(androidx.compose.foundation.layout.e_2.b(baseModifier, 1.0f)), composerImpl, 0)
                    // Closing order matters: this endNode ends the fourth node and the next ends
                    // the second, leaving the outermost node open so Logo becomes its last child.
                    composerImpl.endNode()
                    composerImpl.endNode()
                    // Logo is emitted after the whole nested tree and reads the transition state
                    // once more before the outermost node closes.
                    Logo(transitionState.value as OnboardingTransitionState, composerImpl, 6)
                    composerImpl.endNode()
                } else {
                    // Skipping leaves every node and remembered value of this subtree in place
                    // from the previous composition.
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
