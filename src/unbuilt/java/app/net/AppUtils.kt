/*
 * Collects static helpers for unrelated areas. They build and read report objects whose names join
 * a type prefix with a timestamp in seconds, and map API models to domain models and back. They
 * also fill an Android autofill ViewStructure from a semantics node, trim editor text for input
 * methods, and provide Compose pieces for buttons, carousels and host areas. The rest are thin
 * Canvas and EdgeEffect wrappers. No shared state exists apart from the mutable enabled flag, so
 * each helper works only on its arguments and on singletons such as LocalAppTheme,
 * AnalyticsTracker and the object returned by ya.s_2.a(). Report names must stay in step: the
 * prefixes chosen in buildErrorReport and the other builders are the ones loadReport matches to
 * recover the type.
 */
package app.net

import android.content.ClipData
import android.content.pm.PackageManager
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.RenderNode
import android.graphics.text.MeasuredText
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.view.inputmethod.EditorInfo
import android.widget.EdgeEffect
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.layout.g0_2
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.v1_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.account.AboutUsAction
import app.account.AccountMenuActionType
import app.account.AccountMenuMapper
import app.account.AccountMenuSection
import app.account.AccountMenuSectionItem
import app.account.AccountMenuAction
import app.account.ContactFormAction
import app.account.DeeplinkAction
import app.account.DiscountDetailsAction
import app.account.DiscountsAction
import app.account.FavoritesAction
import app.account.HelpAndContactAction
import app.account.HelpMyAccountAction
import app.account.LogoutAction
import app.account.NewsletterAction
import app.account.OrdersAction
import app.account.PersonalDataAction
import app.account.ReturnsAction
import app.account.SettingsAction
import analytics.tracking.AnalyticsTracker
import analytics.event.GenericInAppClick
import analytics.event.GenericInAppClose
import analytics.event.GenericInAppSeen
import app.api.AddressType
import app.checkout.AddressUsage
import checkout2.OrderHash
import app.cms2.CmsAppBanner
import app.cms2.CmsBannerWithSmallCarouselData
import app.cms2.CmsComponentType
import app.cms2.CmsSharedViewModel
import app.cms2.CmsSmallCarouselItemData
import app.cms2.SmallCarousel
import app.cms2.SmallCarouselViewModel
import app.deeplink.mapDeeplink
import app.filter.CategoryItemHolder
import app.filter.selection.flattenLeaves
import app.filter2.AggregatedFilterScreenState
import app.logging.Logger
import app.mapping.mapProductRating
import app.mapping.mapThemeImage
import app.review.ProductReview
import app.review.ProductReviews
import app.ui.button.BorderedButtonStyle
import app.ui.button.ButtonContent
import app.ui.button.ButtonStyle
import app.ui.button.ClickableButtonStyle
import app.ui.components.HorizontalSpace
import app.ui.text.AppText
import app.ui.theme.LocalAppTheme
import app.user.CompanyUserAddress
import app.user.PersonalUserAddress
import app.user.SocialLoginToken
import app.user.UserAddress
import com.valvotra.api.model.APIAccountMenuPageSection
import com.valvotra.api.model.APIOrderHash
import com.valvotra.api.model.APIProductReviewsResponse
import com.valvotra.api.model.APISsoToken
import com.valvotra.modivoapp.feature.productlisting.common.AggregatedFilterScreenArgs
import g2.j0_2
import g2.k1_2
import h2.m0_2
import h2.n1_2
import io.sentry.h3_2
import io.sentry.y0_2
import app.types2.g1_2
import app.types2.l0_2
import app.types2.r_2
import app.types2.y_2
import kotlin.jvm.internal.q_2
import kotlin.math.min
import kotlinx.coroutines.suspendCancellableCoroutine
import o2.t_2
import o2.x_2
import org.json.JSONArray
import java.io.File
import java.lang.reflect.Method

public object AppUtils {
    /**
     * A plain mutable field with no synchronization; nothing in this object reads it.
     */
    @JvmField
    public var enabled: Boolean = false

    @JvmStatic
    public fun isAvailable(): Boolean = OptionalFeature.isAvailable

    /**
     * Builds a new OptionalFeature on each call when OptionalFeature.isAvailable is true and
     * returns null otherwise, so callers branch on null instead of catching a failure.
     */
    @JvmStatic
    public fun createIfAvailable(): OptionalFeature? {
        if (OptionalFeature.isAvailable) {
            return OptionalFeature()
        }
        return null
    }

    /**
     * Builds the starting screen state from navigation args: the filter's id and label, then the
     * leaves of the applied filter tree as the selection, or an empty list when nothing is
     * applied, and finally an empty map.
     */
    @JvmStatic
    public fun toFilterScreenState(args: AggregatedFilterScreenArgs): AggregatedFilterScreenState {
        val appliedFilter = args.appliedFilter
        val items = if (appliedFilter != null) flattenLeaves(appliedFilter.items) else emptyList()
        val filter = args.filter
        return AggregatedFilterScreenState(
            filter.id,
            filter.label,
            items,
            emptyMap(),
        )
    }

    /**
     * Flattens the tree in pre-order, each node before its descendants, as (id, label) pairs.
     * Example: A with children B (which holds C) and D gives [A, B, C, D].
     */
    @JvmStatic
    public fun flattenFilterTree(item: CategoryItemHolder): ArrayList<Pair<Any, String>> {
        val self = Pair<Any, String>(item.id, item.label)
        // A child that repeats its parent's id is dropped, so a node listing itself among its own
        // items is neither emitted twice nor recursed into.
        val children = item.items.filterNot { it.id == item.id }
        val descendants = ArrayList<Pair<Any, String>>()
        for (child in children) {
            descendants.addAll(flattenFilterTree(child))
        }
        val result = arrayListOf(self)
        result.addAll(descendants)
        return result
    }

