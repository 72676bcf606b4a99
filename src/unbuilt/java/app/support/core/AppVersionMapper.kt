/*
 * Collects static helpers in the companion of an abstract class: Compose wrappers that paint the
 * system bar areas, URL string helpers, type argument chain builders, an image scale factor, batch
 * HTTP JSON response parsing, a cached device GUID, a font metadata reader, model mappers and a
 * transaction runner. For the bars, SystemBarsHost picks a wrapper by the state's type;
 * ThemedSystemBars and ThemeSystemBars build a CustomSystemBarsState and delegate to
 * CustomSystemBars. responsesFromStream parses the stream once, wraps a single-request reply to
 * look like a batch, and hands each entry to responseFromObject. The device GUID sits in a static
 * field that is filled under a lock and persisted to shared preferences.
 */
package app.support.core

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import appearance.SystemBarsAppearance
import app.version.AppVersion
import app.cart2.CartId
import app.cart4.CartResponse
import app.carousel.CmsPageMapper
import com.facebook.AccessToken
import com.facebook.FacebookRequestError
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.valvotra.api.model.APICartResponse
import com.valvotra.modivoapp.lib.storage.model.config.DbAppVersion
import com.valvotra.modivoapp.lib.storage.model.market.DbMarketService
import db.AppDatabaseImpl
import app.logging.LogCategory
import logging.Logger
import app.progress.MarketService
import app.progress.MarketServiceType
import marketkeys.MarketServiceKeys
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import pricemapping.PriceCartMapper
import storemapping.StoreCartMapper
import systembars.CustomSystemBarsState
import systembars.HiddenSystemBarsState
import systembars.SystemBarsState
import systembars.ThemedSystemBarsState
import app.ui.theme.LocalThemeTokens
import themevalues.LocalThemeValues
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.AbstractList
import java.util.Date
import java.util.UUID
import kotlin.math.max
import kotlin.math.min

/**
 * Subclasses supply describe(), and toString returns it while variant is 0; any other variant
 * falls back to the default Object text. variant is a val initialised to 0, so in this class
 * toString returns describe().
 */
abstract class AppVersionMapper {
    @JvmField
    val variant: Int = 0

    abstract fun describe(): String

    override fun toString(): String = when (variant) {
        0 -> describe()
        else -> super.toString()
    }

