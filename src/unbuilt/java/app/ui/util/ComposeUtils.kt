/*
 * Gathers stateless helpers that other code calls one at a time: mappers from API response models
 * to domain objects, Compose composables for placeholders, category tabs, countdown fields, split
 * text rows and a looping video, walks over view and semantics trees, and a text hit test. The
 * countdown composables share one path: DatePickerField and DateVariantField get a DateInfo from
 * rememberDateRange and hand it to DateFieldLabels, which draws values with LabeledValue and
 * separators with StyledText. The text hit test runs getTextRangeInRect, which calls
 * findOffsetInLine for each line it tries, and that reads a per-line edge cache through
 * getIndexedValue. findNextFocus climbs the view tree and searches each level with
 * findViewMatching, and handleErrors forwards to reportCollectedErrors; the object keeps no
 * fields, so no call order is needed between helpers.
 */
package app.ui.util

import app.user.Email
import app.user.FirstName
import app.user.LastName
import app.user.User
import app.user.UserAddressId
import app.user.UserId
import app.mapper.UserAddressDomainMapper
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.webkit.WebViewCompat
import appearance.isDarkTheme
import login2.UserCredentials
import app.cms2.CmsMainCategoriesPagerData
import club.ClubGoldFunds
import app.jalreno.ClubStatus
import club.MembershipDetails
import cmslayout.CmsPageLayoutContent
import app.cms2.CmsPageLayoutData
import com.valvotra.api.model.APIAccountExists
import com.valvotra.api.model.APIDeliveryMethodCode
import com.valvotra.api.model.APIJalreNoGoldAvailableFundsResponse
import com.valvotra.api.model.APIJalreNoType
import com.valvotra.api.model.APIPlacesListResponse
import com.valvotra.api.model.APIProductAvailabilityStatus
import com.valvotra.api.model.APIRegistrationResponse
import com.valvotra.api.model.APISearchEngineMetadata
import com.valvotra.api.model.APIStoresV2
import com.valvotra.api.model.APIThemeMediaVideoLink
import com.valvotra.api.model.APIUser
import com.valvotra.api.model.APIUserCredential
import com.valvotra.thesign.resources.Label
import common.CategoryTabs
import common.toProductId
import countdown.DateInfo
import countdown.DateKind
import countdown.DatePickerFormatter
import countdown.FieldStyle
import countdown.Labels
import countdown.Style
import countdown.Variant
import countdownstyle.TextStyleHolder
import checkout2.DeliveryMethodCode
import checkout2.PlacesListResponse
import androidx.compose.material3.DisplayMode
import errors.CmsComponentErrorHandler
import java.lang.reflect.InvocationTargetException
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import labels.toLabel
import app.ui.theme.LocalAppTheme
import app.media2.MediaVideoLink
import app.media2.ThemeMediaVideoItem
import money.toAmount
import snackbar.SnackbarAction
import notification.SnackbarEvent
import pl.jaltavik.eobuwieapp.R
import placeholder.SkeletonBlock
import app.pricing.ProductSku
import app.di.modules.CmsViewModelsProvider
import screen.ScreenState
import app.search2.PageCategory
import app.search2.SearchEngineMetadata
import selection.LocalSelectionSkeletonStyles
import session.ClientSession
import shape.Radii
import skeleton.SkeletonDefaults
import snackbar.SnackbarData
import snackbar.SnackbarType
import sorting.Sorting
import splitrow.Ratio
import splitrow.SplitRowStyle
import status.Status
import store.ProductAvailability
import store.FenteRo
import store.StoreId
import tabs.LocalTabStyles
import app.tabs.TabItem
import app.ui.text.AppText

object ComposeUtils {
    /**
     * Returns the versionName of the WebView package. It asks WebViewCompat first; when that
     * yields null, it reflectively calls the static getCurrentWebViewPackageName of
     * android.webkit.WebViewUpdateService and looks that name up in PackageManager. Any failed or
     * null lookup ends in "not-available", which is also the result for a null context.
     */
    @JvmStatic
    fun getWebViewVersion(context: Context?): String {
        if (context == null) { return "not-available" }
        // The elvis branch runs only when WebViewCompat returns null. Its try block evaluates to a
        // PackageInfo or null, and the four catch clauses below turn each reflection failure into
        // null instead of an exception.
        val packageInfo = WebViewCompat.getCurrentLoadedWebViewPackage() ?: try {
            val clazz = Class.forName("android.webkit.WebViewUpdateService")
            val method = clazz.getMethod("getCurrentWebViewPackageName")
            // invoke(null) works because the method is static; a null package name skips the
            // PackageManager query.
            val packageName = method.invoke(null) as String?
            if (packageName != null) {
                try {
                    // Flags value 0 asks for the basic PackageInfo, which is enough for
                    // versionName; a package the manager cannot find raises NameNotFoundException
                    // and becomes null.
                    context.packageManager.getPackageInfo(packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
            } else {
                null
            }
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InvocationTargetException) {
            null
        } catch (e: NoSuchMethodException) {
            null
        }

        // versionName may itself be null on a package that was found, so the fallback string
        // covers that case too.
        return packageInfo?.versionName ?: "not-available"
    }

    /**
     * A null element, or one of any type other than zg0.d0_2, fails the safe cast and gives false;
     * otherwise both the c() and d() checks must pass.
     */
    @JvmStatic
    fun isUnflaggedWithValue(element: jh0.e_2?): Boolean {
        val node = element as? zg0.d0_2
        return node != null && node.c() != null && !node.d()
    }

    /**
     * Declared to return Nothing, so callers can put it on the right of an elvis or in a when
     * branch, and the compiler treats the code after it as unreachable; the key is interpolated
     * into the message.
     */
    @JvmStatic
    fun throwMissingSavedState(key: String):
            Nothing = throw IllegalArgumentException(
        "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. " +
                "This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
    )

    /**
     * Loads the named class by reflection and creates it through a no-argument constructor. A
     * missing class becomes IllegalArgumentException with the ClassNotFoundException as its cause,
     * and each constructor failure goes through throwModuleInstantiationError.
     */
    @JvmStatic
    fun instantiateGlideModule(className: String) {
        val clazz = try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            throw IllegalArgumentException("Unable to find GlideModule implementation", e)
        }

        val module = try {
            // getDeclaredConstructor() with no arguments needs a no-argument constructor; a class
            // without one raises NoSuchMethodException, which is caught below.
            clazz.getDeclaredConstructor().newInstance()
        } catch (e: InstantiationException) {
            // throwModuleInstantiationError returns Nothing, which lets each catch branch
            // type-check as a value of the try expression.
            throwModuleInstantiationError(clazz, e)
        } catch (e: IllegalAccessException) {
            throwModuleInstantiationError(clazz, e)
        } catch (e: NoSuchMethodException) {
            throwModuleInstantiationError(clazz, e)
        } catch (e: InvocationTargetException) {
            throwModuleInstantiationError(clazz, e)
        }

        // No GlideModule implementation is accepted here, so every instance is rejected.
        throw RuntimeException("Expected instanceof GlideModule, but found: $module")
    }

    /**
     * Wraps any reflective failure in a RuntimeException that names the class and keeps the
     * original exception as its cause.
     */
    @JvmStatic
    fun throwModuleInstantiationError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
        throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
    }