    /**
     * Takes the result of zh0.e_2.b over zh0.e_2.l(this) and ch0.e_2.d, indexes the map ch0.g_2.a
     * with zh0.e_2.g of that result, and returns b() of the entry found. Null comes back when
     * either lookup finds nothing.
     */
    @JvmStatic
    public fun wg0.k0_2.getBuiltinName(): String? {
        qg0.h.z(this)
        val overridden = zh0.e_2.b(zh0.e_2.l(this), ch0.e_2.d)
        if (overridden != null) {
            val name = (ch0.g_2.a as Map<*, *>)[zh0.e_2.g(overridden)] as sh0.f_2?
            if (name != null) {
                return name.b()
            }
        }
        return null
    }

    /**
     * Checks run cheapest first. A name outside ch0.g_2.d gives false at once, and
     * zh0.e_2.c(descriptor) found in ch0.g_2.c with an empty y() gives true. Otherwise the answer
     * is true only when qg0.h.z holds and some descriptor from i() passes the same test
     * recursively.
     */
    @JvmStatic
    public fun hasBuiltinOverride(callableMemberDescriptor: tg0.d_2): Boolean {
        if (!ch0.g_2.d.contains(callableMemberDescriptor.name)) {
            return false
        }
        if ((ch0.g_2.c as Iterable<*>).contains(zh0.e_2.c(callableMemberDescriptor)) &&
            callableMemberDescriptor.y().isEmpty()
        ) {
            return true
        }
        if (!qg0.h.z(callableMemberDescriptor)) {
            return false
        }
        val overriddenDescriptors = callableMemberDescriptor.i()
        return (overriddenDescriptors as Iterable<*>).any { hasBuiltinOverride(it as tg0.d_2) }
    }

    /**
     * Rebuilds a report from a file: the file name is stored in a and decides the type by prefix,
     * with Unknown for any other name. The remaining fields come from the JSON object returned for
     * that name.
     */
    @JvmStatic
    public fun loadReport(file: File): ac.c_2 {
        val report = ac.c_2()
        val name = file.name
        report.a = name
        report.b = when {
            name.startsWith("crash_log_") -> ac.a_2.CrashReport
            name.startsWith("shield_log_") -> ac.a_2.CrashShield
            name.startsWith("thread_check_log_") -> ac.a_2.ThreadCheck
            name.startsWith("analysis_log_") -> ac.a_2.Analysis
            name.startsWith("anr_log_") -> ac.a_2.AnrReport
            else -> ac.a_2.Unknown
        }
        val json = lg0.b_2.O0(name)
        // With no JSON the report keeps only its name and type. Missing keys fall back to 0 for
        // the timestamp and null for the strings and the feature array.
        if (json != null) {
            report.g = json.optLong("timestamp", 0L)
            report.d = json.optString("app_version", null)
            report.e = json.optString("reason", null)
            report.f = json.optString("callstack", null)
            report.c = json.optJSONArray("feature_names")
        }
        return report
    }