    companion object {
        @Composable
        @JvmStatic
        fun ThemedSystemBars(
            systemBarsState: ThemedSystemBarsState,
            content: @Composable () -> Unit,
        ) {
            // Both colours come from the current theme's elevation tokens, so they follow the
            // active theme rather than anything in the passed state.
            val statusBarColor = LocalThemeTokens.current.currentElevations
                .systemBars()
                .statusBar()
            val navigationBarColor = LocalThemeTokens.current.currentElevations
                .systemBars()
                .navigationBar()
            // The last argument (applyPadding) is true, so the content is always padded on this
            // path.
            CustomSystemBars(
                customClassicState = CustomSystemBarsState(
                    statusBarColor,
                    navigationBarColor,
                    false,
                    !za.n_2.I(),
                    true,
                ),
                content = content,
            )
        }

        @Composable
        @JvmStatic
        fun ThemeSystemBars(
            systemBarsState: SystemBarsState,
            content: @Composable () -> Unit,
        ) {
            // Only the navigation colour and the padding flag come from the passed state; the
            // status colour still comes from the theme tokens.
            val customSystemBarsState = CustomSystemBarsState(
                LocalThemeTokens.current.currentElevations
                    .systemBars()
                    .statusBar(),
                systemBarsState.navigationBarColor(),
                !za.n_2.I(),
                !za.n_2.I(),
                systemBarsState.applyPadding,
            )
            CustomSystemBars(
                customClassicState = customSystemBarsState,
                content = content,
            )
        }

        @Composable
        @JvmStatic
        fun CustomSystemBars(
            customClassicState: CustomSystemBarsState,
            content: @Composable () -> Unit,
        ) {
            // The window call runs only while the composition-local flag is false, and it requires
            // the view's context to be an Activity: any other context makes this hard cast throw.
            if (!h2.j2.a.current) {
                val context = LocalView.current.context
                za.g_2.W((context as Activity).window, false)
            }
            // Both bars are set transparent so the coloured halves drawn below show through them;
            // the state controls only whether each bar uses dark icons.
            val systemUiController = rememberSystemUiController()
            systemUiController.setStatusBarColor(
                color = Color.Transparent,
                darkIcons = customClassicState.darkStatusBarIcons,
            )
            systemUiController.setNavigationBarColor(
                color = Color.Transparent,
                darkIcons = customClassicState.darkNavigationBarIcons,
            )

            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Upper half shows the status bar color, lower half the navigation bar color.
                Column(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // Both halves use weight(1f), so each takes half the height: on an 800 px tall
                    // screen each half is 400 px, placing the status colour behind the top edge
                    // and the navigation colour behind the bottom edge.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .background(
                                color = customClassicState.statusBarColor,
                                shape = RectangleShape,
                            ),
                    )

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .background(
                                color = customClassicState.navigationBarColor,
                                shape = RectangleShape,
                            ),
                    )
                }

                var contentModifier = a0.p1_2.f(a0.p1_2.g(Modifier.fillMaxSize()))
                // With applyPadding set, the result of za.j_2.u replaces the modifier; a null
                // result keeps the unpadded modifier rather than dropping it.
                if (customClassicState.applyPadding) {
                    contentModifier = za.j_2.u(contentModifier, a0.q1_2(0)) ?: contentModifier
                }

                // Drawn after the Column in the same Box, so the content sits on top of the two
                // coloured halves.
                Box(
                    modifier = contentModifier,
                ) {
                    content()
                }
            }
        }

        @Composable
        @JvmStatic
        fun SystemBarsInsetSpacer(
            modifier: Modifier = Modifier,
            extraInset: Dp? = null,
        ) {
            // Height is the theme inset plus the optional extra: an inset of 24.dp with extraInset
            // 8.dp gives 32.dp, and a null extraInset gives 24.dp.
            val themeValues = LocalThemeValues.current
            Spacer(
                modifier = modifier
                    .fillMaxWidth()
                    .height(
                        height = if (extraInset != null) themeValues.inset + extraInset else themeValues.inset,
                    ),
            )
        }

        @Composable
        @JvmStatic
        fun SystemBarsHost(
            systemBarsState: SystemBarsAppearance,
            content: @Composable () -> Unit,
        ) {
            // Branches are tried top to bottom, so a state that matches more than one listed type
            // takes the first matching branch.
            when (systemBarsState) {
                HiddenSystemBarsState -> DarkSystemBars(
                    content = content,
                )

                is ThemedSystemBarsState -> ThemedSystemBars(
                    systemBarsState = systemBarsState,
                    content = content,
                )

                is SystemBarsState -> ThemeSystemBars(
                    systemBarsState = systemBarsState,
                    content = content,
                )

                is CustomSystemBarsState -> CustomSystemBars(
                    customClassicState = systemBarsState,
                    content = content,
                )
            }
        }

        @Composable
        @JvmStatic
        fun DarkSystemBars(
            content: @Composable () -> Unit,
        ) {
            // Unlike CustomSystemBars this uses a safe cast, so a non-Activity context just skips
            // the window call. Both bars become transparent with light icons and no background or
            // padding is drawn.
            val context = LocalView.current.context
            val activity = context as? Activity
            val window = activity?.window
            if (window != null) {
                za.g_2.W(window, false)
            }
            val systemUiController = rememberSystemUiController()
            systemUiController.setStatusBarColor(
                color = Color.Transparent,
                darkIcons = false,
            )
            systemUiController.setNavigationBarColor(
                color = Color.Transparent,
                darkIcons = false,
            )

            content()
        }

        /**
         * Appends "&" when the string already holds a "?", otherwise "?": "a?x=1" with ("y","2")
         * gives "a?x=1&y=2", and "a" gives "a?y=2". The value is inserted as given without
         * encoding, and a null value returns the string unchanged.
         */
        @JvmStatic
        fun String.withQueryParameter(key: String, value: String?): String =
            if (value != null) {
                "$this${if (contains("?")) "&" else "?"}$key=$value"
            } else {
                this
            }

        /**
         * Splits the type's m0() arguments along a chain of classifiers: each step takes
         * classifier.k().size arguments from startIndex and recurses with classifier.h_3() from
         * endIndex. With k() sizes 1 then 2 over three arguments, the first link gets index 0 and
         * the next gets indexes 1 and 2.
         */
        @JvmStatic
        fun buildTypeChain(type: ji0.c0_2, classifier: tg0.j_2?, startIndex: Int): r2.r0_2? {
            // A null classifier, or one for which li0.l_2.f is true, yields null; this also ends
            // the recursion.
            if (classifier == null || li0.l_2.f(classifier)) {
                return null
            }
            val endIndex = classifier.k().size + startIndex
            if (!classifier.f()) {
                // On this path a count mismatch calls vh0.f_2.o, yet the remaining arguments from
                // startIndex to the end are still returned.
                if (endIndex != type.m0().size) {
                    vh0.f_2.o(classifier)
                }
                return r2.r0_2(classifier, type.m0().subList(startIndex, type.m0().size), null)
            }
            val arguments = type.m0().subList(startIndex, endIndex)
            // The safe cast turns any h_3() that is not a tg0.j_2 into null, which the next call
            // returns as the end of the chain.
            return r2.r0_2(classifier, arguments, buildTypeChain(type, classifier.h_3() as? tg0.j_2, endIndex))
        }

        @JvmStatic
        fun allTypeParameters(classifier: tg0.j_2): List<tg0.v0_2> {
            val declared = classifier.k()
            // When f() is false and h_3() is not a tg0.b_2, the declared list is returned without
            // looking at enclosing scopes.
            if (!classifier.f() && classifier.h_3() !is tg0.b_2) {
                return declared
            }
            val parentParameters = vi0.p_2.p(
                vi0.p_2.k(
                    vi0.p_2.i(vi0.q_2(zh0.e_2.k(classifier), tg0.s_2.d), tg0.s_2.e),
                    tg0.s_2.f,
                ),
            )
            // The outer parameters come from the first element of zh0.e_2.k(classifier) that is a
            // tg0.f_2; when none is found the list is empty.
            val outerClass = zh0.e_2.k(classifier).firstOrNull { it is tg0.f_2 } as tg0.i_2?
            val outerParameters = outerClass?.q()?.parameters ?: emptyList()
            // With nothing inherited, the original k() list is returned unchanged.
            if (parentParameters.isEmpty() && outerParameters.isEmpty()) {
                return classifier.k()
            }
            // Each inherited parameter is rewrapped with declared.size as its base, and the result
            // lists the declared parameters first, then parent ones, then outer ones.
            val inherited = (parentParameters + outerParameters).map { parameter ->
                tg0.e_2(parameter, classifier, declared.size)
            }
            return declared + inherited
        }

        @JvmStatic
        fun sizeMultiplier(
            srcWidth: Int,
            srcHeight: Int,
            dstWidth: Int,
            dstHeight: Int,
            scale: g9.g_2,
        ): Double {
            // The per-axis ratio is dst over src. For src 200x100 and dst 100x100 the ratios are
            // 0.5 and 1.0: ordinal 0 returns the larger (1.0), ordinal 1 the smaller (0.5).
            // Division is in Double, so a zero source side yields Infinity or NaN instead of
            // throwing.
            val widthPercent = dstWidth.toDouble() / srcWidth
            val heightPercent = dstHeight.toDouble() / srcHeight
            return when (scale.ordinal) {
                0 -> max(widthPercent, heightPercent)
                1 -> min(widthPercent, heightPercent)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Builds one ya.a0_2 per request, in request order, all sharing the connection and a
         * FacebookRequestError made from the same error.
         */
        @JvmStatic
        fun errorResponses(
            requests: AbstractList<ya.x_2>,
            connection: HttpURLConnection?,
            error: ya.m_2?,
        ): ArrayList<ya.a0_2> =
            requests.mapTo(ArrayList(requests.size)) { request ->
                ya.a0_2(request, connection, FacebookRequestError(error))
            }

        @JvmStatic
        @Throws(JSONException::class)
        fun responseFromObject(
            request: ya.x_2,
            connection: HttpURLConnection?,
            result: Any,
            batchResult: Any?,
        ): ya.a0_2 {
            // Each batch entry is expected to be a JSONObject holding "code" and "body". A null
            // entry falls through to the JSONObject.NULL branch, and any other non-object throws
            // ya.m_2.
            var value = result
            if (result is JSONObject) {
                var error: FacebookRequestError? = null
                try {
                    // Without a "code" key no error is built, and the body is handled on the
                    // success path below.
                    if (result.has("code")) {
                        val statusCode = result.getInt("code")
                        val body = yb.l0_2.W(result, "body", "FACEBOOK_NON_JSON_RESULT")
                        if (body != null && body is JSONObject) {
                            var hasError = false
                            var errorType: String? = null
                            var errorMessage: String? = null
                            var errorCode = -1
                            var subErrorCode = -1
                            var userMessage: String? = null
                            var userTitle: String? = null
                            var isTransient = false
                            // Two error shapes are read: a nested "error" object, or flat
                            // error_code, error_msg and error_reason keys. The flat shape sets no
                            // user message, title or transient flag, and absent codes default to
                            // -1.
                            if (body.has("error")) {
                                val errorObject = yb.l0_2.W(body, "error", null) as JSONObject?
                                errorType = errorObject?.optString("type", null)
                                errorMessage = errorObject?.optString("message", null)
                                errorCode = errorObject?.optInt("code", -1) ?: -1
                                subErrorCode = errorObject?.optInt("error_subcode", -1) ?: -1
                                userMessage = errorObject?.optString("error_user_msg", null)
                                userTitle = errorObject?.optString("error_user_title", null)
                                isTransient = errorObject?.optBoolean("is_transient", false) ?: false
                                hasError = true
                            } else if (body.has("error_code") || body.has("error_msg") || body.has("error_reason")) {
                                errorType = body.optString("error_reason", null)
                                errorMessage = body.optString("error_msg", null)
                                errorCode = body.optInt("error_code", -1)
                                subErrorCode = body.optInt("error_subcode", -1)
                                hasError = true
                            }
                            if (hasError) {
                                error = FacebookRequestError(
                                    statusCode,
                                    errorCode,
                                    subErrorCode,
                                    errorType,
                                    errorMessage,
                                    userTitle,
                                    userMessage,
                                    batchResult,
                                    null,
                                    isTransient,
                                )
                            }
                        }
                        // A status outside 200 to 299 with no parsed error still yields a generic
                        // error. For example, code 404 with a body lacking error keys gives an
                        // error with status 404 and error and subcode -1, while code 200 gives no
                        // error.
                        if (error == null && (statusCode > 299 || 200 > statusCode)) {
                            if (result.has("body")) {
                                yb.l0_2.W(result, "body", "FACEBOOK_NON_JSON_RESULT") as JSONObject?
                            }
                            error = FacebookRequestError(
                                statusCode,
                                -1,
                                -1,
                                null,
                                null,
                                null,
                                null,
                                batchResult,
                                null,
                                false,
                            )
                        }
                    }
                } catch (e: JSONException) {
                    // A JSONException while reading the error discards any partly built error, so
                    // the entry continues down the success path.
                    error = null
                }

                val requestError = error
                if (requestError != null) {
                    io.sentry.android.core.z0_2.b("ya.a0", requestError.toString())
                    // Code 190 drops the current token, except subcode 493 which re-issues it with new dates.
                    if (requestError.b == 190) {
                        // Token handling runs only when request.a is non-null and equals
                        // s8.a_2.r().
                        val token = request.a
                        if (token != null && token == s8.a_2.r()) {
                            val tokenManager = ya.f_2.f
                            if (requestError.c != 493) {
                                tokenManager.c().c(null, true)
                            } else {
                                val currentToken = s8.a_2.r()
                                // The replacement runs only when s8.a_2.r() returns a token whose
                                // field a is not before now. A null token makes the let yield
                                // null, which is not false, so nothing is replaced.
                                if (currentToken?.let { Date().after(it.a) } == false) {
                                    val current = tokenManager.c().c
                                    if (current != null) {
                                        // Copies every field of the token manager's current token
                                        // except the two Date arguments, which are set to the
                                        // present time.
                                        val refreshed = AccessToken(
                                            current.e,
                                            current.h,
                                            current.i,
                                            current.b,
                                            current.c,
                                            current.d,
                                            current.f,
                                            Date(),
                                            Date(),
                                            current.j,
                                        )
                                        tokenManager.c().c(refreshed, true)
                                    }
                                }
                            }
                        }
                    }
                    // An error entry returns here, so its body is never read as a result.
                    return ya.a0_2(request, connection, requestError)
                }

                // A JSONObject body keeps both its text and the object, a JSONArray body is passed
                // as the array, and any other body is treated as JSONObject.NULL.
                val body = yb.l0_2.W(result, "body", "FACEBOOK_NON_JSON_RESULT")
                if (body is JSONObject) {
                    return ya.a0_2(request, connection, body.toString(), body)
                }
                if (body is JSONArray) {
                    return ya.a0_2(request, connection, null, body, null)
                }
                value = JSONObject.NULL
            }
            // Reached with a non-JSONObject entry such as a string or number; unless it is JSON
            // null it throws, and responsesFromStream turns that into an error response for the
            // entry.
            if (value !== JSONObject.NULL) {
                throw ya.m_2("Got unexpected object type in response, class: " + value.javaClass.simpleName)
            }
            return ya.a0_2(request, connection, value.toString(), null)
        }

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun responsesFromStream(
            stream: InputStream?,
            connection: HttpURLConnection?,
            requests: ya.z_2,
        ): ArrayList<ya.a0_2> {
            // The whole stream is read into one string before parsing, and only the first JSON
            // value is taken from it.
            val responseString = yb.l0_2.o0(stream)
            xx.b_2.g(
                ya.c0_2.INCLUDE_RAW_RESPONSES,
                "Response",
                "Response (raw)\n  Size: %d\n  Response:\n%s\n",
                responseString.length,
                responseString,
            )
            val resultObject = JSONTokener(responseString).nextValue()
            val size = requests.c.size
            val responses = ArrayList<ya.a0_2>(size)
            var result: Any = resultObject
            // A single request gets a bare reply, so it is wrapped as [{"body": reply, "code":
            // HTTP status}] to follow the same batch path as several requests.
            if (size == 1) {
                val request = requests[0]
                try {
                    val singleResult = JSONObject()
                    singleResult.put("body", resultObject)
                    singleResult.put("code", connection!!.responseCode)
                    val wrapped = JSONArray()
                    result = wrapped
                    wrapped.put(singleResult)
                } catch (e: JSONException) {
                    // If wrapping fails, an error response is recorded and result reverts to the
                    // raw parsed value.
                    responses.add(ya.a0_2(request, connection, FacebookRequestError(e)))
                    result = resultObject
                } catch (e: IOException) {
                    responses.add(ya.a0_2(request, connection, FacebookRequestError(e)))
                    result = resultObject
                }
            }
            // The batch path requires exactly one entry per request: three requests with a
            // two-element array fall through to the exception below.
            if (result is JSONArray && result.length() == size) {
                val length = result.length()
                for (index in 0 until length) {
                    val request = requests[index]
                    try {
                        val item = result.get(index)
                        // The whole parsed reply is passed as the batch result for every entry,
                        // and per-entry failures become error responses so one bad entry does not
                        // drop the others.
                        responses.add(responseFromObject(request, connection, item, resultObject))
                    } catch (e: JSONException) {
                        responses.add(ya.a0_2(request, connection, FacebookRequestError(e)))
                    } catch (e: ya.m_2) {
                        responses.add(ya.a0_2(request, connection, FacebookRequestError(e)))
                    }
                }
                xx.b_2.g(
                    ya.c0_2.REQUESTS,
                    "Response",
                    "Response\n  Id: %s\n  Size: %d\n  Responses:\n%s\n",
                    requests.b,
                    responseString.length,
                    responses,
                )
                return responses
            }
            throw ya.m_2("Unexpected number of results")
        }

        /**
         * Returns null after logging when decoding fails, for example on a malformed escape such
         * as "%zz"; a "+" decodes to a space.
         */
        @JvmStatic
        fun String.urlDecoded(): String? =
            runCatching { URLDecoder.decode(this, Charsets.UTF_8.name()) }
                .getOrElse { error ->
                    Logger.logError("Invalid uri passed to decode! URI: $this", error, LogCategory.ALL)
                    null
                }

        /**
         * URLEncoder writes spaces as "+", so they are replaced with "%20": "a b" becomes "a%20b".
         * A literal "+" in the input was already encoded as "%2B", so the replace leaves it alone.
         */
        @JvmStatic
        fun String.urlEncoded(): String =
            URLEncoder.encode(this, Charsets.UTF_8.name()).replace("+", "%20")

        @JvmStatic
        fun anonymousAppDeviceGuid(context: Context): String {
            // Loaded from preferences once; created and stored when missing.
            if (za.l_2.a() == null) {
                // The second null check inside the lock keeps two threads that both saw null from
                // each creating and storing a different GUID.
                synchronized(za.l_2.c()) {
                    if (za.l_2.a() == null) {
                        val storedGuid = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                            .getString("anonymousAppDeviceGUID", null)
                        // Each write to za.l_2.e is skipped when dc.a_2.b returns true for the
                        // class, and any Throwable from the write is passed to dc.a_2.a instead of
                        // escaping.
                        if (!dc.a_2.b(za.l_2::class.java)) {
                            try {
                                za.l_2.e = storedGuid
                            } catch (e: Throwable) {
                                dc.a_2.a(za.l_2::class.java, e)
                            }
                        }
                        if (za.l_2.a() == null) {
                            // A new GUID is "XZ" followed by a 36-character random UUID, 38
                            // characters in total, and it is saved under the same preferences key
                            // it was read from.
                            val newGuid = "XZ" + UUID.randomUUID()
                            if (!dc.a_2.b(za.l_2::class.java)) {
                                try {
                                    za.l_2.e = newGuid
                                } catch (e: Throwable) {
                                    dc.a_2.a(za.l_2::class.java, e)
                                }
                            }
                            context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                                .putString("anonymousAppDeviceGUID", za.l_2.a()).apply()
                        }
                    }
                }
            }
            // Throws IllegalStateException if the field is still null, for example when both gated
            // writes were skipped.
            return checkNotNull(za.l_2.a())
        }

        @JvmStatic
        fun String.queryParameters(): Map<String, String> =
            substringAfter("?", "")
                .takeUnless { it.isBlank() }
                ?.split("&")
                ?.associate { parameter ->
                    if (parameter.contains("=")) {
                        // Splits at the first "=" and decodes only the value, so "x?a=1&b&c=%20"
                        // gives a to "1", b to "" and c to a space. An undecodable value becomes
                        // "", a repeated key keeps its last value, and a string with no "?" or a
                        // blank query gives an empty map.
                        parameter.substringBefore("=", "") to (parameter.substringAfter("=", "").urlDecoded() ?: "")
                    } else {
                        parameter to ""
                    }
                }
                ?: emptyMap()

        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): w4.b_2 {
            // The duplicate shares the bytes but has its own position and byte order, so the
            // caller's buffer is left untouched.
            val data = buffer.duplicate()
            data.order(ByteOrder.BIG_ENDIAN)
            (data as Buffer).position(data.position() + 4)
            // The count is masked as unsigned (0 to 65535), and more than 100 entries is rejected
            // before any scan.
            val tableCount = data.short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            (data as Buffer).position(data.position() + 6)
            var metaOffset = -1L
            // Each directory record is 16 bytes read as a tag int, 4 skipped bytes, an unsigned
            // offset and 4 more skipped bytes, so the loop advances 16 bytes per entry.
            for (tableIndex in 0 until tableCount) {
                val tag = data.int
                (data as Buffer).position(data.position() + 4)
                val offset = data.int.toLong() and 0xffffffffL
                (data as Buffer).position(data.position() + 4)
                // 'meta' table tag
                if (tag == 1835365473) {
                    metaOffset = offset
                    break
                }
            }
            if (metaOffset != -1L) {
                // The skip is measured from the current position, so the buffer lands exactly at
                // the table's offset.
                val skip = (metaOffset - data.position()).toInt()
                (data as Buffer).position(data.position() + skip)
                (data as Buffer).position(data.position() + 12)
                // After skipping 12 bytes, the group count is read as unsigned, and each group
                // record is 12 bytes: tag, offset and one discarded int.
                val groupCount = data.int.toLong() and 0xffffffffL
                var groupIndex = 0
                while (groupIndex < groupCount) {
                    val tag = data.int
                    val offset = data.int.toLong() and 0xffffffffL
                    data.int
                    // 'Emji' and 'emji' metadata tags
                    if (tag != 1164798569 && tag != 1701669481) {
                        groupIndex++
                        continue
                    }
                    (data as Buffer).position((offset + metaOffset).toInt())
                    val metadata = w4.b_2()
                    // From here reads are little-endian: root is the current position plus the int
                    // stored there, vtable is root minus the int at root, and c is the short at
                    // vtable.
                    data.order(ByteOrder.LITTLE_ENDIAN)
                    val root = data.position() + data.getInt(data.position())
                    metadata.d = data
                    metadata.a = root
                    val vtable = root - data.getInt(root)
                    metadata.b = vtable
                    metadata.c = (metadata.d as ByteBuffer).getShort(vtable).toInt()
                    return metadata
                }
            }
            // Reached when no matching table or no matching group record is found.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun DbMarketService.toMarketService(): MarketService {
            // Reverses toDbMarketService by resolving the stored name against the same
            // serviceNames map; a result that is not a MarketServiceType makes the cast throw.
            val type = za.n_2.t(service, MarketServiceKeys.serviceNames) as MarketServiceType
            return MarketService(type, status)
        }

        @JvmStatic
        fun DbAppVersion.toAppVersion(): AppVersion = AppVersion(version, versionName)

        @JvmStatic
        fun APICartResponse.toCartResponse(): CartResponse {
            // Nullable parts are mapped only when present, and store carts are mapped one for one
            // in their original order.
            val id = CartId(cartId.value)
            val price = priceCart?.let { PriceCartMapper.toPriceCart(it) }
            val quantity = cartQuantity.value
            val stores = storeCarts.map { StoreCartMapper.toStoreCart(it) }
            val emptyCartPage = emptyCartCmsPage?.let { CmsPageMapper.toLayoutData(it) }
            val addToCartSuccessPage = addToCartSuccessCmsPage?.let { CmsPageMapper.toLayoutData(it) }
            return CartResponse(id, price, quantity, stores, emptyCartPage, addToCartSuccessPage)
        }

        @JvmStatic
        fun AppVersion.toDbAppVersion(): DbAppVersion = DbAppVersion(version, versionName)

        @JvmStatic
        fun MarketService.toDbMarketService(): DbMarketService {
            // A type missing from serviceNames leaves name null, which makes the String cast below
            // throw.
            val name = MarketServiceKeys.serviceNames[type]
            za.j_2.O(name)
            return DbMarketService(name as String, enabled)
        }

        @JvmStatic
        fun runTransaction(database: s8.c_2, body: (s8.d_2) -> Any?) {
            val transacter = database as AppDatabaseImpl
            val driver = transacter.a_4 as u8.g_2
            val transactions = driver.b
            // The transaction already stored for the caller becomes the enclosing one, and only
            // the outermost transaction calls driver.f().Y().
            val enclosing = transactions.get() as u8.e_2?
            val transaction = u8.e_2(driver, enclosing)
            transactions.set(transaction)
            if (enclosing == null) {
                driver.f().Y()
            }
            // The enclosing transaction's h is read before the body runs and is passed on when the
            // transaction is finished.
            val outer = transaction.h
            var error: Throwable? = null
            var result: Any? = null
            try {
                result = body(s8.d_2())
                // f is set only when the body returns without throwing; a thrown error is caught
                // instead of propagated and handed with the result to transacter.A0 after
                // transaction.a().
                transaction.f = true
            } catch (e: Throwable) {
                error = e
            }
            transaction.a()
            transacter.A0(transaction, outer, error, result)
        }
    }
}
