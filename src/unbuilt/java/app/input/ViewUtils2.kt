/*
 * Gathers unrelated helpers in one object: thin wrappers over key events, drawables and window
 * insets, mappers from API responses to app models, and Compose UI pieces such as banners, a price
 * input, a web view host, the my-data screen, colour swatches and a grid. Some pieces work
 * together: ActionBanner lays out ActionBannerTexts and ActionBannerButton, ColorSwatchItem checks
 * its style and then hands off to ColorSwatchTile, MyDataScreen wraps MyDataContent, and
 * MinPriceInput calls updateSliderValue whenever focus changes. createAnnotation resolves methods
 * and then passes them to createAnnotationInstance, and the short callWithContext overload
 * forwards to the long one. Two pieces of mutable state are shared: overrideFlag, and the
 * componentIdCounter that toCarouselBanner increments.
 */
package app.input

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.webkit.DownloadListener
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastAll
import androidx.fragment.app.FragmentContainerView
import login2.SnackbarFailure
import login2.UserCredentials
import auth.readErrorBody
import auth.unauthorizedErrorAdapter
import banner.BannerStyle
import bj0.h0_2
import bj0.j_2
import brand.Brands
import checkout.DeliveryMethod
import checkout2.RepaymentResponse
import checkout2.WebviewPaymentAdditionalData
import cj0.d0_2
import cj0.e0_2
import cj0.h
import cj0.z_2
import club.ClubMember
import club.ClubRegistration
import club.ClubRegistrationResult
import app.jalreno.ClubStatus as ClubType
import cms.CmsBannerItem
import app.cms2.CmsBannerWithLargeCarouselData
import app.cms2.CmsLargeCarouselData
import cms.componentIdCounter
import cms.toBannerData
import cms.toDeeplink
import cms.toHeader
import cms.toVisibleRules
import cms.withCarouselDefaults
import com.selviren.mobile.sdk.activity.KlarnaRedirectLauncherActivity
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.valvotra.api.model.APICmsBannerWithLargeCarousel
import com.valvotra.api.model.APIDeliveryMethodId
import com.valvotra.api.model.APIJalreNoRegistrationResult
import com.valvotra.api.model.APIJalreNoType
import com.valvotra.api.model.APIProductNotificationResponse
import com.valvotra.api.model.APIRegisterResponse
import com.valvotra.api.model.APIRepaymentResponse
import com.valvotra.api.model.APIUnauthorizedErrorResponse
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.thesign.resources.Label
import design.Appearance
import design.DesignButton
import design.DesignImage
import design.DesignText
import app.image2.ImageOptions
import design.LocalBrand
import design.LocalDesignTheme
import design.LocalSectionSpacing
import design.LocalThemeMode
import design.SectionSpacer
import design.VerticalSpace
import design.automationTag
import design.localizedString
import dj0.x_2
import app.lambdas.j1_2
import app.lambdas.r_2
import errorview.AppErrorView
import insets.NavigationBarSpacer
import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.reflect.KCallable
import kotlin.reflect.KParameter
import logging.ActivityLogger
import loginprompt.LoginPrompt
import mapping.bindEvents
import mapping.toColorValue
import mydata.LogoutButton
import mydata.MyDataAction
import mydata.MyDataDetails
import mydata.MyDataScreenState
import network.HttpException
import app.reflect3.d_2
import pl.jaltavik.eobuwieapp.R
import app.ui.input.InputComponentData
import pricefilter.InputKeyboard
import pricefilter.InputState
import pricefilter.InputVariant
import pricefilter.PriceInputField
import promo.LocalBannerIconProvider
import promo.PromoBanner
import promo.PromoBannerData
import promo.SharedBannerViewModel
import promo.TopBannerViewModel
import scaffold.ScreenScaffold
import scaffold.TopBarAction
import swatch.SelectorStyle
import swatch.SwatchOverlay
import swatch.SwatchStyle
import swatch.selectedIcons
import app.user.Email
import app.user.User
import webview.AppWebChromeClient
import webview.AppWebViewClient
import webview.FileChooserHandler
import webview.WebViewContainer
import webview.WebViewController
import app.webview.WebViewNavigator
import app.webview.WebViewState