    /**
     * Builds an ANR report stamped with the current time. Its name has the form
     * anr_log_<seconds>.json so that loadReport maps it back to AnrReport.
     */
    @JvmStatic
    public fun buildAnrReport(cause: String?, callstack: String?): ac.c_2 {
        val report = ac.c_2()
        report.b = ac.a_2.AnrReport
        val context = ya.s_2.a()
        val packageName = context.packageName
        var versionName: String? = null
        // A package that cannot be found leaves the version null instead of failing the whole
        // report.
        try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            if (packageInfo != null) {
                versionName = packageInfo.versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        report.d = versionName
        report.e = cause
        report.f = callstack
        // Whole seconds are used, so 1234567 ms becomes 1234, and the same value goes into both g
        // and the name.
        val timestamp = System.currentTimeMillis() / 1000
        report.g = timestamp
        report.a = StringBuffer("anr_log_").append(timestamp.toString()).append(".json").toString()
        return report
    }

    /**
     * Builds a report of the given type from an optional throwable. Reason, call stack and name
     * prefix are all derived from the throwable and the type.
     */
    @JvmStatic
    public fun buildErrorReport(error: Throwable?, type: ac.a_2): ac.c_2 {
        val report = ac.c_2()
        report.b = type
        val context = ya.s_2.a()
        val packageName = context.packageName
        val versionName: String? = try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            packageInfo?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        report.d = versionName
        // The reason prefers the cause's toString over the error's own, and stays null when no
        // error is given.
        report.e = if (error == null) null else if (error.cause == null) error.toString() else error.cause.toString()
        var callstack: String? = null
        if (error != null) {
            val frames = JSONArray()
            var current: Throwable? = error
            var previous: Throwable? = null
            // Walks the cause chain and appends every stack frame of each throwable to one JSON
            // array, outermost first. The loop ends at a null cause or at a throwable that is its
            // own cause.
            while (current != null && current !== previous) {
                for (element in current.stackTrace) {
                    frames.put(element.toString())
                }
                previous = current
                current = current.cause
            }
            callstack = frames.toString()
        }
        report.f = callstack
        val timestamp = System.currentTimeMillis() / 1000
        report.g = timestamp
        // The prefix is chosen by the enum's declaration position, so reordering the constants of
        // ac.a_2 changes the names. Position 0 yields the literal Unknown with no underscore.
        // Example: position 3 at timestamp 1000 gives crash_log_1000.json.
        val prefix = when (type.ordinal) {
            1 -> "analysis_log_"
            2 -> "anr_log_"
            3 -> "crash_log_"
            4 -> "shield_log_"
            5 -> "thread_check_log_"
            else -> "Unknown"
        }
        report.a = StringBuffer().append(prefix).append(timestamp.toString()).append(".json").toString()
        return report
    }

    /**
     * Only type, timestamp, feature array and name are set; version, reason and call stack stay
     * unset.
     */
    @JvmStatic
    public fun buildAnalysisReport(features: JSONArray): ac.c_2 {
        val report = ac.c_2()
        report.b = ac.a_2.Analysis
        val timestamp = System.currentTimeMillis() / 1000
        report.g = timestamp
        report.c = features
        report.a = StringBuffer("analysis_log_").append(timestamp.toString()).append(".json").toString()
        return report
    }

    /**
     * Remembers one host per LocalView, so a different view gets a new host. The DisposableEffect
     * is keyed on that host, so its setup and disposal follow the host's lifetime.
     */
    @JvmStatic
    @Composable
    public fun rememberHostView(applyInsets: () -> Unit): n0.g_2 {
        val view = LocalView.current
        val host = remember(view) { n0.g_2(view, null, applyInsets) }
        @Suppress("UNCHECKED_CAST")
        DisposableEffect(host, n0.a_2(host, 3) as DisposableEffectScope.() -> DisposableEffectResult)
        return host
    }

    /**
     * Keeps one holder per content value and ties a DisposableEffect to it, so a new content value
     * both replaces the holder and restarts the effect.
     */
    @JvmStatic
    @Composable
    public fun rememberContentHolder(content: d1.b_2): p0.d_2 {
        val holder = remember(content) { p0.d_2(content) }
        @Suppress("UNCHECKED_CAST")
        DisposableEffect(holder, ia0.a_2(holder, 19) as DisposableEffectScope.() -> DisposableEffectResult)
        return holder
    }

    /**
     * Provides the holder built from n0.j_2.a through the given local to everything composed
     * inside the Box.
     */
    @JvmStatic
    @Composable
    public fun ProvidedHostArea(modifier: Modifier, local: v1_2, content: @Composable () -> Unit) {
        val anchor = remember { mutableStateOf<Any?>(null, a1_2.c) }
        val holder = rememberContentHolder(n0.j_2.a)
        CompositionLocalProvider(local.a(holder)) {
            Box(modifier) { content() }
        }
    }

    /**
     * Delegates directly to ViewHostAreaContent.
     */
    @JvmStatic
    @Composable
    public fun ViewHostArea(modifier: Modifier, content: @Composable () -> Unit) {
        ViewHostAreaContent(modifier, content)
    }

    /**
     * A remembered callback built from a state slot is handed to rememberHostView, and the
     * resulting host is provided through p0.i_2.b to the content.
     */
    @JvmStatic
    @Composable
    public fun ViewHostAreaContent(modifier: Modifier, content: @Composable () -> Unit) {
        val anchor = remember { mutableStateOf<Any?>(null, a1_2.c) }
        val onDismiss = remember { g0_2(anchor, 5) }
        @Suppress("UNCHECKED_CAST")
        val host = rememberHostView(onDismiss as () -> Unit)
        CompositionLocalProvider(p0.i_2.b.a(host)) {
            Box(modifier) { content() }
        }
    }

    /**
     * Fills one autofill node in three steps. The first step reads the node's own properties into
     * local flags and sets simple attributes at once. The second step merges descendants' configs
     * when required. The third reads text and the enabled state from the merged config and then
     * applies ids, type, hints, checked state, sensitivity, visibility and class name.
     */
    @JvmStatic
    public fun populateAutofillStructure(
        structure: ViewStructure,
        node: j0_2,
        viewId: AutofillId,
        parentPath: String,
        strategy: p2.a_2,
    ) {
        // The autofill type starts at 1 and is kept only when the node has a content data type or
        // is editable; the choice is made after both passes.
        var autofillType: Int? = 1
        var contentDataType: i1.c_2? = null
        var isEditable = false
        var toggleableState: q2.a_2? = null
        var contentType: i1.l_2? = null
        var selected: Boolean? = null
        var role: o2.h? = null
        var isPassword = false
        var maxTextLength: Int? = null
        var editableText: r2.h? = null
        // The property map stores its entries in groups of eight slots, with one metadata Long per
        // group and one byte of that Long per slot.
        val ownProperties = node.G()?.a
        if (ownProperties != null) {
            val keys = ownProperties.b
            val values = ownProperties.c
            val metadata = ownProperties.a
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var slot = metadata[group]
                    // Visits the occupied slots of each metadata group of the property map
                    if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // Eight slots are visited in every group but the last, where the
                        // expression yields 7; for lastIndex 2, groups 0 and 1 give 8 and group 2
                        // gives 7.
                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                        for (offset in 0 until count) {
                            // A slot byte below 128 has its high bit clear, which marks the slot
                            // as in use; its entry sits at group * 8 + offset in the keys and
                            // values arrays.
                            if ((slot and 0xffL) < 128L) {
                                val index = (group shl 3) + offset
                                val key = keys[index] as x_2
                                val value = values[index]
                                when (key) {
                                    t_2.r -> contentDataType = value as i1.c_2
                                    t_2.a -> {
                                        val description = (value as List<*>).firstOrNull() as String?
                                        if (description != null) {
                                            structure.setContentDescription(description)
                                        }
                                    }
                                    t_2.q -> contentType = value as i1.l_2
                                    t_2.E -> editableText = value as r2.h
                                    t_2.k -> structure.setFocused(value as Boolean)
                                    t_2.N -> maxTextLength = value as Int
                                    t_2.J -> isPassword = true
                                    t_2.x -> role = value as o2.h
                                    t_2.H -> selected = value as Boolean
                                    t_2.I -> toggleableState = value as q2.a_2
                                    o2.j_2.b -> structure.setClickable(true)
                                    o2.j_2.c -> structure.setLongClickable(true)
                                    o2.j_2.v -> structure.setFocusable(true)
                                    o2.j_2.j -> isEditable = true
                                }
                            }
                            // Shifting by 8 moves the next slot's byte into the low bits for the
                            // following test.
                            slot = slot shr 8
                        }
                        // A partial count can only occur in the last group, so stopping here ends
                        // the scan.
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastIndex) {
                        break
                    }
                    group++
                }
            }
        }
        // When the config's c flag is set and d is not, a copy made with b() absorbs the configs
        // of descendants. A child whose own c flag is set is skipped together with its subtree,
        // and a child whose d flag is set is merged without its children.
        var mergedConfig = node.G()
        if (mergedConfig != null && mergedConfig.c && !mergedConfig.d) {
            mergedConfig = mergedConfig.b()
            val stack = p.k0_2((node.p() as x0.b_2).a.c)
            stack.b(node.p())
            // Depth-first traversal on an explicit stack: each pass removes the top entry and
            // pushes that child's children when the child is to be descended into.
            while (stack.h()) {
                val child = stack.j(stack.b - 1) as j0_2
                val childConfig = child.G()
                if (childConfig != null && !childConfig.c) {
                    mergedConfig.g(childConfig)
                    if (!childConfig.d) {
                        stack.b(child.p())
                    }
                }
            }
        }
        // The second pass uses the merged config, so text and the disabled state of merged
        // descendants show up on this node.
        var textList: List<*>? = null
        val mergedProperties = mergedConfig?.a
        if (mergedProperties != null) {
            val keys = mergedProperties.b
            val values = mergedProperties.c
            val metadata = mergedProperties.a
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var slot = metadata[group]
                    if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                        for (offset in 0 until count) {
                            if ((slot and 0xffL) < 128L) {
                                val index = (group shl 3) + offset
                                val key = keys[index] as x_2
                                val value = values[index]
                                if (key == t_2.i) {
                                    structure.setEnabled(false)
                                } else if (key == t_2.A) {
                                    textList = value as List<*>
                                }
                            }
                            slot = slot shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastIndex) {
                        break
                    }
                    group++
                }
            }
        }
        // The virtual id falls back to -1 when node.E() is null, and that same id is used for both
        // setAutofillId and setId.
        val semanticsId: Int? = if (node.E() == null) null else node.b
        val virtualId = semanticsId ?: -1
        structure.setAutofillId(viewId, virtualId)
        structure.setId(virtualId, parentPath, null, null)
        // A node with neither a content data type nor editability gets type 2 only when it has a
        // toggleable state; otherwise no autofill type is set.
        if (contentDataType == null && !isEditable) {
            autofillType = if (toggleableState != null) 2 else null
        }
        if (autofillType != null) {
            structure.setAutofillType(autofillType)
        }
        if (contentType != null) {
            val hints = q_2.p(contentType)
            if (hints != null) {
                structure.setAutofillHints(hints)
            }
        }
        strategy.a.e(node.b, i1.m_2(structure, 0))
        if (selected != null) {
            structure.setSelected(selected)
        }
        // A toggleable state takes precedence: the node is checked only for q2.a_2.On. Without
        // one, the selected flag becomes the checked state unless the role's a equals 4.
        if (toggleableState != null) {
            structure.setCheckable(true)
            structure.setChecked(toggleableState == q2.a_2.On)
        } else if (selected != null && (role == null || role.a != 4)) {
            structure.setCheckable(true)
            structure.setChecked(selected)
        }
        // The node counts as sensitive if it carries the t_2.J property or its hints include the
        // first hint produced for i1.k_2.b.
        val passwordHint = q_2.p(i1.k_2.b).first() as String
        val hasPasswordHint = contentType != null && q_2.p(contentType).let { it != null && it.contains(passwordHint) }
        val isSensitive = isPassword || hasPasswordHint
        if (isSensitive) {
            structure.setDataIsSensitive(true)
        }
        structure.setVisibility(if (!(node.E.e as k1_2).Y0()) View.VISIBLE else View.INVISIBLE)
        // Each entry's b text is followed by a newline, so ["Hi", "There"] becomes "Hi\nThere\n",
        // and the node is reported as a TextView.
        if (textList != null) {
            val size = textList.size
            var text = ""
            for (i in 0 until size) {
                val annotated = textList[i] as r2.h
                text = text + annotated.b + '\n'
            }
            structure.setText(text)
            structure.setClassName("android.widget.TextView")
        }
        // The role-based class name applies only to nodes without children and replaces TextView.
        // EditText, set below, overrides both because it is written last.
        if ((node.p() as x0.b_2).isEmpty() && role != null) {
            val className = m0_2.x(role.a)
            if (className != null) {
                structure.setClassName(className)
            }
        }
        if (isEditable) {
            structure.setClassName("android.widget.EditText")
            // setMaxTextLength exists on ViewStructure only from API 28, hence the level check.
            if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
                structure.setMaxTextLength(maxTextLength)
            }
            if (editableText != null) {
                structure.setAutofillValue(AutofillValue.forText(editableText.b))
            }
            // Only editable sensitive nodes get the input type value 129.
            if (isSensitive) {
                structure.setInputType(129)
            }
        }
    }

    /**
     * Same as replaceFlexibleArguments, but the caller has to pass the annotations explicitly.
     */
    @JvmStatic
    public fun y_2.replaceArguments(newArguments: List<*>, newAnnotations: ug0.h): y_2 {
        return replaceFlexibleArguments(newArguments, newAnnotations)
    }

    @JvmStatic
    @JvmOverloads
    public fun y_2.replaceFlexibleArguments(
        newArguments: List<*>,
        newAnnotations: ug0.h = getAnnotations(),
    ): y_2 {
        // Returns the receiver unchanged when there are no new arguments, or the same argument
        // list, and the annotations are the identical object, which avoids allocating a new type.
        if ((newArguments.isEmpty() || newArguments === m0()) && newAnnotations === getAnnotations()) {
            return this
        }
        // An empty ug0.l_2 annotations value is swapped for ug0.g_2.a before building the new
        // attributes.
        val attributes = io.sentry.config.a_2.F(
            q0(),
            if (newAnnotations is ug0.l_2 && newAnnotations.isEmpty()) ug0.g_2.a else newAnnotations,
        )
        val unwrapped: g1_2 = w0()
        // An r_2 has both b and c rewritten with the same arguments and attributes and is rebuilt
        // through ji0.c_2.b. A ji0.c0_2 is rewritten directly, and any other unwrapped kind
        // throws.
        return when (unwrapped) {
            is r_2 -> ji0.c_2.b(
                unwrapped.b.replaceArgumentsAndAttributes(newArguments, attributes),
                unwrapped.c.replaceArgumentsAndAttributes(newArguments, attributes),
            )
            is ji0.c0_2 -> unwrapped.replaceArgumentsAndAttributes(newArguments, attributes)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @JvmStatic
    @JvmOverloads
    public fun ji0.c0_2.replaceArgumentsAndAttributes(
        newArguments: List<*> = m0(),
        newAttributes: l0_2 = q0(),
    ): ji0.c0_2 {
        // No new arguments together with identical attributes returns the receiver. No new
        // arguments but other attributes only swaps the attributes through B0_2.
        if (newArguments.isEmpty() && newAttributes === q0()) return this
        if (newArguments.isEmpty()) return B0_2(newAttributes)
        // An li0.i_2 is rebuilt from its own fields with the new argument list. Every other type
        // goes through ji0.c_2.k with its t0() and u0() values.
        if (this is li0.i_2) {
            return li0.i_2(b, c, d, newArguments, f, *g)
        }
        return ji0.c_2.k(newArguments, newAttributes, t0(), u0())
    }

    /**
     * Delegates to ji0.c_2.h, passing false as the second argument.
     */
    @JvmStatic
    public fun makeNotNullable(type: g1_2): g1_2 = ji0.c_2.h(type, false)

    /**
     * Throws IllegalStateException through error() when the unwrapped type is not a ji0.c0_2.
     */
    @JvmStatic
    public fun y_2.asSimpleType(): ji0.c0_2 {
        val unwrapped = w0()
        return (unwrapped as? ji0.c0_2) ?: error("This is should be simple type: $this")
    }

    /**
     * Joins the method name, its parameter types converted one by one and wrapped in parentheses
     * with no separator, and the converted return type.
     */
    @JvmStatic
    public fun jvmSignature(method: Method): String {
        val name = method.name
        @Suppress("UNCHECKED_CAST")
        val parameters = method.parameterTypes.joinToString(
            separator = "",
            prefix = "(",
            postfix = ")",
            transform = ng0.f_2.h_2 as (Class<*>) -> CharSequence,
        )
        return name + parameters + zg0.c_2.b(method.returnType)
    }

    /**
     * Returns at once when b().a(STARTED) is already true. Otherwise it suspends until the
     * observer built from the continuation resumes it.
     */
    @JvmStatic
    public suspend fun androidx.lifecycle.p_2.awaitLifecycleStarted() {
        if (b().a(androidx.lifecycle.o_2.STARTED)) {
            return
        }
        // The observer is stored before suspending so that the finally block can pass it to c(...)
        // both after a normal resume and after cancellation.
        var observer: androidx.lifecycle.v_2? = null
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val startObserver = j9.c_2(continuation)
                observer = startObserver
                a(startObserver)
            }
        } finally {
            observer?.let { c(it) }
        }
    }

    /**
     * Maps -1 to RESULT_OK and 0 to RESULT_CANCELED; any other code, such as 5, comes back as its
     * decimal text "5".
     */
    @JvmStatic
    public fun resultCodeToString(resultCode: Int): String {
        if (resultCode != -1) {
            if (resultCode != 0) {
                return resultCode.toString()
            }
            return "RESULT_CANCELED"
        }
        return "RESULT_OK"
    }

    /**
     * The event constructors take the id before the name, which is the reverse of this method's
     * parameter order; the same holds for the close and seen variants.
     */
    @JvmStatic
    public fun trackInAppClick(inAppName: String?, inAppId: String?, placement: String?, target: String?) {
        AnalyticsTracker.track(GenericInAppClick(inAppId, inAppName, placement, target))
    }

    @JvmStatic
    public fun trackInAppClose(inAppName: String?, inAppId: String?, placement: String?, target: String?) {
        AnalyticsTracker.track(GenericInAppClose(inAppId, inAppName, placement, target))
    }

    @JvmStatic
    public fun trackInAppSeen(inAppName: String?, inAppId: String?, placement: String?, target: String?) {
        AnalyticsTracker.track(GenericInAppSeen(inAppId, inAppName, placement, target))
    }

    /**
     * From API 30 the work goes to b4.a_2.g. Below that, the surrounding text and selection are
     * written into the extras by hand, limited to 2048 characters.
     */
    @JvmStatic
    public fun setInitialSurroundingText(info: EditorInfo, text: CharSequence) {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 30) {
            b4.a_2.g(info, text)
            return
        }
        if (sdk >= 30) {
            b4.a_2.g(info, text)
            return
        }
        // The selection may be stored reversed, so start and end are put in ascending order first.
        val initialSelStart = info.initialSelStart
        val initialSelEnd = info.initialSelEnd
        val start = if (initialSelStart > initialSelEnd) initialSelEnd else initialSelStart
        val end = if (initialSelStart <= initialSelEnd) initialSelEnd else initialSelStart
        val length = text.length
        // A selection that is negative or extends past the text stores null text with selection
        // 0..0.
        if (start >= 0 && end <= length) {
            val inputClass = info.inputType and 0xfff
            // Input classes whose low 12 bits equal 129, 225 or 18 never receive surrounding text.
            if (inputClass != 129 && inputClass != 225 && inputClass != 18) {
                if (length <= 2048) {
                    setSurroundingText(info, text, start, end)
                    return
                }
                // A selection longer than 1024 characters is dropped from the copy, and the before
                // and after parts are joined directly around it.
                val selectionLength = end - start
                val keptSelection = if (selectionLength > 1024) 0 else selectionLength
                val textAfter = text.length - end
                val budget = 2048 - keptSelection
                // The text after the selection gets the budget left once the text before has taken
                // up to 80 percent of it. Example: length 3000 with the caret at 1500 gives budget
                // 2048, 1500 characters before and 548 after, so from is 0 and the slice is
                // 0..2048.
                var afterCount = min(textAfter, budget - min(start, (budget * 0.8).toInt()))
                var beforeCount = min(start, budget - afterCount)
                var from = start - beforeCount
                // Dropping a leading low surrogate or a trailing high surrogate keeps the slice
                // from splitting a surrogate pair.
                if (Character.isLowSurrogate(text[from])) {
                    from++
                    beforeCount--
                }
                if (Character.isHighSurrogate(text[end + afterCount - 1])) {
                    afterCount--
                }
                // The offsets are relative to the slice: the selection begins at beforeCount and
                // ends at beforeCount plus the kept selection length.
                val selectionEnd = beforeCount + keptSelection
                val total = selectionEnd + afterCount
                setSurroundingText(
                    info,
                    if (keptSelection != selectionLength) {
                        TextUtils.concat(
                            text.subSequence(from, from + beforeCount),
                            text.subSequence(end, afterCount + end),
                        )
                    } else {
                        text.subSequence(from, total + from)
                    },
                    beforeCount,
                    selectionEnd,
                )
                return
            }
            setSurroundingText(info, null, 0, 0)
            return
        }
        setSurroundingText(info, null, 0, 0)
    }

    /**
     * Writes the text, selection head and selection end under the EditorInfoCompat extras keys,
     * which lets input methods read them on older API levels.
     */
    @JvmStatic
    public fun setSurroundingText(info: EditorInfo, text: CharSequence?, selectionHead: Int, selectionEnd: Int) {
        // The extras Bundle is created on first use so that the puts below have somewhere to
        // write.
        if (info.extras == null) {
            info.extras = Bundle()
        }
        // A non-null text is copied into a new SpannableStringBuilder; null is stored as null
        // under the key.
        val builder = if (text != null) SpannableStringBuilder(text) else null
        info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder)
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
    }

    /**
     * The mapping follows the enum's declaration order, so reordering the AddressUsage constants
     * changes the API type sent.
     */
    @JvmStatic
    public fun AddressUsage.toApiAddressType(): AddressType = when (ordinal) {
        0 -> AddressType.SHIPPING
        1 -> AddressType.BILLING
        2 -> AddressType.BOTH
        else -> throw NoWhenBranchMatchedException()
    }

    @JvmStatic
    public fun OrderHash.toApi(): APIOrderHash = APIOrderHash(hash)

    @JvmStatic
    public fun SocialLoginToken.toApi(): APISsoToken = APISsoToken(token)

    @JvmStatic
    public fun toClipEntry(data: ClipData): n1_2 = n1_2(data)

    /**
     * Rating and review info pass through, and each API review is copied field by field into a
     * ProductReview with the order of the list preserved.
     */
    @JvmStatic
    public fun APIProductReviewsResponse.toDomain(): ProductReviews {
        val rating = mapProductRating(productRating)
        val reviewList = reviews.map { review ->
            ProductReview(
                review.author,
                review.text,
                review.rate,
                review.date,
                review.translated,
                review.originalText,
                review.originalLanguage,
            )
        }
        return ProductReviews(rating, reviewList, productReviewsInfo)
    }

    /**
     * Turns an API menu section into a domain section. Items whose action cannot be built are
     * logged and left out, so the result may hold fewer items than the input.
     */
    @JvmStatic
    public fun APIAccountMenuPageSection.toAccountMenuSection(mapper: AccountMenuMapper): AccountMenuSection {
        val sectionId = id
        val sectionTitle = title
        val mappedItems = ArrayList<AccountMenuSectionItem>()
        for (item in items) {
            val action = item.action
            // The action string must equal an enum constant's name exactly; any other value maps
            // to null.
            val actionType = AccountMenuActionType.entries.firstOrNull { it.name == action.value }
            val menuAction: AccountMenuAction? = when (actionType) {
                null -> {
                    // Unknown actions are logged and dropped here instead of failing the whole
                    // section.
                    Logger.log(6, "${item.action.value} is not supported", null)
                    null
                }
                AccountMenuActionType.HelpAndContact -> {
                    val section = mapper.helpAndContactSection
                    if (section != null) {
                        HelpAndContactAction(section)
                    } else {
                        Logger.log(2, "HelpAndContact section is required", null)
                        null
                    }
                }
                AccountMenuActionType.HelpMyAccount -> {
                    val section = mapper.helpMyAccountSection
                    if (section != null) {
                        HelpMyAccountAction(section)
                    } else {
                        Logger.log(2, "HelpMyAccount section is required", null)
                        null
                    }
                }
                AccountMenuActionType.AboutUs -> {
                    val section = mapper.aboutUsSection
                    if (section != null) {
                        AboutUsAction(section)
                    } else {
                        Logger.log(2, "AboutUs section is required", null)
                        null
                    }
                }
                // The Discounts action wraps a nested section with the fixed id sectionDiscounts.
                // It contains one item per discount, each with no icon, a details action and no
                // login restriction.
                AccountMenuActionType.Discounts -> {
                    val text = item.text
                    val discountItems = mapper.discounts.map { discount ->
                        AccountMenuSectionItem(discount.id, discount.title, null, DiscountDetailsAction(discount), false)
                    }
                    DiscountsAction(AccountMenuSection("sectionDiscounts", text, discountItems))
                }
                AccountMenuActionType.Deeplink -> {
                    val actionDeeplink = item.actionDeeplink
                    // Deeplink items need both a link value and a successful mapDeeplink result;
                    // if either is missing the item is dropped.
                    val deeplink = if (actionDeeplink != null) mapDeeplink(actionDeeplink) else null
                    if (deeplink != null) {
                        DeeplinkAction(deeplink)
                    } else {
                        Logger.log(2, "Deeplink is required", null)
                        null
                    }
                }
                AccountMenuActionType.Orders -> OrdersAction
                AccountMenuActionType.Returns -> ReturnsAction
                AccountMenuActionType.Favorites -> FavoritesAction
                AccountMenuActionType.PersonalData -> PersonalDataAction
                AccountMenuActionType.Settings -> SettingsAction
                AccountMenuActionType.Newsletter -> NewsletterAction
                AccountMenuActionType.ContactForm -> ContactFormAction(null)
                AccountMenuActionType.Logout -> LogoutAction
            }
            // The icon is mapped only when present, and a missing logged-in-only flag defaults to
            // false.
            val sectionItem = if (menuAction != null) {
                val icon = item.icon
                val availableOnlyForLoggedInUser = item.isAvailableOnlyForLoggedInUser
                AccountMenuSectionItem(
                    item.id,
                    item.text,
                    if (icon != null) mapThemeImage(icon) else null,
                    menuAction,
                    availableOnlyForLoggedInUser ?: false,
                )
            } else {
                null
            }
            if (sectionItem != null) {
                mappedItems.add(sectionItem)
            }
        }
        return AccountMenuSection(sectionId, sectionTitle, mappedItems)
    }

    /**
     * Personal addresses format only the postal address, while company addresses also receive the
     * VAT id label.
     */
    @JvmStatic
    public fun UserAddress.formatAddress(vatIdLabel: String): String = when (this) {
        is PersonalUserAddress -> address.postalAddress.format()
        is CompanyUserAddress -> address.format(vatIdLabel)
    }

    /**
     * Lays the items out in one horizontally scrolling row. Every item is as tall as the tallest,
     * because the row's height is measured with IntrinsicSize.Max.
     */
    @JvmStatic
    @Composable
    public fun SmallCarouselItemsRow(
        dataItems: List<CmsSmallCarouselItemData>,
        itemContent: @Composable (Int, CmsSmallCarouselItemData) -> Unit,
    ) {
        Row(
            modifier = Modifier
                .background(LocalAppTheme.current.colors.surface.color)
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .padding(vertical = LocalAppTheme.current.spacing.rowVertical)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(LocalAppTheme.current.spacing.itemGap),
            verticalAlignment = Alignment.Top,
        ) {
            // Spacers at both ends scroll along with the items, so the first and last item keep
            // their edge gap. spacedBy also adds the item gap next to each spacer.
            HorizontalSpace(LocalAppTheme.current.spacing.edgeGap)
            dataItems.forEachIndexed { index, item ->
                itemContent(index, item)
            }
            HorizontalSpace(LocalAppTheme.current.spacing.edgeGap)
        }
    }

    /**
     * Draws the container with ButtonContent inside it; the text argument is never passed to it.
     */
    @JvmStatic
    @Composable
    public fun AppButton(
        style: ButtonStyle,
        onClick: () -> Unit,
        modifier: Modifier,
        text: String = "",
        useWidePadding: Boolean,
    ) {
        ButtonContainer(style, onClick, useWidePadding, modifier) {
            ButtonContent(style, useWidePadding)
        }
    }

    /**
     * Builds the clipped, colored and optionally clickable, bordered box that every button shares.
     * The content is centered in a row sized to its widest child.
     */
    @JvmStatic
    @Composable
    public fun ButtonContainer(
        style: ButtonStyle,
        onClick: () -> Unit,
        useWidePadding: Boolean,
        modifier: Modifier,
        content: @Composable RowScope.() -> Unit,
    ) {
        val shape = RoundedCornerShape(LocalAppTheme.current.shapes.control.cornerRadius)
        val height = LocalAppTheme.current.sizes.buttonHeight
        // Clipping comes before background and clickable, so both the fill and the ripple stay
        // inside the rounded shape.
        var buttonModifier = modifier.height(height).clip(shape).background(style.backgroundColor)
        // Only clickable styles respond to taps and show a ripple; other styles render a
        // non-interactive box.
        if (style is ClickableButtonStyle) {
            buttonModifier = buttonModifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = style.rippleColor),
                role = Role.Button,
                onClick = onClick,
            )
        }
        if (style is BorderedButtonStyle) {
            buttonModifier = buttonModifier.border(style.borderWidth, style.borderColor, shape)
        }
        // Padding is applied after clickable, so the padded area still counts as part of the touch
        // target.
        val horizontalPadding = if (useWidePadding) {
            LocalAppTheme.current.spacing.buttonHorizontalWide
        } else {
            LocalAppTheme.current.spacing.buttonHorizontal
        }
        Row(
            modifier = buttonModifier.padding(horizontal = horizontalPadding).width(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }

    @JvmStatic
    @Composable
    public fun ButtonIcon(style: ClickableButtonStyle, modifier: Modifier = Modifier) {
        val size = LocalAppTheme.current.sizes.iconSize
        val painter = painterResource(style.iconRes)
        val tint = style.iconTint
        Image(
            painter = painter,
            contentDescription = null,
            modifier = modifier.size(size),
            colorFilter = if (tint != null) ColorFilter.tint(tint) else null,
        )
    }

    /**
     * softWrap is false, so text with no explicit line breaks stays on one line and is cut with an
     * ellipsis; maxLines 2 matters only for text with explicit breaks.
     */
    @JvmStatic
    @Composable
    public fun ButtonLabel(style: ClickableButtonStyle, text: String, modifier: Modifier) {
        val textStyle = LocalAppTheme.current.typography.button
        AppText(
            text = text,
            modifier = modifier,
            color = style.textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2,
            style = textStyle,
        )
    }

    /**
     * The banner is shown only when present and is tagged with the V2 carousel component type; the
     * carousel is always shown below it.
     */
    @JvmStatic
    @Composable
    public fun BannerWithSmallCarousel(
        data: CmsBannerWithSmallCarouselData,
        sharedViewModel: CmsSharedViewModel,
        carouselViewModel: SmallCarouselViewModel,
    ) {
        Column {
            val banner = data.banner
            if (banner != null) {
                CmsAppBanner(
                    banner,
                    sharedViewModel,
                    componentType = CmsComponentType.CmsAppBannerWithSmallCarouselV2,
                )
            }
            SmallCarousel(carouselViewModel)
        }
    }

    /**
     * Returns a signal only when the signal's stability level is allowed by the required level and
     * the version check passes; otherwise null is returned.
     */
    @JvmStatic
    public fun createSignalIfSupported(
        requiredStabilityLevel: qc.a_2,
        signalFingerprintingInfo: oc.v_2,
        signalFactory: () -> oc.w_2,
    ): oc.w_2? {
        val stabilityLevel = signalFingerprintingInfo.c
        // Stability position 0 always passes. Position 1 needs a required position of at least 1,
        // and position 2 needs a required position of exactly 2.
        when (stabilityLevel.ordinal) {
            0 -> Unit
            1 -> when (requiredStabilityLevel.ordinal) {
                0 -> return null
                1, 2 -> Unit
                else -> throw NoWhenBranchMatchedException()
            }
            2 -> when (requiredStabilityLevel.ordinal) {
                0, 1 -> return null
                2 -> Unit
                else -> throw NoWhenBranchMatchedException()
            }
            else -> throw NoWhenBranchMatchedException()
        }
        val added = signalFingerprintingInfo.a
        val removed = signalFingerprintingInfo.b
        // 3 is the number of the required version lc.a_2.V_3
        if (3 >= added.a && (removed == null || 3 < removed.a)) {
            return signalFactory()
        }
        return null
    }

    /**
     * Handles only the type and timestamp fields and returns true when a field was consumed. Any
     * other name returns false, leaving that field to the caller.
     */
    @JvmStatic
    public fun deserializeRRWebField(
        event: io.sentry.rrweb.b_2,
        name: String,
        reader: h3_2,
        logger: y0_2,
    ): Boolean {
        if (name != "type") {
            if (name != "timestamp") {
                return false
            }
            event.b = reader.nextLong()
            return true
        }
        val type = reader.o0(logger, io.sentry.protocol.g0_2(2)) as io.sentry.rrweb.c_2
        io.sentry.util.o_2.b(type, "")
        event.a = type
        return true
    }

    /**
     * This method and the Canvas wrappers below call platform methods that exist only from API 29,
     * so callers must check the SDK level before using them.
     */
    @JvmStatic
    public fun enableZ(canvas: Canvas) {
        canvas.enableZ()
    }

    @JvmStatic
    public fun disableZElevation(canvas: Canvas) {
        canvas.disableZ()
    }

    @JvmStatic
    public fun drawRenderNode(canvas: Canvas, node: RenderNode) {
        canvas.drawRenderNode(node)
    }

    @JvmStatic
    public fun drawColorWithMode(canvas: Canvas, i: Int, mode: BlendMode?) {
        canvas.drawColor(i, mode)
    }

    @JvmStatic
    public fun drawColorLong(canvas: Canvas, l: Long) {
        canvas.drawColor(l)
    }

    @JvmStatic
    public fun drawColorLongWithMode(canvas: Canvas, l: Long, mode: BlendMode?) {
        canvas.drawColor(l, mode)
    }

    @JvmStatic
    public fun drawTextRun(
        canvas: Canvas, st: MeasuredText, start: Int, end: Int,
        contextStart: Int, contextEnd: Int, x: Float, y: Float,
        isRtl: Boolean, paint: Paint,
    ) {
        canvas.drawTextRun(st, start, end, contextStart, contextEnd, x, y, isRtl, paint)
    }

    @JvmStatic
    public fun drawDoubleRoundRect(
        canvas: Canvas, outer: RectF, outerRadii: FloatArray, inner: RectF, innerRadii: FloatArray,
        paint: Paint,
    ) {
        canvas.drawDoubleRoundRect(outer, outerRadii, inner, innerRadii, paint)
    }

    @JvmStatic
    public fun drawDoubleRoundRectRadii(
        canvas: Canvas,
        outer: RectF,
        outerRx: Float,
        outerRy: Float,
        inner: RectF,
        innerRx: Float,
        innerRy: Float,
        paint: Paint,
    ) {
        canvas.drawDoubleRoundRect(outer, outerRx, outerRy, inner, innerRx, innerRy, paint)
    }

    /**
     * The distance is read only from API 31; older levels always report 0.
     */
    @JvmStatic
    public fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
        return if (Build.VERSION.SDK_INT >= 31) {
            androidx.core.widget.c_2.b(edgeEffect)
        } else {
            0.0f
        }
    }

    /**
     * From API 31 the consumed pull comes from the platform. On older levels the pull is still
     * applied, and the full pullDistance is returned as if all of it was consumed.
     */
    @JvmStatic
    public fun onEdgePull(edgeEffect: EdgeEffect, pullDistance: Float, displacement: Float): Float {
        return if (Build.VERSION.SDK_INT >= 31) {
            androidx.core.widget.c_2.c(edgeEffect, pullDistance, displacement)
        } else {
            androidx.core.widget.b_2.a(edgeEffect, pullDistance, displacement)
            pullDistance
        }
    }
}