    /**
     * Prefers the email held in the club membership details and falls back to the account email
     * when the membership details, or their email, are null.
     */
    @JvmStatic
    fun resolveEmail(user: User): String {
        return user.membershipDetails?.email?.value ?: user.email
    }

    /**
     * Reads attrId from the android Animation_Activity style resource rather than from the context
     * theme; when that style does not define the attribute, getResourceId returns the -1 default.
     */
    @JvmStatic
    fun getResourceIdFromAttr(context: Context, attrId: Int): Int {
        val typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attrId))
        val resId = typedArray.getResourceId(0, -1)
        // The TypedArray must be recycled after the read and before returning, and must not be
        // read after that.
        typedArray.recycle()
        return resId
    }

    /**
     * Copies only the raw value string into the API model; the code is not checked here.
     */
    @JvmStatic
    fun DeliveryMethodCode.toDeliveryMethodCode(): APIDeliveryMethodCode {
        return APIDeliveryMethodCode(value = this.value)
    }

    /**
     * The response value goes through toAmount, and no other field of the response is carried
     * over.
     */
    @JvmStatic
    fun toClubGoldFunds(response: APIJalreNoGoldAvailableFundsResponse): ClubGoldFunds =
        ClubGoldFunds(value = toAmount(response.value))

    /**
     * A null places list from the API becomes an empty list, so callers never handle null here.
     */
    @JvmStatic
    fun toPlaces(response: APIPlacesListResponse): PlacesListResponse = PlacesListResponse(
        places = response.places ?: emptyList()
    )

    /**
     * Builds the same credentials shape that toCredentialSession builds. Both take the user id and
     * hand the token payload to ClientSession.tokens.
     */
    @JvmStatic
    fun toRegistrationSession(response: APIRegistrationResponse): UserCredentials =
        UserCredentials(
            userId = UserId(response.user.id.value),
            tokens = ClientSession.tokens(response.userTokens),
        )

    /**
     * Same mapping as toRegistrationSession, fed from an APIUserCredential instead, so both change
     * together if UserCredentials gains a field.
     */
    @JvmStatic
    fun toCredentialSession(credential: APIUserCredential): UserCredentials =
        UserCredentials(
            userId = UserId(credential.user.id.value),
            tokens = ClientSession.tokens(credential.userTokens),
        )

    // Only stores that have at least one available product are kept.
    @JvmStatic
    fun toStoreAvailabilities(v: APIStoresV2): ArrayList<FenteRo> {
        // Only AVAILABLE entries count. A store whose list becomes empty after filtering is
        // dropped by mapNotNull, and the returned FenteRo does not carry the product
        // list.
        return v.stores.mapNotNullTo(ArrayList()) { store ->
            val storeId = StoreId(store.storeId.value)
            // The FenteRo is built before the filter runs but is returned only if the filter keeps
            // something; its name comes straight from the API store.
            val fenteRo = FenteRo(id = storeId, name = store.name)
            val availability = store.availability
            toProductId(availability.id)
            val productAvailabilities =
                availability
                    .availabilities
                    .filter { it.status == APIProductAvailabilityStatus.AVAILABLE }
                    .map { available ->
                        ProductAvailability(
                            productSku = ProductSku(
                                available.sku.value
                            ),
                        )
                    }
            // Example: a store with three entries, one AVAILABLE and two with another status, is
            // kept; a store with no AVAILABLE entry returns null here and is left out of the
            // ArrayList.
            fenteRo.takeIf { productAvailabilities.isNotEmpty() }
        }
    }

    @JvmStatic
    fun toUserModel(user: APIUser): User =
        User(
            id = UserId(user.id.value),
            email = user.email,
            firstName = user.firstName?.let { FirstName(it.value) },
            lastName = user.lastName?.let { LastName(it.value) },
            addresses = user
                .addresses
                .mapNotNull(UserAddressDomainMapper::toDomainAddress),
            defaultDeliveryAddressID = user.defaultDeliveryAddressId?.let { UserAddressId(it.value) },
            defaultBillingAddressID = user.defaultBillingAddressId?.let { UserAddressId(it.value) },
            loyaltyCardNumber = user.loyaltyCardNumber?.value,
            membershipDetails = user
                .jalreNoData
                ?.let { club ->
                    when (club.type) {
                        // The when covers APIJalreNoType without an else branch, so adding a
                        // constant to that enum stops this from compiling until the constant is
                        // mapped here.
                        APIJalreNoType.NOT_REGISTERED -> ClubStatus.NOT_REGISTERED
                        APIJalreNoType.STANDARD -> ClubStatus.STANDARD
                        APIJalreNoType.GOLD -> ClubStatus.GOLD
                        APIJalreNoType.UNAVAILABLE -> ClubStatus.UNAVAILABLE
                        // Returning null makes the ?.let below skip building MembershipDetails, so
                        // an unknown club type looks the same to callers as having no club data.
                        APIJalreNoType.UNKNOWN_TYPE -> null
                    }?.let { status ->
                        MembershipDetails(
                            id = club.id,
                            email = club.email?.let { Email(it.value) },
                            status = status,
                            isPhoneRegistered = club.hasPhoneNumber,
                        )
                    }
                },
        )

    /**
     * Builds the light and dark variants the same way, each from its own part of the API link,
     * with both the video URL and the image URL passed through lg0.b_2.a1; a change to one branch
     * usually belongs in the other.
     */
    @JvmStatic
    fun toThemeVideoLinks(link: APIThemeMediaVideoLink): ThemeMediaVideoItem =
        ThemeMediaVideoItem(
            light = with(link.light) {
                MediaVideoLink(
                    videoUrl = lg0.b_2.a1(videoUrl),
                    imageUri = lg0.b_2.a1(imageUrl),
                )
            },
            dark = with(link.dark) {
                MediaVideoLink(
                    videoUrl = lg0.b_2.a1(videoUrl),
                    imageUri = lg0.b_2.a1(imageUrl),
                )
            },
        )

    /**
     * Copies the engine metadata field by field and adds the searchQuery supplied by the caller;
     * page categories are rewrapped one by one and keep their order.
     */
    @JvmStatic
    fun toSearchMetadata(metadata: APISearchEngineMetadata,
                         searchQuery: String): SearchEngineMetadata
            = SearchEngineMetadata(
        entity = metadata.entity,
        attributionToken = metadata.attributionToken,
        searchEngineOffset = metadata.searchEngineOffset,
        category = metadata.pageCategories.map { PageCategory(it.value) },
        searchQuery = searchQuery,
    )

    /**
     * The result is exactly the boolean inside the response's status.
     */
    @JvmStatic
    fun accountExists(exists: APIAccountExists): Boolean {
        return exists.status.value
    }

    // Attaches the collected errors to the exception once; returns whether any were attached.
    @JvmStatic
    fun reportCollectedErrors(
        parentException: Throwable,
        block: () -> List<Throwable>,
    ): Boolean {
        // If a g1.f_2 is already attached as suppressed, the call returns false without running
        // block, so repeated calls for the same exception attach at most one g1.f_2 built from a
        // list.
        if (parentException.suppressedExceptions.any { it is g1.f_2 }) {
            return false
        }
        var reported = false
        val suppressed = try {
            val exceptions = block()
            reported = exceptions.isNotEmpty()
            // Example: if block returns two throwables, one g1.f_2 built from both is attached and
            // the call returns true; an empty list attaches nothing and returns false.
            if (reported) g1.f_2(exceptions) else null
        } catch (e: Throwable) {
            // A throwable from block itself is attached instead of a collected list, and reported
            // stays false in that case.
            e
        }
        if (suppressed != null) {
            parentException.addSuppressed(suppressed)
        }
        return reported
    }

    /**
     * A null receiver, or one with no elements, yields a new empty CopyOnWriteArrayList.
     */
    @JvmStatic
    fun CopyOnWriteArrayList<*>?.createEmptyCopy(): CopyOnWriteArrayList<Any> {
        val copy = ArrayList<Any>()
        if (this != null) {
            val iterator = iterator()
            if (iterator.hasNext()) {
                iterator.next()!!
                // No element can be converted to the copied element type.
                throw ClassCastException()
            }
        }
        return CopyOnWriteArrayList(copy)
    }

    /**
     * Walks the semantics tree below the receiver with a work list. It reports each node that has
     * the scroll action found by lg0.b_2.X and a range whose b() is positive. Each reported node
     * gets depth + 1, and its own subtree is walked by a recursive call at that depth.
     */
    @JvmStatic
    fun o2.n_2.traverseSemanticsNodesAtDepth(
        depth: Int,
        callback: (n2.l_2) -> Unit,
    ) {
        val nodes = x0.d_2(arrayOfNulls<o2.n_2>(16))
        var children = i(false, false)
        while (true) {
            nodes.c(nodes.c, children)
            // Every node taken here ends in one of three ways: it is skipped by continue; it is
            // reported and walked recursively, then continue; or its i(false, false) result
            // becomes children and break returns to the outer loop.
            while (true) {
                if (nodes.c == 0) {
                    return
                }
                val node = nodes.k(nodes.c - 1) as o2.n_2
                val hidden = o2.q_2.d(node)
                val config = node.d
                val properties = config.a
                // A node skipped here also leaves its subtree unvisited, because its children are
                // never taken.
                if (hidden || properties.c(o2.t_2.i)) {
                    continue
                }
                val coordinates = node.d() ?: d2.a_2.c("Expected semantics node to have a coordinator.")
                val layoutBounds = cb.k_2.J(w1_2.e(coordinates))
                if (layoutBounds.a >= layoutBounds.c || layoutBounds.b >= layoutBounds.d) {
                    continue
                }
                val scrollAction = lg0.b_2.X(config, o2.j_2.e)
                val scrollRange = properties.g(o2.t_2.u) as o2.i_2?
                if (scrollAction != null && scrollRange != null && scrollRange.b.invoke() > 0f) {
                    callback(n2.l_2(node, depth + 1, layoutBounds, coordinates))
                    node.traverseSemanticsNodesAtDepth(depth + 1, callback)
                    continue
                }
                children = node.i(false, false)
                break
            }
        }
    }

    /**
     * Starts the walk at depth 0, so the first scrollable nodes found are reported with depth 1
     * and nodes nested inside them with depth 2.
     */
    @JvmStatic
    fun o2.n_2.traverseSemanticsNodes(callback: (n2.l_2) -> Unit) {
        traverseSemanticsNodesAtDepth(0, callback)
    }

    /**
     * Draws a loading placeholder for a radio selection row on a rounded background from
     * LocalSelectionSkeletonStyles: an indicator-sized block, then a column with title and
     * subtitle blocks, then a fixed end gap.
     */
    @JvmStatic
    @Composable
    fun RadioSelectionContent(modifier: Modifier = Modifier) {
        val style = LocalSelectionSkeletonStyles.current.selectionStyle
        val dimensions = style.dimensions
        Column(
            modifier = modifier
                .fillMaxWidth(1f)
                .clip(RoundedCornerShape(Radii.medium))
                .background(style.backgroundColor, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.padding(vertical = LocalAppTheme.current.spacings.vertical),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                com.facebook.imagepipeline.nativecode.b_2.l(false, style)
                Box(modifier = Modifier.padding(horizontal = dimensions.indicatorPadding)) {
                    SkeletonBlock(Modifier.size(dimensions.indicatorSize))
                }
                // weight(1f) gives the text column all the width left after the indicator box and
                // the end spacer, so the fillMaxWidth blocks inside stretch to that remaining
                // width.
                Column(
                    modifier = Modifier.weight(1f, fill = true),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    SkeletonBlock(Modifier.fillMaxWidth(1f).height(SkeletonDefaults.titleHeight))
                    Spacer(Modifier.height(SkeletonDefaults.lineSpacing))
                    SkeletonBlock(Modifier.fillMaxWidth(1f).height(SkeletonDefaults.subtitleHeight))
                }
                Spacer(Modifier.width(dimensions.endSpacing))
            }
        }
    }

    /**
     * Shows a row of category tabs from the view model state. While selected is false, it also
     * shows the CMS layout of the chosen tab below the row. Each tab is identified by its
     * categoryId value, and that value is what onCategoryTabChanged receives.
     */
    @JvmStatic
    @Composable
    fun CategoryTabsContent(
        viewModel: CmsMainCategoriesPagerData,
        cmsViewModelsProvider: CmsViewModelsProvider,
        cmsComponentErrorHandler: CmsComponentErrorHandler,
        selected: Boolean,
        onCategoryTabChanged: (String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val state = viewModel.state.collectAsState().value
        // remember has no key here, so the initial selectedTab id is read only on the first
        // composition; later changes of state.selectedTab do not move the highlight, which then
        // follows only taps.
        val selectedItem = remember { mutableStateOf(state.selectedTab?.id) }
        val tabStyle = LocalTabStyles.current.style
        val categoryTabs = state.tabs.map { tab ->
            TabItem(tab.title.toLabel(), tab.categoryId.value)
        }
        // The lambda is rebuilt when state, the view model or the callback changes. It writes the
        // local selection before calling back, so the tab row highlights the tapped tab on the
        // next recomposition.
        val onTabSelected = remember(state, viewModel, onCategoryTabChanged) {
            { _: Int, tabId: String ->
                selectedItem.value = tabId
                onCategoryTabChanged(tabId)
            }
        }
        CategoryTabs(
            tabStyle,
            categoryTabs,
            selectedItem.value,
            onTabSelected,
            Modifier.padding(horizontal = LocalAppTheme.current.spacings.horizontal),
        )
        if (!selected) {
            // A selection that matches no tab, including a null initial selection, renders an
            // empty CmsPageLayoutData instead of failing.
            val selectedTab = state.tabs.firstOrNull { it.categoryId.value == selectedItem.value }
            CmsPageLayoutContent(
                CmsPageLayoutData(selectedTab?.items ?: emptyList()),
                cmsViewModelsProvider,
                cmsComponentErrorHandler,
                modifier,
            )
        }
    }

    /**
     * Draws style.separator as one centred line between two countdown values; a non-null textColor
     * overrides the style colour.
     */
    @JvmStatic
    @Composable
    fun StyledText(style: Style, textColor: Color?) {
        AppText(
            text = style.separator,
            modifier = Modifier.padding(
                start = style.horizontalPadding,
                top = style.topPadding,
                end = style.horizontalPadding,
            ),
            color = textColor ?: style.textColor,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = style.textStyle,
        )
    }

    /**
     * Draws a countdown field without the days value, because selected is passed as false. For a
     * TextStyleHolder style the date is ignored, so rememberDateRange falls back to its zeroed
     * DateInfo of the DATE kind.
     */
    @JvmStatic
    @Composable
    fun DatePickerField(
        style: Style,
        date: Date?,
        endDate: Date,
        modifier: Modifier = Modifier,
        textColor: Color?,
        onClick: () -> Unit = {},
        onClear: () -> Unit = {},
    ) {
        val info = rememberDateRange(style, if (style is TextStyleHolder) null else date, endDate, false)
        DateFieldLabels(style, info, false, textColor, null, onClick, onClear)
    }

    /**
     * Works like DatePickerField but with two styles. The info is computed against the default
     * style, and the highlighted style replaces it once info.isHighlighted is true; labels are
     * passed through, so FieldStyle variants can show unit captions.
     */
    @JvmStatic
    @Composable
    fun DateVariantField(
        variant: Variant,
        date: Date?,
        endDate: Date,
        modifier: Modifier = Modifier,
        selected: Boolean,
        textColor: Color?,
        labels: Labels?,
        onClick: () -> Unit,
        onClear: () -> Unit,
    ) {
        val info = rememberDateRange(variant.defaultStyle, date, endDate, selected)
        val selectedStyle = variant.highlightedStyle.takeIf { info.isHighlighted } ?: variant.defaultStyle
        DateFieldLabels(selectedStyle, info, selected, textColor, labels, onClick, onClear)
    }

    /**
     * Lays out the countdown values with separators between them. A selected FieldStyle shows
     * days, hours, minutes and seconds with three separators; an unselected FieldStyle shows
     * hours, minutes and seconds; any other Style shows hours and minutes with one separator.
     */
    @JvmStatic
    @Composable
    fun DateFieldLabels(
        style: Style,
        info: DateInfo,
        selected: Boolean,
        textColor: Color?,
        labels: Labels?,
        onClick: () -> Unit,
        onClear: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(Radii.medium))
                .background(LocalAppTheme.current.colors.surface.color, RectangleShape),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            if (style is FieldStyle && selected) {
                LabeledValue(style, textColor, info.days, labels?.days?.text())
                StyledText(style, textColor)
            }

            LabeledValue(style, textColor, info.hours, labels?.hours?.text())
            StyledText(style, textColor)

            LabeledValue(style, textColor, info.minutes, labels?.minutes?.text())
            if (style is FieldStyle) {
                StyledText(style, textColor)
                LabeledValue(style, textColor, info.seconds, labels?.seconds?.text())
            }
        }
        // LaunchedEffect runs on first composition and again whenever its key changes, so onClick
        // fires once each time isHighlighted becomes true, including when it is already true on
        // first show, and never while it stays false.
        LaunchedEffect(info.isHighlighted) {
            if (info.isHighlighted) {
                onClick()
            }
        }
        // The same pattern applies to isFinished: onClear is called once when the info reports
        // finished, not on every recomposition.
        LaunchedEffect(info.isFinished) {
            if (info.isFinished) {
                onClear()
            }
        }
    }

    /**
     * Lays out a left and a right text in one row, with widths split by ratio (60 to 40 by
     * default); only the left text gets the click handler.
     */
    @JvmStatic
    @Composable
    fun SplitTextRow(
        style: SplitRowStyle,
        leftText: String,
        rightText: String,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
        rightTextColor: Color = LocalAppTheme.current.colors.textPrimary.color,
        ratio: Ratio = Ratio.RATIO_60_40,
    ) {
        ContentBox(style, modifier) {
            HeaderText(style, leftText, Modifier.weight(ratio.leftWeight).clickable(onClick = onClick))
            ColoredText(style, rightText, rightTextColor, Modifier.weight(ratio.rightWeight))
        }
    }

    /**
     * Draws the left text on one line, cut with an ellipsis when it overflows its weighted width;
     * the end padding separates it from the right text.
     */
    @JvmStatic
    @Composable
    fun HeaderText(
        style: SplitRowStyle,
        text: String,
        modifier: Modifier,
    ) {
        val verticalPadding = style.dimensions.verticalPadding
        AppText(
            text = text,
            modifier = modifier.padding(
                top = verticalPadding,
                end = style.dimensions.endPadding,
                bottom = style.dimensions.verticalPadding,
            ),
            color = style.leftTextColor,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style.leftTextStyle,
        )
    }

    /**
     * Draws the right text aligned to the end. Unlike HeaderText it has only top padding and
     * allows style.dimensions.maxLines lines, so a long value can make the row taller.
     */
    @JvmStatic
    @Composable
    fun ColoredText(
        style: SplitRowStyle,
        text: String,
        color: Color,
        modifier: Modifier,
    ) {
        AppText(
            text = text,
            modifier = modifier.padding(top = style.dimensions.verticalPadding),
            color = color,
            textAlign = TextAlign.End,
            maxLines = style.dimensions.maxLines,
            style = style.rightTextStyle,
        )
    }

    /**
     * Gives content a RowScope so callers can use weight on their children. The row fills the
     * width and is clipped before the background is drawn, so the background follows the rounded
     * corners.
     */
    @JvmStatic
    @Composable
    fun ContentBox(style: SplitRowStyle, modifier: Modifier, content: @Composable RowScope.() -> Unit) {
        Row(
            modifier = modifier
                .fillMaxWidth(1f)
                .clip(RoundedCornerShape(style.dimensions.cornerRadius))
                .background(style.dimensions.backgroundColor, RectangleShape),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            content()
        }
    }

    /**
     * Draws one countdown value in a fixed-size rounded box whose background depends on
     * isDarkTheme, with an optional caption below it.
     */
    @JvmStatic
    @Composable
    fun LabeledValue(
        style: Style,
        textColor: Color?,
        value: String,
        label: String?,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .height(style.boxHeight)
                    .width(style.boxWidth)
                    .clip(RoundedCornerShape(style.cornerRadius))
                    .background(
                        if (isDarkTheme()) style.darkBackgroundColor else style.lightBackgroundColor,
                        RectangleShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                AppText(
                    text = value,
                    color = textColor ?: style.textColor,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = style.textStyle,
                )
            }
            (style as? FieldStyle)?.let { fieldStyle ->
                val labelText = if (label != null && fieldStyle.showLabels) label else null
                // A caption is drawn only when the style is a FieldStyle, showLabels is true and a
                // label string was given; otherwise the box stands alone.
                if (labelText != null) {
                    AppText(
                        text = labelText,
                        modifier = Modifier.padding(top = fieldStyle.labelTopPadding),
                        color = textColor ?: style.textColor,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = fieldStyle.labelTextStyle,
                    )
                }
            }
        }
    }

    /**
     * Plays videoURL muted and looped behind content, which stays visible until the player renders
     * its first frame. The player follows the lifecycle of LocalLifecycleOwner and is released
     * when this composable leaves the composition.
     */
    @JvmStatic
    @Composable
    fun VideoPlayer(
        videoURL: String,
        modifier: Modifier,
        backgroundColor: Color = Color.Black,
        alignment: Alignment = Alignment.Center,
        content: @Composable () -> Unit,
        onClick: (() -> Unit)? = null,
    ) {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // The MediaItem is built on every recomposition but read only inside the remember block.
        // The item from the first composition is the one the player keeps, so a new videoURL is
        // not loaded into the existing player.
        val mediaItem = MediaItem.Builder().setUri(Uri.parse(videoURL)).build()
        val showContent = remember { mutableStateOf(true) }
        val exoPlayer: ExoPlayer = remember {
            ExoPlayer.Builder(context).build().apply {
                setMediaItem(mediaItem)
                prepare()
                addListener(object : Player.Listener {
                    override fun onRenderedFirstFrame() {
                        // From the first rendered frame on, showContent stays false and content is
                        // not composed again for this player, even when the video loops.
                        showContent.value = false
                    }
                })
            }
        }
        // These settings are applied on every recomposition: start as soon as ready, volume 0,
        // repeat the single item forever, and scale to fit the view.
        exoPlayer.playWhenReady = true
        exoPlayer.volume = 0f
        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        exoPlayer.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT

        // With no onClick the modifier is used as it is. With one, clicks run without any press
        // indication, because indication is null.
        val clickableModifier = if (onClick == null) {
            null
        } else {
            modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onClick() }
        }
        Box(
            modifier = clickableModifier ?: modifier,
            contentAlignment = alignment,
        ) {
            AndroidView(
                factory = { viewContext ->
                    PlayerView(viewContext).apply {
                        // The factory runs once per view, so the PlayerView keeps the remembered
                        // player. useController false hides the playback controls, and the shutter
                        // colour shows before the first frame.
                        player = exoPlayer
                        useController = false
                        setShutterBackgroundColor(backgroundColor.toArgb())
                    }
                },
                modifier = Modifier.fillMaxWidth(1f),
            )
            if (showContent.value) {
                content()
            }
        }
        // Keyed on exoPlayer, so the observer is added once per player, and pause and resume
        // follow ON_PAUSE and ON_RESUME. On dispose the observer is removed before release, and
        // the player must not be used after release.
        DisposableEffect(exoPlayer) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> exoPlayer.pause()
                    Lifecycle.Event.ON_RESUME -> exoPlayer.play()
                    else -> Unit
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
                exoPlayer.release()
            }
        }
    }

    /**
     * Finds the view that focus moves to from the receiver for FOCUS_FORWARD or FOCUS_BACKWARD,
     * searching no higher than root; any other direction returns null.
     */
    @JvmStatic
    fun View.findNextFocus(root: View, direction: Int): View? {
        val focused = this
        var view: View = this
        // Forward uses the receiver's nextFocusForwardId and returns null when it is NO_ID.
        // Backward looks for the view whose forward target is the receiver, which needs the
        // receiver to have an id.
        if (direction != View.FOCUS_BACKWARD) {
            if (direction == View.FOCUS_FORWARD) {
                val forwardId = view.nextFocusForwardId
                if (forwardId != View.NO_ID) {
                    var skip: View? = null
                    while (true) {
                        // The search widens one ancestor at a time and skips the subtree already
                        // searched. Example: from view C inside parent P, C's subtree is searched
                        // first, then P's subtree without C, then P's parent without P, stopping
                        // at root.
                        val found = view.findViewMatching({ it.id == forwardId }, skip)
                        if (found != null || view == root) {
                            return found
                        }
                        // A parent that is not a View, such as the view hierarchy's root object,
                        // ends the climb with null.
                        val parent = view.parent as? View ?: break
                        skip = view
                        view = parent
                    }
                    return null
                }
            }
        } else if (view.id != View.NO_ID) {
            var skip: View? = null
            while (true) {
                // Each candidate is tested by running the forward search from it, so a backward
                // search performs one forward search for each view it visits.
                val found = view.findViewMatching(
                    { candidate -> candidate.findNextFocus(root, View.FOCUS_FORWARD) == focused },
                    skip,
                )
                if (found != null || view == root) {
                    return found
                }
                val parent = view.parent as? View ?: break
                skip = view
                view = parent
            }
            return null
        }
        return null
    }

    /**
     * Does the same as reportCollectedErrors but drops its boolean result.
     */
    @JvmStatic
    fun handleErrors(exception: Throwable, block: () -> List<Throwable>) {
        reportCollectedErrors(exception, block)
    }

    /**
     * Builds one scope from the list that s0.j_2.v returns for the x() of each type. No scopes
     * gives ci0.p_2.b, one scope is returned as it is, and two or more are combined under message
     * into ci0.b_2 and wrapped in ci0.x_2.
     */
    @JvmStatic
    fun createMemberScope(
        message: String,
        types: Collection<ji0.y_2>,
    ): ci0.q_2 {
        val scopes = s0.j_2.v(types.map { it.x() })
        val scope = when (scopes.size) {
            0 -> ci0.p_2.b
            1 -> scopes[0]
            else -> ci0.b_2(message, scopes.toTypedArray())
        }
        // Only the combined case is wrapped. Example: a list of three scopes yields ci0.x_2 around
        // a ci0.b_2 holding all three.
        if (scopes.size <= 1) {
            return scope
        }
        return ci0.x_2(scope)
    }

    /**
     * Builds a success snackbar event with the gift-card label, nulls for the other snackbar data
     * and a close action; each call returns a new event.
     */
    @JvmStatic
    fun createGiftCardSuccessMessage(): SnackbarEvent {
        val label = Label.of(R.string.checkout_add_gift_card_success_snackbar)
        return SnackbarEvent(
            SnackbarData(SnackbarType.SUCCESS, label, null, null),
            SnackbarAction.CLOSE,
            null,
        )
    }

    /**
     * The arguments are positional, so their order must match the ScreenState constructor: two
     * empty strings, two BASE display modes, a null, Sorting.DEFAULT, Status.ACTIVE, false and a
     * final null.
     */
    @JvmStatic
    fun createDefaultState(): ScreenState = ScreenState(
        "",
        "",
        DisplayMode.BASE,
        DisplayMode.BASE,
        null,
        Sorting.DEFAULT,
        Status.ACTIVE,
        false,
        null,
    )

    /**
     * Builds a multi-line text about a type: its string form, hash code and class name, then, for
     * each descriptor reached from i() through h_3(), its fqName and class name. Example: a chain
     * of two descriptors gives 3 + 2 × 2 = 7 lines.
     */
    @JvmStatic
    fun describeType(type: ji0.q0_2): String {
        val builder = StringBuilder()
        "type: $type".appendLine(builder)
        "hashCode: ${type.hashCode()}".appendLine(builder)
        "javaClass: ${type.javaClass.canonicalName}".appendLine(builder)

        var descriptor: tg0.l_2? = type.i()
        while (descriptor != null) {
            "fqName: ${uh0.h.c.w(descriptor)}".appendLine(builder)
            "javaClass: ${descriptor.javaClass.canonicalName}".appendLine(builder)
            descriptor = descriptor.h_3()
        }
        return builder.toString()
    }

    /**
     * Appends the receiver and then one '\n'. The builder is an argument rather than the receiver,
     * so this is called on the String.
     */
    @JvmStatic
    fun String.appendLine(builder: StringBuilder) {
        builder.append(this)
        builder.append('\n')
    }

    /**
     * Searches the receiver and its descendants depth-first in child order, testing each view
     * before its children, and returns the first view for which predicate is true.
     */
    @JvmStatic
    fun View.findViewMatching(predicate: (View) -> Boolean, skip: View?): View? {
        if (predicate(this)) {
            return this
        }

        if (this is ViewGroup) {
            for (index in 0 until childCount) {
                val child = getChildAt(index)
                // The skip view and everything below it are left out. skip is compared at every
                // level, so it is excluded wherever it sits in the tree.
                if (child != skip) {
                    val found = child.findViewMatching(predicate, skip)
                    if (found != null) {
                        return found
                    }
                }
            }
        }
        return null
    }

    /**
     * Turns a WebView request into a ld.z_2 holding the URL, main-frame flag, redirect flag,
     * gesture flag, method and the headers as a string from encodeToString. A null request gives a
     * value with every field null.
     */
    @JvmStatic
    fun WebResourceRequest?.toWebRequestInfo(): ld.z_2 {
        var requestHeaders: String? = null
        val isRedirect = this?.isRedirect
        val url = this?.url?.toString()
        val isForMainFrame = this?.isForMainFrame
        val hasGesture = this?.hasGesture()
        val method = this?.method
        val serializer = og.e_2.a
        val headers = this?.requestHeaders
        // Any Throwable from serialization is caught and passed to s0.b_2.p with a message, and
        // requestHeaders stays null, so a header map that fails to serialize does not stop the
        // request from being described.
        try {
            requestHeaders = og.e_2.a().encodeToString<Map<String?, String?>?>(headers)
        } catch (e: Throwable) {
            s0.b_2.p(
                com.selviren.mobile.sdk.activity.a_2.a(e, StringBuilder("Failed to serialize object to string: ")),
                null,
                6,
                serializer,
            )
        }
        return ld.z_2(url, isForMainFrame, isRedirect, hasGesture, method, requestHeaders)
    }

    /**
     * Reads the odd slot of the two-slot-per-character edge cache, which findOffsetInLine fills
     * with right edges. Example: index 5 with arrayStart 3 reads slot (5 - 3) * 2 + 1 = 5, the
     * right edge of the third character.
     */
    @JvmStatic
    fun FloatArray.getIndexedValue(index: Int, arrayStart: Int): Float {
        return this[(index - arrayStart) * 2 + 1]
    }

    /**
     * Returns the start and end offsets of the text that rect covers, or null when nothing
     * qualifies. It finds the first accepted grapheme from the top line downward and the last from
     * the bottom line upward, each through findOffsetInLine, and converts both to cursor
     * positions.
     */
    @JvmStatic
    fun getTextRangeInRect(
        l: s2.l_2,
        layout: Layout,
        layoutHelper: ab0.a_2,
        rect: RectF,
        granularity: Int,
        inclusionStrategy: r2.a_2,
    ): IntArray? {
        // Granularity 1 selects the de0.g_2 iterator. Any other value uses t2.b_2, which also gets
        // the paint on API 29 and later.
        val breakIterator: t2.c_2 = if (granularity == 1) {
            de0.g_2(l.f.text, 27, l.j(), false)
        } else {
            val text = l.f.text
            val paint = l.a
            if (Build.VERSION.SDK_INT >= 29) {
                t2.b_2(paint, text)
            } else {
                t2.b_2(text)
            }
        }

        // The start line is the one at rect.top, moved one line down when rect.top lies past
        // l.e(topLine); if that reaches l.g, null is returned.
        var topLine = layout.getLineForVertical(rect.top.toInt())
        if (rect.top > l.e(topLine)) {
            topLine++
            if (topLine >= l.g) return null
        }

        var bottomLine = layout.getLineForVertical(rect.bottom.toInt())
        if (bottomLine == 0 && rect.bottom < l.g(0)) return null

        var start =
            findOffsetInLine(l, layout, layoutHelper, topLine, rect, breakIterator, inclusionStrategy, true)
        while (start == -1 && topLine < bottomLine) {
            topLine++
            start = findOffsetInLine(l, layout, layoutHelper, topLine, rect, breakIterator, inclusionStrategy, true)
        }
        if (start == -1) return null

        var stop =
            findOffsetInLine(l, layout, layoutHelper, bottomLine, rect, breakIterator, inclusionStrategy, false)
        // The stop search moves upward but stops at the line where the start search ended, so stop
        // never comes from a line above start.
        while (stop == -1 && topLine < bottomLine) {
            bottomLine--
            stop = findOffsetInLine(l, layout, layoutHelper, bottomLine, rect, breakIterator, inclusionStrategy, false)
        }
        if (stop == -1) return null

        // breakIterators are indexed at character. Here we convert shift back from character index
        // to between character index, aka cursor position.
        return intArrayOf(breakIterator.l(start + 1), breakIterator.m(stop - 1))
    }

    /**
     * Climbs from this.o.o by following E()?.g until it is null, then returns O0() of the last
     * node's E.e cast to g2.k1_2. The !! operators throw NullPointerException on a null value, and
     * the cast throws if E.e has another type.
     */
    @JvmStatic
    fun g2.t0_2.findRootCoordinator(): g2.t0_2 {
        var node = this.o.o
        while (node.E()?.g != null) {
            node = node.E()!!.g!!
        }
        return (node.E.e as g2.k1_2).O0()!!
    }

    /**
     * Searches one line for the first (forward) or last (backward) grapheme that inclusionStrategy
     * accepts against rect, and returns its start or end offset. It returns -1 when the line is
     * empty or nothing is accepted. It caches character edges, splits the line into bidi runs and
     * walks them in run order, reversed when searching backward.
     */
    @JvmStatic
    fun findOffsetInLine(
        l: s2.l_2,
        layout: Layout,
        layoutHelper: ab0.a_2,
        line: Int,
        rect: RectF,
        breakIterator: t2.c_2,
        inclusionStrategy: r2.a_2,
        forward: Boolean
    ): Int {
        val lineTop = layout.getLineTop(line)
        val lineBottom = layout.getLineBottom(line)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)

        // An empty line has no characters to test, so it reports no match.
        if (lineStart == lineEnd) return -1

        // cache character's start and end edges, two entries per character
        val cacheSize = (lineEnd - lineStart) * 2
        // Each character takes two slots, with the left edge at the even index and the right edge
        // at the odd one. Example: a line from offset 10 to 14 uses 8 slots, and character 12
        // stores its left edge in slot 4 and its right edge in slot 5.
        val cache = FloatArray(cacheSize)
        val textLayout = l.f
        val start = textLayout.getLineStart(line)
        val end = l.f(line)
        // The x2.a_2.a call runs only when the cache is shorter than the character range that is
        // about to be filled.
        if (cacheSize < (end - start) * 2) {
            x2.a_2.a("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2")
        }
        val charBounds = n2.j_2(l)

        val isLtrLine = textLayout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT
        var cacheIndex = 0
        for (offset in start until end) {
            val isRtlChar = textLayout.isRtlCharAt(offset)
            val left: Float
            val right: Float
            // Which boundary of the character is stored as left and which as right depends on both
            // the line and the character direction. The four cases give offset and offset + 1 in
            // swapped roles, so left always lands in the even slot.
            if (isLtrLine && !isRtlChar) {
                left = charBounds.a(offset, false, false, true)
                right = charBounds.a(offset + 1, true, true, true)
            } else if (isLtrLine && isRtlChar) {
                right = charBounds.a(offset, false, false, false)
                left = charBounds.a(offset + 1, true, true, false)
            } else if (isRtlChar) {
                right = charBounds.a(offset, false, false, true)
                left = charBounds.a(offset + 1, true, true, true)
            } else {
                left = charBounds.a(offset, false, false, false)
                right = charBounds.a(offset + 1, true, true, false)
            }
            cache[cacheIndex] = left
            cache[cacheIndex + 1] = right
            cacheIndex += 2
        }

        val bidiLayout = layoutHelper.a as Layout
        val lineStartPos = bidiLayout.getLineStart(line)
        val lineEndPos = bidiLayout.getLineEnd(line)
        val paragraphIndex = layoutHelper.o(lineStartPos, false)
        val paragraphStart = layoutHelper.p(paragraphIndex)
        val bidi = layoutHelper.h(paragraphIndex)

        // createLineBidi takes offsets relative to the paragraph, so the line bounds are shifted
        // by paragraphStart here, and the run bounds are shifted back by lineStartPos below.
        val lineBidi = bidi?.createLineBidi(lineStartPos - paragraphStart, lineEndPos - paragraphStart)

        val bidiRuns = if (lineBidi != null) {
            Array(lineBidi.runCount) {
                // odd run levels are right-to-left
                s2.f_2(
                    lineBidi.getRunStart(it) + lineStartPos,
                    lineBidi.getRunLimit(it) + lineStartPos,
                    lineBidi.getRunLevel(it) % 2 == 1
                )
            }
        } else {
            // Without a bidi object the whole line is one run, whose direction is that of its
            // first character.
            arrayOf(s2.f_2(lineStartPos, lineEndPos, bidiLayout.isRtlCharAt(lineStartPos)))
        }

        // Forward searches runs from first to last and backward from last to first, so the first
        // run in that order with an accepted grapheme decides the result.
        val runIndices = if (forward) bidiRuns.indices else bidiRuns.indices.reversed()
        for (runIndex in runIndices) {
            val run = bidiRuns[runIndex]
            val isRtlRun = run.c
            val runStart = run.a
            val runEnd = run.b
            // For a right-to-left run the left edge comes from its last character and the right
            // edge from its first; for a left-to-right run it is the other way round.
            val runLeft = if (isRtlRun) cache[(runEnd - 1 - lineStart) * 2] else cache[(runStart - lineStart) * 2]
            val runRight = if (isRtlRun) {
                cache.getIndexedValue(runStart, lineStart)
            } else {
                cache.getIndexedValue(runEnd - 1, lineStart)
            }
            var result = -1
            if (forward) {
                // Runs lying wholly left or right of rect are skipped. When rect starts at or
                // before the run's leading edge, the search begins at runStart; otherwise the
                // binary search below finds the character at rect's leading side.
                if (runRight >= rect.left && runLeft <= rect.right) {
                    val firstIndex = if (!isRtlRun && rect.left <= runLeft || isRtlRun && rect.right >= runRight) {
                        runStart
                    } else {
                        var high = runEnd
                        var low = runStart
                        // Example for a left-to-right run from 0 to 8, lineStart 0, left edges 0,
                        // 10, 20, 30, 40 and rect.left 35: mid 4 reads 40 and sets high to 4, mid
                        // 2 reads 20 and sets low to 2, mid 3 reads 30 and sets low to 3, so
                        // firstIndex is 3, the character that contains x 35.
                        while (high - low > 1) {
                            val mid = (high + low) / 2
                            val position = cache[(mid - lineStart) * 2]
                            if (!isRtlRun && position > rect.left || isRtlRun && position < rect.right) {
                                high = mid
                            } else {
                                low = mid
                            }
                        }
                        if (isRtlRun) high else low
                    }
                    var graphemeEnd = breakIterator.m(firstIndex)
                    if (graphemeEnd != -1) {
                        var graphemeStart = breakIterator.l(graphemeEnd)
                        // Grapheme bounds are clamped to the run, so the rectangles below read
                        // edges only from this run's characters.
                        if (graphemeStart < runEnd) {
                            if (graphemeStart < runStart) graphemeStart = runStart
                            if (graphemeEnd > runEnd) graphemeEnd = runEnd
                            // The candidate rectangle spans the full line height, from getLineTop
                            // to getLineBottom; only its left and right change as the walk moves.
                            val graphemeRect = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                            // walk the graphemes of the run until one is accepted by the strategy
                            while (true) {
                                graphemeRect.left = if (isRtlRun) {
                                    cache[(graphemeEnd - 1 - lineStart) * 2]
                                } else {
                                    cache[(graphemeStart - lineStart) * 2]
                                }
                                graphemeRect.right = if (isRtlRun) {
                                    cache.getIndexedValue(graphemeStart, lineStart)
                                } else {
                                    cache.getIndexedValue(graphemeEnd - 1, lineStart)
                                }
                                if (inclusionStrategy.invoke(graphemeRect, rect)) {
                                    // A forward search returns the start offset of the accepted
                                    // grapheme, which the caller later turns into a cursor
                                    // position.
                                    result = graphemeStart
                                    break
                                }
                                // The walk stops at the end of the run or when the iterator
                                // returns -1; result then stays -1, so the next run is tried.
                                graphemeStart = breakIterator.h(graphemeStart)
                                if (graphemeStart == -1 || graphemeStart >= runEnd) {
                                    break
                                }
                                graphemeEnd = breakIterator.m(graphemeStart)
                                if (graphemeEnd > runEnd) graphemeEnd = runEnd
                            }
                        }
                    }
                }
            } else {
                if (runRight >= rect.left && runLeft <= rect.right) {
                    // The backward search mirrors the forward one. It starts at the run's last
                    // character when rect reaches past the run's trailing edge; otherwise it
                    // binary-searches against rect.right for a left-to-right run or rect.left for
                    // a right-to-left one.
                    val lastIndex = if (!isRtlRun && rect.right >= runRight || isRtlRun && rect.left <= runLeft) {
                        runEnd - 1
                    } else {
                        var high = runEnd
                        var low = runStart
                        while (high - low > 1) {
                            val mid = (high + low) / 2
                            val position = cache[(mid - lineStart) * 2]
                            if (!isRtlRun && position > rect.right || isRtlRun && position < rect.left) {
                                high = mid
                            } else {
                                low = mid
                            }
                        }
                        if (isRtlRun) high else low
                    }
                    var graphemeStart = breakIterator.l(lastIndex + 1)
                    if (graphemeStart != -1) {
                        var graphemeEnd = breakIterator.m(graphemeStart)
                        if (graphemeEnd > runStart) {
                            if (graphemeStart < runStart) graphemeStart = runStart
                            if (graphemeEnd > runEnd) graphemeEnd = runEnd
                            val graphemeRect = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                            // walk the graphemes of the run backwards until one is accepted by the strategy
                            while (true) {
                                graphemeRect.left = if (isRtlRun) {
                                    cache[(graphemeEnd - 1 - lineStart) * 2]
                                } else {
                                    cache[(graphemeStart - lineStart) * 2]
                                }
                                graphemeRect.right = if (isRtlRun) {
                                    cache.getIndexedValue(graphemeStart, lineStart)
                                } else {
                                    cache.getIndexedValue(graphemeEnd - 1, lineStart)
                                }
                                if (inclusionStrategy.invoke(graphemeRect, rect)) {
                                    // A backward search returns the end offset of the accepted
                                    // grapheme, which getTextRangeInRect reduces by one before
                                    // converting it.
                                    result = graphemeEnd
                                    break
                                }
                                graphemeEnd = breakIterator.r(graphemeEnd)
                                // The walk stops at the start of the run or when the iterator
                                // returns -1; result stays -1, so the previous run is tried.
                                if (graphemeEnd == -1 || graphemeEnd <= runStart) {
                                    break
                                }
                                graphemeStart = breakIterator.l(graphemeEnd)
                                if (graphemeStart < runStart) graphemeStart = runStart
                            }
                        }
                    }
                }
            }
            if (result >= 0) {
                return result
            }
        }
        return -1 // when no match found
    }

    /**
     * Supplies the values a countdown shows. With a date, a DatePickerFormatter is created once,
     * fed the current time, and its info flow is read. Without a date, or while that flow holds
     * null, a zeroed DateInfo with both flags false is built.
     */
    @JvmStatic
    @Composable
    fun rememberDateRange(
        style: Style,
        date: Date?,
        endDate: Date,
        selected: Boolean
    ): DateInfo {
        var info: DateInfo? = null
        if (date != null) {
            val scope = rememberCoroutineScope()
            // remember has no key, so the formatter keeps the date, endDate and selected of its
            // first composition; later values passed here do not reach it.
            val formatter = remember { DatePickerFormatter(scope, date, endDate, selected) }
            val now = Date()
            // Each recomposition launches one more update on Dispatchers.IO with the time read
            // just above, and the new info arrives through the flow collected below.
            formatter.coroutineScope.launch(Dispatchers.IO) {
                formatter.update(now)
            }
            info = formatter.info.collectAsState().value
        }
        if (info == null) {
            // FieldStyle gives the TIME kind, and every other style, TextStyleHolder included,
            // gives DATE; the kind is then passed to each DateTextFormatter call below.
            val kind = when (style) {
                is FieldStyle -> DateKind.TIME
                is TextStyleHolder -> DateKind.DATE
                else -> DateKind.DATE
            }
            // All four values are formatted from 0L. The hours and minutes calls also receive
            // endDate, and the hours call also receives selected.
            info = DateInfo(
                false,
                false,
                DateTextFormatter.format(DateTextFormatter.days(kind, 0L)),
                DateTextFormatter.format(DateTextFormatter.hours(kind, 0L, endDate, selected)),
                DateTextFormatter.format(DateTextFormatter.minutes(kind, 0L, endDate)),
                DateTextFormatter.format(DateTextFormatter.seconds(kind, 0L)),
            )
        }
        return info
    }
}