object ViewUtils2 {
    fun keyUnicodeChar(event: KeyEvent): Int = event.unicodeChar

    /**
     * Keeps only ordinary value parameters and drops instance and extension receivers. For a
     * member `fun f(a: Int)`, `parameters` is [instance, a], so the result is [a].
     */
    fun valueParameters(callable: KCallable<*>): ArrayList<KParameter> =
        callable.parameters.filterTo(ArrayList()) { it.kind == KParameter.Kind.VALUE }

    fun hasAltModifier(event: KeyEvent): Boolean = event.isAltPressed

    fun hasCtrlModifier(event: KeyEvent): Boolean = event.isCtrlPressed

    fun hasShiftModifier(event: KeyEvent): Boolean = event.isShiftPressed

    /**
     * Passes the call straight to the listener, so the insets returned are whatever the listener
     * produces for this container view.
     */
    fun applyWindowInsets(
        listener: View.OnApplyWindowInsetsListener,
        view: FragmentContainerView,
        insets: WindowInsets
    ): WindowInsets = listener.onApplyWindowInsets(view, insets)

    /**
     * The three tint setters below call the matching Drawable method directly and add no checks or
     * state.
     */
    fun setDrawableTint(
        drawable: Drawable,
        value: Int
    ) {
        drawable.setTint(value)
    }

    fun setDrawableTintList(
        drawable: Drawable,
        value: ColorStateList?
    ) {
        drawable.setTintList(value)
    }

    fun setDrawableTintMode(
        drawable: Drawable,
        value: PorterDuff.Mode
    ) {
        drawable.setTintMode(value)
    }

    /**
     * Builds an ACTION_SEND intent that carries the text as plain text. It then wraps that intent
     * in a system chooser with no title, so the user picks the target app.
     */
    fun createShareIntent(textToShare: String): Intent {
        val shareIntent =
            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, textToShare)
                type = "text/plain"
            }
        return Intent.createChooser(shareIntent, null)
    }

    /**
     * Reads overrideFlag and inverts it, so this returns true until enableOverride has been
     * called.
     */
    fun isOverrideDisabled(): Boolean = !overrideFlag

    /**
     * Produces a short identity label. An anonymous class uses its full binary name, such as
     * "Outer$1". Any other class uses its simple name.
     */
    fun describeObject(o: Any): String {
        val clazz =
            if (o::class.java.isAnonymousClass) {
                o::class.java.name
            } else {
                o::class.java.simpleName
            }
        // "%07x" pads the identity hash to at least seven hex digits, so 0x1a2b becomes "0001a2b"
        // and the result is "Foo@0001a2b".
        val hashCode = String.format("%07x", System.identityHashCode(o))
        return "$clazz@$hashCode"
    }

    fun DeliveryMethod.toDeliveryMethodId() = APIDeliveryMethodId(value)

    /**
     * Copies the four URL and regex fields one by one from the API payment data into the app's
     * webview payment model.
     */
    fun APIRepaymentResponse.toWebviewPayment(): RepaymentResponse {
        val apiData = webviewPaymentAdditionalData
        return RepaymentResponse(
            additionalData =
                WebviewPaymentAdditionalData(
                    redirectUrl = apiData.redirectUrl,
                    continueUrl = apiData.continueUrl,
                    successRegex = apiData.successRegex,
                    errorRegex = apiData.errorRegex,
                )
        )
    }

    fun APICmsBannerWithLargeCarousel.toCarouselBanner(): CmsBannerWithLargeCarouselData {
        // Each nested part is mapped only when the source has it, and stays null otherwise. Every
        // call that has a carousel takes the next value of the shared componentIdCounter. Two
        // mapped carousels therefore get different ids, for example 5 and 6.
        val bannerWithCarousel =
            CmsBannerWithLargeCarouselData(
                null,
                this.banner?.let { CmsBannerItem.of(it.toBannerData()) },
                this.largeCarousel?.let { carousel ->
                    withCarouselDefaults(
                        CmsLargeCarouselData(
                            componentIdCounter++,
                            this.headerComponent?.toHeader(),
                            toDeeplink(carousel.deeplink),
                            carousel.disableShowMore,
                            carousel.maxItemsCount,
                            carousel.analyticsTag?.value,
                            carousel.visibleRules?.toVisibleRules(),
                        )
                    )
                },
                this.analyticsTag?.value,
                this.visibleRules?.toVisibleRules(),
            )
        return bannerWithCarousel
    }

    fun APIProductNotificationResponse.isSubscribed() = this.subscribed

    /**
     * Maps a club registration response. The whole result is null when the club type is
     * UNKNOWN_TYPE, because no member can be built without a type.
     */
    fun APIRegisterResponse.toClubRegistration(): ClubRegistration? {
        val clubData = jalreNoData
        // UNKNOWN_TYPE maps to null. Every other API type has a direct counterpart in ClubType.
        val clubType =
            when (clubData.type) {
                APIJalreNoType.NOT_REGISTERED -> ClubType.NOT_REGISTERED
                APIJalreNoType.STANDARD -> ClubType.STANDARD
                APIJalreNoType.GOLD -> ClubType.GOLD
                APIJalreNoType.UNAVAILABLE -> ClubType.UNAVAILABLE
                APIJalreNoType.UNKNOWN_TYPE -> null
            }
        // The email is wrapped in the app's Email type only when the API sent one. Otherwise it
        // stays null.
        val member =
            if (clubType != null) {
                ClubMember(
                    clubData.id,
                    clubData.email?.let { Email(it.value) },
                    clubType,
                    clubData.hasPhoneNumber
                )
            } else {
                null
            }
        if (member != null) {
            // An unknown registration result still yields a ClubRegistration, with a null result,
            // as long as the member was built.
            val registrationResult =
                when (result) {
                    APIJalreNoRegistrationResult.JOINED -> ClubRegistrationResult.JOINED
                    APIJalreNoRegistrationResult.CONNECTED -> ClubRegistrationResult.CONNECTED
                    APIJalreNoRegistrationResult.UNKNOWN_TYPE -> null
                }
            return ClubRegistration(member, registrationResult)
        }
        return null
    }

    @JvmField
    var overrideFlag: Boolean = false

    fun enableOverride() {
        overrideFlag = true
    }

    // Runs the block in the given context without dispatching, restoring the thread context afterwards.
    suspend fun <T, V> callWithContext(
        context: CoroutineContext,
        value: V,
        countOrElement: Any?,
        block: suspend (V) -> T
    ): T =
        suspendCoroutineUninterceptedOrReturn { uCont ->
            val oldValue = x_2.c(context, countOrElement)
            // The value taken before the block starts is handed back in `finally`. That runs
            // whether the block returns, throws, or first suspends.
            try {
                block.startCoroutineUninterceptedOrReturn(value, e0_2(uCont, context))
            } finally {
                x_2.a(context, oldValue)
            }
        }

    /**
     * Supplies the third argument by calling x_2.b on the context, then delegates to the
     * four-argument overload.
     */
    suspend fun <T> callWithContext(
        context: CoroutineContext,
        collector: j_2<T>,
        block: h
    ) = callWithContext(context, collector, x_2.b(context), block)

    /**
     * Shows a banner with texts on the left and a button on the right, coloured by the given
     * BannerStyle.
     */
    @Composable
    fun ActionBanner(
        style: BannerStyle,
        title: Label,
        description: Label,
        buttonText: Label,
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
        loginPrompt: LoginPrompt? = null,
    ) {
        // Clipping comes before the background, so the rectangular fill is cut to the theme's
        // medium rounded corners. With the order reversed, the corners would show square.
        Column(
            modifier =
                modifier
                    .clip(RoundedCornerShape(LocalDesignTheme.current.radii.medium))
                    .background(style.backgroundColor(), RectangleShape),
        ) {
            Row(
                modifier =
                    Modifier.padding(
                        horizontal = LocalDesignTheme.current.spacing.regular,
                        vertical = LocalDesignTheme.current.spacing.regular
                    ),
                horizontalArrangement = Arrangement.spacedBy(LocalDesignTheme.current.spacing.large),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The texts take the remaining row width through their weight, and the button
                // keeps its own width after them.
                ActionBannerTexts(style, title, description, loginPrompt)
                ActionBannerButton(style, buttonText, loginPrompt, onClick)
            }
        }
    }

    @Composable
    fun RowScope.ActionBannerButton(
        style: BannerStyle,
        text: Label,
        loginPrompt: LoginPrompt?,
        onClick: () -> Unit,
    ) {
        // The automation tag is added only when a login prompt is present. Otherwise the button
        // gets a bare Modifier.
        val testTag = if (loginPrompt != null) "bannerLogInContinueButton" else null
        val modifier = if (testTag != null) Modifier.automationTag(testTag) else Modifier
        DesignButton(style.buttonStyle, text.asString(), onClick, modifier)
    }

    /**
     * Renders the promo banner from the view model's state and sends banner clicks to the shared
     * view model.
     */
    @Composable
    fun TopBannerSection(
        viewModel: TopBannerViewModel,
        sharedViewModel: SharedBannerViewModel,
        modifier: Modifier = Modifier,
    ) {
        // The handler is remembered per view model, so bindEvents receives the same lambda across
        // recompositions.
        val eventHandler = remember(viewModel) { { event: Any -> viewModel.onEvent(event) } }
        bindEvents(viewModel, eventHandler)
        val state = viewModel.state.collectAsState().value
        val content = state.content
        // A hidden state emits nothing at all, not even empty space.
        if (!state.isHidden) {
            val icon = LocalBannerIconProvider.current.icon()
            val text = content.text
            val contentColor = content.contentColor
            // If the content has no background colour, the theme's promo background colour is
            // converted and used instead.
            val backgroundColor =
                content.backgroundColor
                    ?: toColorValue(LocalDesignTheme.current.colors.background.promo)
            val data = PromoBannerData(icon, text, backgroundColor, contentColor)
            val onClose = remember(viewModel) { { viewModel.onClose() } }
            // Keyed on both state and sharedViewModel, so a click always reports the state that is
            // currently on screen.
            val onBannerClick = remember(state, sharedViewModel) { { sharedViewModel.onBannerClick(state) } }
            PromoBanner(data, onBannerClick, modifier)
        }
    }

    /**
     * Edits the lower bound of a price range and keeps it in step with the slider through
     * updateSliderValue.
     */
    @Composable
    fun RowScope.MinPriceInput(
        inputComponentVariant: InputVariant,
        leftStyle: MutableState<InputState>,
        leftInputComponentData: InputComponentData,
        leftValue: MutableState<String>,
        sliderPosition: MutableState<ClosedFloatingPointRange<Float>>,
        minValue: Float,
        onValueChangeFinished: (Pair<Int, Int>) -> Unit,
    ) {
        // Tracks the last focus seen, so the focus callback acts only on real changes and not on
        // repeated events with the same focus.
        val isFocused = remember { mutableStateOf(false) }
        Box(modifier = Modifier.weight(1f, true)) {
            // While focused, the field shows the raw text being typed. Otherwise it shows the
            // slider start rounded, for example 49.6 shows as "50".
            PriceInputField(
                inputComponentVariant,
                leftStyle.value,
                leftInputComponentData.label.asString(),
                remember(leftValue) { { value: String -> leftValue.value = value } },
                remember(leftValue, leftStyle, minValue, sliderPosition, onValueChangeFinished) {
                    { focusState: FocusState ->
                        if (isFocused.value != focusState.isFocused) {
                            isFocused.value = focusState.isFocused
                            // The field style follows focus: FOCUS while focused and DEFAULT
                            // otherwise, which also switches the value shown above.
                            leftStyle.value = if (focusState.isFocused) InputState.FOCUS else InputState.DEFAULT
                            // Gaining focus copies the slider start into the text. Losing focus
                            // clamps the typed text and pushes it to the slider.
                            updateSliderValue(
                                focusState.isFocused,
                                leftValue,
                                minValue,
                                sliderPosition,
                                onValueChangeFinished
                            )
                        }
                    }
                },
                Modifier.fillMaxWidth(1f),
                InputKeyboard.NUMBER,
                if (leftStyle.value == InputState.FOCUS) {
                    leftValue.value
                } else {
                    sliderPosition.value.start.roundToInt().toString()
                },
                leftInputComponentData.hint?.asString(),
            )
        }
    }

    /**
     * Hosts a WebView inside WebViewContainer and applies the app's settings once the view exists.
     */
    @Composable
    fun AppWebView(
        state: WebViewState,
        client: AppWebViewClient,
        modifier: Modifier,
        userAgentAppName: String,
        controller: WebViewController? = null,
        onControllerReady: ((WebViewController, WebView) -> Unit)? = null,
        navigator: WebViewNavigator,
        chromeClient: AppWebChromeClient = remember { AppWebChromeClient() },
        fileChooser: FileChooserHandler? = null,
        captureBackPresses: Boolean,
        additionalHeaders: Map<String, String> = emptyMap(),
        onCreated: (WebView) -> Unit = {},
        onDispose: (WebView) -> Unit = {},
        javaScriptEnabled: Boolean = true,
        downloadListener: DownloadListener? = null,
    ) {
        // In preview or inspection mode, the settings block below is skipped and only the holder
        // and onCreated run.
        val isInspectionMode = LocalInspectionMode.current
        val context = LocalContext.current
        val webViewHolder = remember { mutableStateOf<WebView?>(null) }
        // Reruns whenever controller changes. The callback fires only if a controller is given and
        // a WebView has already been stored in the holder.
        LaunchedEffect(controller) {
            val webView = webViewHolder.value
            if (controller != null && webView != null) {
                onControllerReady?.invoke(controller, webView)
            }
        }
        // Rebuilt only when one of the listed inputs changes. The remembered lambda reads those
        // captured values.
        val configureWebView: (WebView) -> Unit =
            remember(
                client,
                isInspectionMode,
                chromeClient,
                userAgentAppName,
                fileChooser,
                additionalHeaders,
                javaScriptEnabled,
                downloadListener,
                onCreated
            ) {
                { webView ->
                    webViewHolder.value = webView
                    if (!isInspectionMode) {
                        webView.settings.javaScriptEnabled = javaScriptEnabled
                        // Appends the app name after a space, for example "…Mobile Safari/537.36"
                        // becomes "…Mobile Safari/537.36 MyApp".
                        webView.settings.userAgentString = webView.settings.userAgentString + " " + userAgentAppName
                        webView.setDownloadListener(downloadListener)
                    }
                    onCreated(webView)
                }
            }
        // The factory ignores the Context it is given and builds the WebView with the
        // composition's LocalContext.
        val factory = remember(context) { { _: Context -> WebView(context) } }
        WebViewContainer(
            state,
            modifier,
            captureBackPresses,
            navigator,
            configureWebView,
            onDispose,
            client,
            chromeClient,
            factory
        )
    }

    /**
     * An error takes priority over data. When there is neither an error nor data, nothing is
     * drawn.
     */
    @Composable
    fun MyDataContent(
        screenState: MyDataScreenState,
        onRefresh: () -> Unit,
        onLogout: () -> Unit,
    ) {
        val error = screenState.error
        if (error != null) {
            AppErrorView(error, refreshAction = onRefresh)
        } else {
            val data = screenState.data
            if (data != null) {
                // The details, spacer and logout button scroll together as one column.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    MyDataDetails(data, null, null, null)
                    SectionSpacer(LocalSectionSpacing.current.height())
                    LogoutButton(onLogout)
                }
            }
        }
    }

    /**
     * Wraps the content in the screen scaffold and turns every user gesture into a MyDataAction
     * passed to callback.
     */
    @Composable
    fun MyDataScreen(
        screenState: MyDataScreenState,
        topBarAction: TopBarAction,
        callback: (MyDataAction) -> Unit,
        onBackPressed: () -> Unit,
    ) {
        val title = localizedString(R.string.account_my_data_screen_title)
        // Remembered per callback, so the scaffold gets a stable lambda for the top-bar action.
        val onActionClick = remember(callback) { { callback(MyDataAction.TopBarActionClicked) } }
        ScreenScaffold(
            title = title,
            topBarAction = topBarAction,
            onActionClick = onActionClick,
            onBackPressed = onBackPressed,
        ) {
            MyDataContent(
                screenState,
                { callback(MyDataAction.Refresh) },
                { callback(MyDataAction.Logout) }
            )
        }
    }

    @Composable
    fun ColorSwatchItem(
        style: SelectorStyle,
        isSelected: Boolean,
        color: Color,
        label: String,
        onClick: () -> Unit,
        modifier: Modifier,
        overlay: SwatchOverlay?,
    ) {
        // Precondition: the style must have swatchStyle set. A null value throws
        // IllegalStateException before anything is drawn.
        val swatchStyle = style.swatchStyle ?: throw IllegalStateException()
        ColorSwatchTile(style, swatchStyle, isSelected, color, label, onClick, modifier, overlay)
    }

    /**
     * Draws one tappable swatch with a border that shows selection, an optional multicolour image,
     * a selection icon and a one-line label.
     */
    @Composable
    fun ColorSwatchTile(
        style: SelectorStyle,
        swatchStyle: SwatchStyle,
        isSelected: Boolean,
        color: Color,
        label: String,
        onClick: () -> Unit,
        modifier: Modifier,
        overlay: SwatchOverlay?,
    ) {
        val shape = RoundedCornerShape(LocalDesignTheme.current.shapes.control.radius)
        val interactionSource = remember { MutableInteractionSource() }
        // Width is set to the children's minimum intrinsic width, and the label fills that width
        // on one line with an ellipsis.
        Column(
            modifier =
                modifier
                    .width(IntrinsicSize.Min)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(color = LocalDesignTheme.current.colors.ripple.primary),
                        role = Role.Button,
                        onClick = onClick
                    ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the border colour changes with selection. The fill is always the given colour.
            val borderColor =
                if (isSelected) {
                    LocalDesignTheme.current.colors.outline.selected
                } else {
                    LocalDesignTheme.current.colors.outline.default
                }
            // The border is drawn before the clip, then the background is drawn inside the clipped
            // shape. The fill therefore stays within the rounded outline.
            Box(
                modifier =
                    Modifier
                        .height(LocalDesignTheme.current.sizes.swatchHeight)
                        .widthIn(min = LocalDesignTheme.current.sizes.swatchMinWidth)
                        .border(1.dp, borderColor, shape)
                        .clip(shape)
                        .background(color, RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                // Only whether an overlay is present matters here. When it is, the multicolour
                // image is cropped over the whole swatch, on top of the plain fill.
                if (overlay != null) {
                    DesignImage(
                        painterResource(R.drawable.multicolor),
                        Modifier.fillMaxSize(),
                        ImageOptions(ContentScale.Crop)
                    )
                }
                if (isSelected) {
                    // The DEFAULT entry is looked up through getValue on every call. selectedIcons
                    // must therefore contain Brands.DEFAULT, or the lookup throws even when the
                    // current brand has its own icons.
                    val icons = selectedIcons.getOrDefault(LocalBrand.current, selectedIcons.getValue(Brands.DEFAULT))
                    val iconRes =
                        when (LocalThemeMode.current.appearance) {
                            Appearance.LIGHT -> icons.light
                            Appearance.DARK -> icons.dark
                        }
                    Image(painterResource(iconRes), null)
                }
            }
            VerticalSpace(LocalDesignTheme.current.spacing.small)
            // The label spans the column width, is centred, and is cut to one line with an
            // ellipsis.
            DesignText(
                text = label,
                modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style =
                    LocalDesignTheme.current.typography.caption.regular.copy(
                        color = LocalDesignTheme.current.colors.text.primary
                    ),
            )
        }
    }

    /**
     * Places the error view and a navigation-bar spacer inside a parent column.
     */
    @Composable
    fun ColumnScope.ErrorSection(
        appErrorViewEntity: AppErrorViewEntity,
        refreshAction: () -> Unit,
    ) {
        // weight(1f) lets the error view take the column height left over, so the spacer stays at
        // the bottom.
        AppErrorView(
            appErrorViewEntity,
            Modifier.fillMaxWidth(1f).weight(1f),
            refreshAction = refreshAction
        )
        NavigationBarSpacer()
    }

    /**
     * Stacks the title and description with the theme's small spacing, each coloured from the
     * banner style.
     */
    @Composable
    fun RowScope.ActionBannerTexts(
        style: BannerStyle,
        title: Label,
        description: Label,
        loginPrompt: LoginPrompt?,
    ) {
        // weight(1f, true) makes this column fill the row width left beside the button.
        Column(
            modifier = Modifier.weight(1f, true),
            verticalArrangement = Arrangement.spacedBy(LocalDesignTheme.current.spacing.small),
        ) {
            DesignText(
                text = title.asString(),
                modifier = Modifier,
                textAlign = TextAlign.Start,
                style = LocalDesignTheme.current.typography.bannerTitle.copy(color = style.titleColor()),
            )
            DesignText(
                text = description.asString(),
                modifier = Modifier,
                textAlign = TextAlign.Start,
                style = LocalDesignTheme.current.typography.bannerBody.copy(color = style.descriptionColor()),
            )
        }
    }

    /**
     * Lays the items out row by row in a fixed number of equal-width cells.
     */
    @Composable
    fun <T> GridLayout(
        items: List<T>,
        columns: Int,
        modifier: Modifier,
        horizontalSpacing: Dp,
        verticalSpacing: Dp,
        content: @Composable BoxScope.(T) -> Unit,
    ) {
        // Rows round up, so 7 items in 3 columns give ceil(2.33) = 3 rows. An empty list gives 0
        // rows and an empty column.
        val rows = ceil(items.size.toFloat() / columns).toInt()
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(verticalSpacing),
        ) {
            for (row in 0 until rows) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
                    verticalAlignment = Alignment.Top,
                ) {
                    for (column in 0 until columns) {
                        // Every cell gets a weighted Box even when it is empty. The cells in a
                        // short last row therefore keep the same width as those above.
                        Box(modifier = Modifier.weight(1f, true)) {
                            // Index in row-major order: row 2, column 0 with 3 columns gives item
                            // 6. In the 7-item example, indexes 7 and 8 are past the end, so those
                            // cells stay empty.
                            val item = items.getOrNull(row * columns + column)
                            if (item != null) {
                                content(item)
                            }
                        }
                    }
                }
            }
        }
    }

    // Waits until every pointer goes down while the secondary button is pressed.
    suspend fun AwaitPointerEventScope.awaitSecondaryDown(): PointerInputChange {
        // Events that do not match are skipped, and the loop keeps waiting for the next one.
        while (true) {
            val event = awaitPointerEvent()
            if (event.buttons.isSecondaryPressed && event.changes.fastAll { it.changedToDown() }) {
                // Returns the first change of the matching event.
                return event.changes[0]
            }
        }
    }

    // Picks the largest (or smallest) value over the keys, or the fallback when none is known.
    fun pickBound(
        source: j1_2,
        pickMax: Boolean,
        keys: Array<r_2>,
        fallback: Float
    ): Float {
        // NaN marks "nothing picked yet". An empty key array therefore leaves it NaN and returns
        // the fallback.
        var result = Float.NaN
        for (key in keys) {
            val value = source.b(key)
            // With pickMax true, a value replaces the result only if it is strictly greater. With
            // false, it replaces it if it is not greater. For 3, 7 and 5 the result is 7 or 3.
            if (result.isNaN() || pickMax == value > result) {
                result = value
            }
        }
        if (result.isNaN()) {
            return fallback
        }
        return result
    }

    /**
     * Collectors of type d0_2 or z_2 are returned unchanged. Any other collector is wrapped in
     * h0_2 together with the context.
     */
    fun <T> wrapCollector(collector: j_2<T>, context: CoroutineContext): j_2<T> {
        if (collector is d0_2 || collector is z_2) {
            return collector
        }
        return h0_2(collector, context)
    }

    /**
     * Returns true only when the app has more than one task. Any exception, including a failed
     * cast of the service, yields false.
     */
    fun AppCompatActivity.hasOtherTasks(): Boolean {
        return runCatching {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appTasks = activityManager.appTasks
            appTasks.size > 1
        }.getOrElse {
            // A failure is logged only when the exception has a message. Either way the result is
            // false.
            it.message?.let { message -> ActivityLogger.log(message, null, 6, this) }
            false
        }
    }

    fun AppCompatActivity.hasCallingActivity(): Boolean = callingActivity != null

    /**
     * Returns true when there is no calling activity or the caller has no package name. Otherwise
     * the caller's package must equal the SDK application's package.
     */
    fun KlarnaRedirectLauncherActivity.isCallerSelf(): Boolean {
        val callerInfo = callingActivity ?: return true
        val caller = callerInfo.packageName ?: return true
        // When the SDK has no application, the caller's package is compared with the literal
        // "not-available".
        val other =
            KlarnaMobileSDKCommon.application?.applicationContext?.packageName
                ?: "not-available"

        return caller == other
    }

    /**
     * isSlider carries the new focus state from MinPriceInput. Losing focus sends text to the
     * slider, and gaining focus sends the slider value to the text.
     */
    fun updateSliderValue(
        isSlider: Boolean,
        textValue: MutableState<String>,
        min: Float,
        sliderValue: MutableState<ClosedFloatingPointRange<Float>>,
        onChange: (Pair<Int, Int>) -> Unit
    ) {
        if (!isSlider) {
            // Clamps the typed number between the rounded minimum and the current slider end. With
            // min 50, end 300 and text "20", the text becomes "50".
            textValue.value =
                textValue.value
                    .toInt()
                    .coerceIn(
                        min.roundToInt(),
                        sliderValue.value.endInclusive.roundToInt()
                    ).toString()
            // The clamped text becomes the new slider start, and the slider end is kept, which
            // gives 50..300 in the example.
            val newMin = textValue.value.toFloat()
            val newMax = sliderValue.value.endInclusive
            sliderValue.value = newMin..newMax
            // Reports the range rounded to whole numbers, here (50, 300).
            onChange(
                Pair(
                    sliderValue.value.start.roundToInt(),
                    sliderValue.value.endInclusive.roundToInt()
                )
            )
        } else {
            val minValue = sliderValue.value.start.roundToInt()
            // The text is written only when it differs, so an unchanged value does not trigger a
            // state write.
            if (textValue.value != minValue.toString()) {
                textValue.value = minValue.toString()
            }
        }
    }

    /**
     * Removes any colour filter on the drawable.
     */
    fun Drawable.clearTintFilter() {
        clearColorFilter()
    }

    /**
     * A null source is ignored. An IOException from close is swallowed, while any other exception
     * still propagates.
     */
    fun closeQuietly(source: s5.h?) {
        if (source != null) {
            try {
                source.close()
            } catch (_: IOException) {
            }
        }
    }

    /**
     * Builds a runtime instance of the annotation interface as a dynamic proxy, with d_2 as the
     * handler.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> createAnnotationInstance(
        annotationClass: Class<T>,
        values: Map<String, Any>,
        methods: List<Method>
    ): T {
        // Both values are lazy, so they are computed once on first use and then reused. For
        // example, toString yields "com.example.Foo{value=1}".
        val hashCodeValue = lazy { values.hashCode() }
        val toStringValue = lazy { annotationClass.name + values }
        return Proxy.newProxyInstance(
            annotationClass.classLoader,
            arrayOf(annotationClass),
            d_2(
                annotationClass,
                values,
                toStringValue,
                hashCodeValue,
                methods
            )
        ) as T
    }

    /**
     * Resolves one declared method per key in values. A key with no matching annotation method
     * throws NoSuchMethodException.
     */
    @Throws(NoSuchMethodException::class)
    fun <T : Any> createAnnotation(annotationClass: Class<T>, values: Map<String, Any>): T {
        val methods = values.keys.map { annotationClass.getDeclaredMethod(it) }
        return createAnnotationInstance(
            annotationClass,
            values,
            methods
        )
    }

    /**
     * Converts the key code with ViewUtils3.keyOf.
     */
    fun KeyEvent.keyEventToCode(): Long {
        return ViewUtils3.keyOf(keyCode)
    }

    /**
     * Maps ACTION_DOWN to 2 and ACTION_UP to 1. Any other action, such as ACTION_MULTIPLE, maps to
     * 0.
     */
    fun KeyEvent.keyActionType(): Int {
        return when (action) {
            KeyEvent.ACTION_DOWN -> 2
            KeyEvent.ACTION_UP -> 1
            else -> 0
        }
    }

    fun setDrawableTintFromState() = Unit
}
