/*
 * A set of static helpers kept in the companion object of an abstract class. They cover several
 * areas: parsing Set-Cookie headers into cookie objects (parseAll relies on parseExpires, which
 * relies on findTokenEnd), and passing text translation requests and responses to and from
 * semantics nodes (applyTranslationResponses calls invokeTranslationCallbacks directly on the main
 * thread). Several composables share one pattern of change bitmasks and restart lambdas, and
 * TitleRow and AccountSettingsScreen embed LabelText and AnimatedVisibilityBox. The rest are
 * anchor searches over float maps, JVM signature strings built through toJvmType, and small View,
 * Context and Configuration utilities. Apart from the mutable attributeSet field, the helpers hold
 * no state between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.bumptech.glide

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.PathMeasure
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.LongSparseArray
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.translation.TranslationRequestValue
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.semantics.SemanticsConfiguration
import com.valvotra.api.model.APICmsAnalyticsTag
import com.valvotra.api.model.APICmsMainCategorySwitcherList
import com.valvotra.api.model.APICmsMainCategorySwitcherListItem
import com.valvotra.api.model.APIDeliveryPointDetails
import com.valvotra.api.model.APIDeliveryPointsResponse
import com.valvotra.api.model.APILogo
import com.valvotra.api.model.APIPinDetails
import com.valvotra.thesign.resources.Label
import checkout2.DeliveryPointsResponse
import checkout2.PinDetails
import kotlin.coroutines.CoroutineContext
import okhttp3.internal.publicsuffix.PublicSuffixDatabase
import pl.jaltavik.eobuwieapp.R
import java.util.Collections
import java.util.GregorianCalendar
import java.util.Locale
import java.util.function.Consumer

/**
 * Subclasses supply currentValue and update; no helper in the companion calls either one.
 */
abstract class ComposeViewUtils {
  abstract fun currentValue(): Long

  abstract fun update()

  companion object {
    // Exposed to Java as a plain mutable static field through @JvmField, so it is shared across
    // the whole process and starts out null.
    @JvmField
    var attributeSet: AttributeSet? = null

    // Packs the drag position into one Long: the raw float bits of x go in the high 32 bits and
    // those of y in the low 32. holder.b must be a DragEvent, or the cast throws
    // ClassCastException.
    @JvmStatic
    fun packDragEventPosition(holder: gz.g_2): Long {
      val event = holder.b as DragEvent
      val x = event.x
      val y = event.y
      // Masking y with 0xffffffffL stops sign extension. For y = -1.0f (bits 0xBF800000), toLong
      // alone gives 0xFFFFFFFFBF800000, and the OR would overwrite every x bit. With the mask, x =
      // 1.0f and y = -1.0f pack to 0x3F800000BF800000.
      return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
          (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
    }

    @JvmStatic
    fun getDelegate(task: oj0.c_2<*>): pj0.h<*> {
      return task.c
    }

    // Passes the exception to every handler in dj0.f_2.a in turn. A handler that throws does not
    // stop the loop: its failure goes at once to the current thread's uncaught exception handler,
    // and the next handler still runs. At the end the original exception always reaches the
    // uncaught handler, even when every handler succeeded.
    @JvmStatic
    fun handleCoroutineException(exception: Throwable, context: CoroutineContext) {
      for (handler in dj0.f_2.a as Collection<yi0.b0_2>) {
        try {
          handler.p(exception, context)
        } catch (handlerException: Throwable) {
          val cause: Throwable
          // When a handler rethrows the very same instance, that instance is reported as is, so
          // the exception is never wrapped in or paired with itself.
          if (exception === handlerException) {
            cause = exception
          } else {
            cause = RuntimeException("Exception while trying to handle coroutine exception", handlerException)
            of0.f_2.a(cause, exception)
          }
          val currentThread = Thread.currentThread()
          currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, cause)
        }
      }

      // Any failure inside this extra call is swallowed, so the final report to the uncaught
      // handler below always takes place.
      try {
        of0.f_2.a(exception, dj0.g_2(context))
      } catch (ignored: Throwable) {
      }

      val currentThread = Thread.currentThread()
      currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
    }

    // Returns the signal straight away. The posted a6.g_2 runnable runs later on the main looper,
    // placed ahead of any messages already queued there.
    @JvmStatic
    fun createFrameSignal(): io.sentry.android.replay.r_2 {
      val signal = io.sentry.android.replay.r_2()
      Handler(Looper.getMainLooper()).postAtFrontOfQueue(a6.g_2(signal, 21))
      return signal
    }

    // True only when the scheme is exactly "content" and the authority is exactly "media". A null
    // uri returns false. The String == comparisons are case-sensitive, so "Content" fails.
    @JvmStatic
    fun isMediaStoreUri(uri: Uri?): Boolean {
      return uri != null && "content" == uri.scheme && "media" == uri.authority
    }

    // The single conversion used by buildJvmSignature and isRemoveAtIndex. The result is cast to
    // lh0.l_2, so any other type returned by the delegate throws ClassCastException.
    @JvmStatic
    fun toJvmType(type: ji0.y_2): lh0.l_2 {
      return cb.k_2.G(type, lh0.u_2.k, ti0.d_2.a) as lh0.l_2
    }

    // The color comes back unchanged when alpha is NaN or at least 1.0. Otherwise the value from
    // o1.r_2.d(color) is multiplied by alpha and passed with the color to o1.r_2.b. For example,
    // alpha 0.5 halves that value.
    @JvmStatic
    fun multiplyAlpha(color: Long, alpha: Float): Long {
      return if (!alpha.isNaN() && !(alpha >= 1.0F)) o1.r_2.b(color, o1.r_2.d(color) * alpha) else color
    }

    // Builds one ViewTranslationRequest for each virtual id whose node, semantics node and text
    // list all exist, and hands each one to requestsCollector. Ids that fail any of these lookups
    // are skipped without an error, so the collector may receive fewer requests than there are
    // ids.
    @JvmStatic
    fun sendTranslationRequests(
        state: j1.c_2,
        virtualIds: LongArray,
        requestsCollector: Consumer<ViewTranslationRequest>
    ) {
      for (virtualId in virtualIds) {
        // toInt keeps only the low 32 bits of the id. The lookup table is keyed by Int, and
        // invokeTranslationCallbacks narrows its keys the same way.
        val node = state.e().b(virtualId.toInt()) as o2.o_2?
        if (node != null) {
          val semanticsNode: o2.n_2? = node.a
          if (semanticsNode != null) {
            a6.p_2.s()
            val builder: ViewTranslationRequest.Builder = a6.p_2.l(state.a.autofillId, semanticsNode.g)
            val config: SemanticsConfiguration = semanticsNode.d
            // A node with no entry under o2.t_2.A gives a null here, and no request is made for
            // it.
            val textToTranslate = config.a.g(o2.t_2.A) as List<*>?
            if (textToTranslate != null) {
              // The list is turned into one string, with "\n" passed as the separator argument. A
              // null result skips the node.
              val text: String? = g3.a_2.a(textToTranslate, "\n", null, 62)
              if (text != null) {
                a6.p_2.B(builder, TranslationRequestValue.forText(r2.h(text)))
                requestsCollector.accept(builder.build())
              }
            }
          }
        }
      }
    }

    // Does nothing below API 31, where the ViewTranslationResponse APIs are not available. The
    // callbacks change semantics state, so they either run right away on the main thread or are
    // posted to state.a.
    @JvmStatic
    fun applyTranslationResponses(state: j1.c_2, responses: LongSparseArray<ViewTranslationResponse>) {
      if (Build.VERSION.SDK_INT < 31) {
        return
      }
      // Compares against the main looper's thread, not the current looper, so a background thread
      // with its own looper still takes the post path.
      if (Looper.getMainLooper().thread == Thread.currentThread()) {
        invokeTranslationCallbacks(state, responses)
        return
      }
      // Off the main thread, the work is wrapped in a5.b_2 and posted through state.a instead of
      // running on the calling thread.
      state.a.post(a5.b_2(27, state, responses))
    }

    // Parses every Set-Cookie header of the response. A header that fails any rule yields null and
    // is dropped without an error. The result is an unmodifiable list, or pf0.h0_2.a when no
    // cookie survives. The list is created only when the first valid cookie appears.
    @JvmStatic
    fun parseAll(url: cl0.a0_2, headers: cl0.y_2): List<cl0.r_2> {
      val cookieStrings = headers.q("Set-Cookie")
      val size = cookieStrings.size
      // Creating the list lazily means a response with no valid cookies allocates nothing and
      // returns the shared fallback.
      var cookies: MutableList<cl0.r_2>? = null
      for (i in 0 until size) {
        val setCookie = cookieStrings[i] as String
        val currentTimeMillis = System.currentTimeMillis()
        // Each rejection uses return@parse null, which leaves this block without ending the loop
        // over headers. Each header also reads its own currentTimeMillis, so Max-Age is measured
        // from when that header is parsed.
        val cookie: cl0.r_2? = run parse@{
          // pairEnd limits the leading name=value pair. When the '=' search returns pairEnd
          // itself, there is no separator in the pair and the whole header is dropped.
          val pairEnd = dl0.b_2.f(setCookie, 0, setCookie.length, ';')
          val pairEqualsSign = dl0.b_2.f(setCookie, 0, pairEnd, '=')
          if (pairEqualsSign == pairEnd) return@parse null

          val cookieName = dl0.b_2.y(0, pairEqualsSign, setCookie)
          // An empty name is rejected. So is any name for which dl0.b_2.l returns something other
          // than -1. The value gets the same dl0.b_2.l check below.
          if (cookieName.length == 0 || dl0.b_2.l(cookieName) != -1) return@parse null

          val cookieValue = dl0.b_2.y(pairEqualsSign + 1, pairEnd, setCookie)
          if (dl0.b_2.l(cookieValue) != -1) return@parse null

          var pos = pairEnd + 1
          val limit = setCookie.length
          var httpOnly = false
          var persistent = false
          var secureOnly = false
          // A cookie stays host-only unless a Domain attribute is accepted. Only the Domain branch
          // sets this to false.
          var hostOnly = true
          // -1 means no usable Max-Age was seen. Long.MIN_VALUE marks a Max-Age of zero or less,
          // which later makes the cookie expire at once.
          var deltaSeconds = -1L
          // Latest representable expiry date (end of year 9999).
          var expiresAt = 253402300799999L
          var domain: String? = null
          var path: String? = null

          // Walks the attributes after the first pair, one ';'-separated segment at a time.
          // Unknown attribute names are ignored. When the same attribute appears twice, the later
          // one overwrites the earlier.
          while (pos < limit) {
            val attributePairEnd = dl0.b_2.f(setCookie, pos, limit, ';')
            val attributeEqualsSign = dl0.b_2.f(setCookie, pos, attributePairEnd, '=')
            val attributeName = dl0.b_2.y(pos, attributeEqualsSign, setCookie)
            // An attribute with no '=' gets an empty value, so bare flags such as Secure and
            // HttpOnly still match their branches.
            val attributeValue = if (attributeEqualsSign < attributePairEnd) {
              dl0.b_2.y(attributeEqualsSign + 1, attributePairEnd, setCookie)
            } else {
              ""
            }

            if (kotlin.text.u_2.k(attributeName, "expires", true)) {
              // An Expires date that fails to parse is ignored. persistent is set only after
              // parseExpires returns.
              try {
                expiresAt = parseExpires(attributeValue.length, attributeValue)
                persistent = true
              } catch (ignored: IllegalArgumentException) {
              }
            } else if (kotlin.text.u_2.k(attributeName, "max-age", true)) {
              try {
                // A Max-Age of zero or less becomes Long.MIN_VALUE. A value too large for a Long
                // that still matches -?\d+ saturates: "-99999999999999999999" becomes
                // Long.MIN_VALUE and "99999999999999999999" becomes Long.MAX_VALUE. Text that is
                // not a number rethrows, the outer catch drops the attribute, and deltaSeconds
                // keeps its earlier value.
                deltaSeconds = try {
                  val parsed = java.lang.Long.parseLong(attributeValue)
                  if (parsed <= 0L) Long.MIN_VALUE else parsed
                } catch (e: NumberFormatException) {
                  if (!Regex("-?\\d+").d(attributeValue)) {
                    throw e
                  }
                  if (kotlin.text.u_2.q(attributeValue, "-", false)) Long.MIN_VALUE else Long.MAX_VALUE
                }
                persistent = true
              } catch (ignored: NumberFormatException) {
              }
            } else if (kotlin.text.u_2.k(attributeName, "domain", true)) {
              try {
                // A value that fails this check throws, and so does a null from za.g_2.Z. Either
                // way the Domain attribute is dropped, and the cookie stays host-only and bound to
                // the request host.
                if (kotlin.text.u_2.j(attributeValue, ".", false)) {
                  throw IllegalArgumentException("Failed requirement.")
                }
                val canonicalDomain: String = za.g_2.Z(kotlin.text.v_2.H(attributeValue, "."))
                    ?: throw IllegalArgumentException()
                domain = canonicalDomain
                hostOnly = false
              } catch (ignored: IllegalArgumentException) {
              }
            } else if (kotlin.text.u_2.k(attributeName, "path", true)) {
              // The path is stored as given here. A value that does not start with "/" is replaced
              // by the default path further down.
              path = attributeValue
            } else if (kotlin.text.u_2.k(attributeName, "secure", true)) {
              secureOnly = true
            } else if (kotlin.text.u_2.k(attributeName, "httponly", true)) {
              httpOnly = true
            }

            pos = attributePairEnd + 1
          }

          // Max-Age, when present, overrides Expires no matter which came first. A MIN_VALUE delta
          // makes expiresAt MIN_VALUE, so the cookie is already expired.
          if (deltaSeconds == Long.MIN_VALUE) {
            expiresAt = Long.MIN_VALUE
          } else if (deltaSeconds != -1L) {
            // 9223372036854775 is Long.MAX_VALUE divided by 1000 and rounded down, so multiplying
            // by 1000 cannot overflow. For example, 3600 seconds becomes 3,600,000 ms. Anything
            // larger saturates to Long.MAX_VALUE.
            val deltaMilliseconds = if (deltaSeconds <= 9223372036854775L) deltaSeconds * 1000 else Long.MAX_VALUE
            val expires = currentTimeMillis + deltaMilliseconds
            // When the sum overflows, it wraps to below currentTimeMillis and is clamped to the
            // latest date. Example: a delta of Long.MAX_VALUE added to a positive now goes
            // negative, so expiresAt becomes 253402300799999. A normal case: now 1,000,000 plus
            // 3,600,000 gives 4,600,000.
            expiresAt = if (expires >= currentTimeMillis && expires <= 253402300799999L) expires else 253402300799999L
          }

          val urlHost: String = url.d
          // With no Domain, the cookie takes the request host. With a different Domain, the host
          // must pass the u_2.j check and have a '.' right before the domain part. For host
          // "a.example.com" and domain "example.com", index 13 - 11 - 1 = 1 holds '.', so the
          // check passes. For "badexample.com", index 2 holds 'd', so the cookie is rejected.
          if (domain == null) {
            domain = urlHost
          } else if (urlHost != domain) {
            if (!kotlin.text.u_2.j(urlHost, domain, false) || urlHost[urlHost.length - domain.length - 1] != '.') {
              return@parse null
            }
            if (dl0.b_2.f.d(urlHost)) {
              return@parse null
            }
          }

          // This lookup runs only when the domain is not the full host. A null from the public
          // suffix database rejects the cookie.
          if (urlHost.length != domain.length && PublicSuffixDatabase.g.a(domain) == null) {
            return@parse null
          }

          var cookiePath = path
          // A missing path, or one not starting with "/", falls back to the request's encoded path
          // up to its last slash. With the slash found at index 5 in "/shop/cart", the path is
          // "/shop". A slash only at index 0 gives "/".
          if (cookiePath == null || !kotlin.text.u_2.q(cookiePath, "/", false)) {
            val encodedPath: String = url.b()
            val lastSlash = kotlin.text.v_2.C(encodedPath, '/', 0, 6)
            cookiePath = if (lastSlash != 0) encodedPath.substring(0, lastSlash) else "/"
          }

          cl0.r_2(cookieName, cookieValue, expiresAt, domain, cookiePath, secureOnly, httpOnly, persistent, hostOnly)
        }

        if (cookie != null) {
          if (cookies == null) {
            cookies = ArrayList()
          }
          cookies.add(cookie)
        }
      }

      // Callers cannot change the returned list, because it is wrapped in
      // Collections.unmodifiableList.
      return if (cookies != null) Collections.unmodifiableList(cookies) else pf0.h0_2.a
    }

    // Splits input into tokens at delimiter characters and tests each token against the time, day,
    // month and year patterns, in that order. A field takes the first token that matches it. A
    // later token matching a field that is already set falls through to the next pattern. Any
    // range failure in the require calls, or an invalid non-lenient calendar date, throws
    // IllegalArgumentException, and parseAll catches it.
    @JvmStatic
    fun parseExpires(limit: Int, input: String): Long {
      // Skips the leading delimiters, so pos starts at the first date character.
      var pos = findTokenEnd(input, 0, limit, false)
      val matcher = cl0.r_2.m.matcher(input)
      var year = -1
      var hour = -1
      var dayOfMonth = -1
      var month = -1
      var minute = -1
      var second = -1

      while (pos < limit) {
        // The search starts at pos + 1 because the character at pos is already known to be a date
        // character. end is the next delimiter, and matcher.region limits each match to this one
        // token.
        val end = findTokenEnd(input, pos + 1, limit, true)
        matcher.region(pos, end)

        // matches() needs the whole token to fit. Once the time is set, hour != -1 sends a second
        // time-shaped token on to the other patterns.
        if (hour == -1 && matcher.usePattern(cl0.r_2.m).matches()) {
          hour = matcher.group(1).toInt()
          minute = matcher.group(2).toInt()
          second = matcher.group(3).toInt()
        } else if (dayOfMonth == -1 && matcher.usePattern(cl0.r_2.l).matches()) {
          dayOfMonth = matcher.group(1).toInt()
        } else if (month == -1 && matcher.usePattern(cl0.r_2.k).matches()) {
          val monthString = matcher.group(1).lowercase(Locale.US)
          val monthPattern = cl0.r_2.k.pattern()
          // Month names are listed in the pattern as fixed four-character entries.
          month = kotlin.text.v_2.z(monthPattern, monthString, 0, false, 6) / 4
        } else if (year == -1 && matcher.usePattern(cl0.r_2.j).matches()) {
          year = matcher.group(1).toInt()
        }

        pos = findTokenEnd(input, end + 1, limit, false)
      }

      // Two-digit years are widened. 70 to 99 get 1900 added, so 85 becomes 1985. 0 to 69 get 2000
      // added, so 21 becomes 2021. Three-digit years stay as they are and then fail the require of
      // at least 1601.
      if (70 <= year && year < 100) {
        year += 1900
      }
      if (year >= 0 && year < 70) {
        year += 2000
      }

      // These checks reject a missing month and out-of-range fields before the calendar sees them.
      // Day 31 passes here, even for a 30-day month.
      require(year >= 1601)
      require(month != -1)
      require(1 <= dayOfMonth && dayOfMonth < 32)
      require(hour >= 0 && hour < 24)
      require(minute >= 0 && minute < 60)
      require(second >= 0 && second < 60)

      val calendar = GregorianCalendar(dl0.b_2.e)
      // A non-lenient calendar makes timeInMillis throw IllegalArgumentException for dates that do
      // not exist, such as day 31 of a 30-day month, instead of rolling them over.
      calendar.isLenient = false
      calendar.set(1, year)
      // Calendar months count from zero, so the month found from the pattern index is reduced by
      // one. The other set calls use the standard YEAR, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND
      // and MILLISECOND field numbers.
      calendar.set(2, month - 1)
      calendar.set(5, dayOfMonth)
      calendar.set(11, hour)
      calendar.set(12, minute)
      calendar.set(13, second)
      calendar.set(14, 0)
      return calendar.timeInMillis
    }

    // Detaches the view only when its parent is a ViewGroup. A null parent, or any other
    // ViewParent, leaves the view untouched.
    @JvmStatic
    fun removeFromParent(view: View) {
      val parent: ViewParent? = view.parent
      val group: ViewGroup? = if (parent is ViewGroup) parent else null
      if (group != null) {
        group.removeView(view)
      }
    }

    // Combines the dependencies named in ratioNames. With no sequence: a null array gives null,
    // one name returns that dependency directly with no new set, and several names create a new
    // n7.g_2 that receives each lookup in order. An empty array falls through and returns null.
    @JvmStatic
    fun addAllByKeys(
        sequence: n7.g_2?,
        ratioNames: Array<String>?,
        dependencies: Map<String, n7.g_2?>
    ): n7.g_2? {
      if (sequence == null) {
        if (ratioNames == null) {
          return null
        }
        // A missing key yields null here, and with a single name that null is the result.
        if (ratioNames.size == 1) {
          return dependencies[ratioNames[0]]
        }
        if (ratioNames.size > 1) {
          val set = n7.g_2()
          for (name in ratioNames) {
            set.a(dependencies[name])
          }
          return set
        }
      } else {
        // A sequence that already exists is changed in place: each looked-up dependency, null for
        // missing keys, is passed to its a method, and the same instance comes back.
        if (ratioNames != null && ratioNames.size == 1) {
          sequence.a(dependencies[ratioNames[0]])
          return sequence
        }
        if (ratioNames != null && ratioNames.size > 1) {
          for (name in ratioNames) {
            sequence.a(dependencies[name])
          }
        }
      }
      return sequence
    }

    // Maps the API response field by field. Each of the three pin logos is converted only when
    // present, so absent logos stay null in PinDetails. Points are converted one by one with
    // cb.k_2.P and keep their order.
    @JvmStatic
    fun mapDeliveryPoints(dto: APIDeliveryPointsResponse): DeliveryPointsResponse {
      val pinDetails: APIPinDetails = dto.pinDetails
      val singleChecked: APILogo? = pinDetails.singleChecked
      val singleUnchecked: APILogo? = pinDetails.singleUnchecked
      val group: APILogo? = pinDetails.group
      val pin = PinDetails(
          if (singleChecked != null) io.sentry.config.a_2.P(singleChecked) else null,
          if (singleUnchecked != null) io.sentry.config.a_2.P(singleUnchecked) else null,
          if (group != null) io.sentry.config.a_2.P(group) else null
      )
      val points: Iterable<APIDeliveryPointDetails> = dto.points
      // The ArrayList is presized from pf0.w_2.m(points, 10) before mapTo fills it.
      val list = points.mapTo(ArrayList(pf0.w_2.m(points, 10))) { details -> cb.k_2.P(details) }
      return DeliveryPointsResponse(pin, list)
    }

    // Converts each switcher item, in order, into an ln.u_2 built from its converted image and
    // category id, and attaches the analytics tag's value.
    @JvmStatic
    fun mapCategorySwitcher(dto: APICmsMainCategorySwitcherList): ln.t_2 {
      val items: Iterable<APICmsMainCategorySwitcherListItem> = dto.items
      val list = items.mapTo(ArrayList(pf0.w_2.m(items, 10))) { item ->
        ln.u_2(bb.d_2.M(item.image), ri.c_2.p(item.mainCategoryId))
      }
      val analyticsTag: APICmsAnalyticsTag? = dto.analyticsTag
      // A missing analytics tag yields a null tag rather than an empty string.
      val tag: String? = if (analyticsTag != null) analyticsTag.value else null
      return ln.t_2(tag, list)
    }

    // Integer.toHexString writes lowercase digits with no zero padding. An int of 0x0000ff gives
    // "#ff", and a negative int gives eight digits.
    @JvmStatic
    fun toRgbString(color: Long): String {
      return "#" + Integer.toHexString(o1.n_2.s(color))
    }

    // Packs the pointer's raw screen coordinates the same way as packDragEventPosition, with x in
    // the high 32 bits and y in the low 32. The mask on y stops its sign bits from spreading into
    // the x half.
    @JvmStatic
    fun packPointerCoordinates(event: MotionEvent, index: Int): Long {
      val rawX = event.getRawX(index)
      val rawY = event.getRawY(index)
      val x = java.lang.Float.floatToRawIntBits(rawX).toLong()
      return (java.lang.Float.floatToRawIntBits(rawY).toLong() and 0xffffffffL) or (x shl 32)
    }

    // Builds a screen scaffold through rq.c_2.a, with a resource title, onBackPressed, and content
    // built from screenState and callback. AnimatedVisibilityBox is then emitted with
    // screenState.b as its visibility flag. te0.f_2.a receives onBackPressed before the scaffold.
    @JvmStatic
    fun AccountSettingsScreen(
        screenState: gr.f_2,
        callback: Function1<*, *>,
        onBackPressed: Function0<Unit>,
        composer: androidx.compose.runtime.o_2,
        changed: Int
    ) {
      val composerImpl = composer as androidx.compose.runtime.v_2
      composerImpl.Z(1075624783)
      // Each parameter adds a change marker in its own bit slot: 4 or 2 for screenState, 32 or 16
      // for callback, and 256 or 128 for onBackPressed. The larger value is used when the
      // composer's comparison reports a difference.
      val dirty = (if (composerImpl.g(screenState)) 4 else 2) or changed or
          (if (composerImpl.i(callback)) 32 else 16) or
          (if (composerImpl.i(onBackPressed)) 256 else 128)
      // 0x93 selects bits 1, 2, 16 and 128, and 146 is 2 + 16 + 128. The body is skipped only when
      // all three slots report unchanged and bit 1 is clear. Example: a changed callback gives 2 |
      // 32 | 128. Masked, that is 130, which is not 146, so the body runs.
      if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
        te0.f_2.a(false, onBackPressed, composerImpl, dirty shr 3 and 0x70, 1)
        rq.c_2.a(
            mk.l_2.I(composerImpl, R.string.account_market_settings_screen_title),
            null,
            false,
            null,
            null,
            onBackPressed,
            d1.c_2.e(-792712812, composerImpl, a70.d_2(11, screenState, callback)),
            composerImpl,
            dirty shl 9 and 0x70000 or 0x180000,
            30
        )
        // Emitted after the scaffold inside the same restart scope, so it recomposes whenever this
        // function does.
        AnimatedVisibilityBox(screenState.b, composerImpl, 0)
      } else {
        composerImpl.R()
      }

      // When a scope exists, its d field is given a lambda capturing the same arguments and the
      // original changed mask, so this function can be called again later with identical inputs.
      val scope = composerImpl.s()
      if (scope != null) {
        scope.d = ar.j_2(screenState, callback, onBackPressed, changed, 14)
      }
    }

    // Lays out the title through e2.w1_2.b, with a measure policy built from the title, the
    // style's color and text style, the style itself, the modifier and a spacing of 0. The policy
    // is cached between calls and rebuilt only when one of its inputs changes.
    @JvmStatic
    fun StyledTitle(
        style: g60.b_2,
        title: Label,
        modifier: h1.r_2?,
        composer: androidx.compose.runtime.o_2,
        changed: Int
    ) {
      val composerImpl = composer as androidx.compose.runtime.v_2
      composerImpl.Z(2050277494)
      // The fourth slot always compares null, so its bits record the comparison for a parameter
      // this function does not take.
      val dirty = changed or (if (composerImpl.g(style)) 4 else 2) or
          (if (composerImpl.g(title)) 32 else 16) or
          (if (composerImpl.g(modifier)) 256 else 128) or
          (if (composerImpl.g(null)) 2048 else 1024)
      if (composerImpl.O(dirty and 1, (dirty and 0x493) != 1170)) {
        val color = style.f()
        val textStyle = style.c()
        composerImpl.X(-1073303304)
        composerImpl.q(false)
        val spacing = 0f
        // The policy is out of date when the style or title slot shows a change, when the color,
        // text style or spacing compare as different, or when the slots at 0x1c00 or 0x380 show a
        // change.
        val invalid = ((dirty and 0xe) == 4) or
            (((dirty and 0x70) == 32) or composerImpl.f(color) or composerImpl.g(textStyle) or composerImpl.d(spacing)) or
            ((dirty and 0x1c00) == 2048) or
            ((dirty and 0x380) == 256)
        var measurePolicy = composerImpl.L()
        // When L() returns the androidx.compose.runtime.n_2.a marker, nothing is stored yet, so a
        // policy is built and stored with i0 even if no input changed.
        if (invalid || measurePolicy == androidx.compose.runtime.n_2.a) {
          val policy = h60.a_2(spacing, title, color, textStyle, style, modifier)
          composerImpl.i0(policy)
          measurePolicy = policy
        }
        e2.w1_2.b(modifier, measurePolicy as Function2<Any?, Any?, Any?>, composerImpl, dirty shr 6 and 0xe, 0)
      } else {
        composerImpl.R()
      }

      val scope = composerImpl.s()
      if (scope != null) {
        scope.d = ar.j_2(style, title, modifier, changed, 15)
      }
    }

    // Draws text only when it is non-null and non-empty. A null or empty string emits nothing but
    // still opens and closes a group. style.b must be an na0.a_2, or the cast throws.
    @JvmStatic
    fun OptionalText(changed: Int, composer: androidx.compose.runtime.o_2, style: gz.g_2, text: String?) {
      val composerImpl = composer as androidx.compose.runtime.v_2
      composerImpl.Z(1297979390)
      val dirty = changed or (if (composerImpl.g(text)) 4 else 2) or (if (composerImpl.g(style)) 32 else 16)
      if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
        // Each branch passes its own key to X, and both close with q(false). The visible and empty
        // outputs therefore sit under different keys.
        if ((text ?: "").length > 0) {
          composerImpl.X(513571990)
          val styleHolder = style.b as na0.a_2
          kb0.g_2.b(
              text ?: "", null, 0L, 0L, 0L, null, null, 0L, 2, false, 1, null,
              r2.x0_2.a(
                  styleHolder.b(composerImpl), (style.b as na0.a_2).a(composerImpl),
                  0L, null, 0L, null, 0L, null, null, 16777214
              ),
              composerImpl, 0, 48, 22526
          )
        } else {
          composerImpl.X(511440740)
        }
        composerImpl.q(false)
      } else {
        composerImpl.R()
      }

      val scope = composerImpl.s()
      if (scope != null) {
        scope.d = a70.h(text, style, changed, 25)
      }
    }

    // Shows or hides animated content based on isVisible, using the animation pair from r.k0_2.a
    // and r.k0_2.b. The content gets a background color taken from the theme's surface color.
    @JvmStatic
    fun AnimatedVisibilityBox(isVisible: Boolean, composer: androidx.compose.runtime.o_2, changed: Int) {
      val composerImpl = composer as androidx.compose.runtime.v_2
      composerImpl.Z(-1916007296)
      val dirty = (if (composerImpl.h(isVisible)) 4 else 2) or changed
      if (composerImpl.O(dirty and 1, (dirty and 3) != 2)) {
        val themeLocal = f70.a_2.b
        composerImpl.k(themeLocal)
        val surfaceColor = zb0.a_2.b(composerImpl).surface.a(composerImpl)
        composerImpl.k(themeLocal)
        zb0.a_2.f(composerImpl)
        // The surface color is passed through the same o1.r_2.b call that multiplyAlpha uses, here
        // with 0.8F.
        val backgroundColor = o1.r_2.b(surfaceColor, 0.8F)
        androidx.compose.animation.b_2.b(
            isVisible,
            null,
            r.k0_2.a(null, 3),
            r.k0_2.b(null, 3),
            null,
            d1.c_2.e(-1540041048, composerImpl, bl.e_2(backgroundColor, 2)),
            composerImpl,
            dirty and 0xe or 0x30d80,
            18
        )
      } else {
        composerImpl.R()
      }

      val scope = composerImpl.s()
      if (scope != null) {
        scope.d = ev.d_2(isVisible, changed, 2)
      }
    }

    // Emits one row layout node. Its modifier is extended with layout.e_2.b, and its measure
    // policy comes from a0.a1_2.a with vertical alignment h1.d_2.k. The row holds a single
    // LabelText with the given vertical padding.
    @JvmStatic
    fun TitleRow(
        style: g60.b_2,
        label: Label,
        color: Long,
        textStyle: r2.x0_2?,
        modifier: h1.r_2,
        verticalPadding: Float,
        composer: androidx.compose.runtime.o_2,
        changed: Int
    ) {
      val composerImpl = composer as androidx.compose.runtime.v_2
      composerImpl.Z(444738053)
      val dirty = changed or (if (composerImpl.g(style)) 4 else 2) or
          (if (composerImpl.g(label)) 32 else 16) or
          (if (composerImpl.f(color)) 256 else 128) or
          (if (composerImpl.g(textStyle)) 2048 else 1024) or
          (if (composerImpl.g(null)) 16384 else 8192) or
          (if (composerImpl.g(modifier)) 131072 else 65536) or
          (if (composerImpl.d(verticalPadding)) 1048576 else 524288)
      // 599186 is 0x92492, the value where every one of the seven slots shows the unchanged marker
      // and bit 1 is clear. Any single changed parameter makes the masked value differ, and the
      // body runs.
      if (composerImpl.O(dirty and 1, (0x92493 and dirty) != 599186)) {
        val rowModifier = modifier.e(androidx.compose.foundation.layout.e_2.b)
        val alignment = h1.d_2.k
        val measurePolicy = a0.a1_2.a(a0.j_2.a, alignment, composerImpl, 48)
        val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.m()
        val materialized = za.j_2.J(composerImpl, rowModifier)
        val factory = ComposeUiNode.Constructor
        composerImpl.b0()
        // While S is true, a new node is created from ComposeUiNode.Constructor. Otherwise l0() is
        // called in place of creating one.
        if (composerImpl.S) {
          composerImpl.l(factory)
        } else {
          composerImpl.l0()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The composite key hash is written when a node is being created, or when the value L()
        // returns differs from it. The other three properties are set each time.
        if (composerImpl.S || composerImpl.L() != compositeKeyHash) {
          Updater<ComposeUiNode>(composerImpl).set(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
        // Padding is applied only on the vertical axis. The value passed is verticalPadding, and
        // the horizontal argument is 0.
        val labelModifier = androidx.compose.foundation.layout.e_2.l(h1.o_2.a, 0.0F, verticalPadding, 1)
        // Shifting right by 3 moves TitleRow's label, color and textStyle bits into LabelText's
        // first three slots. Label 32/16 becomes 4/2, color 256/128 becomes 32/16, and textStyle
        // 2048/1024 becomes 256/128. The mask 0x3fe keeps bits 1 to 9.
        LabelText(label, color, textStyle, labelModifier, composerImpl, dirty shr 3 and 0x3fe, 0)
        composerImpl.X(-1557432882)
        composerImpl.q(false)
        composerImpl.q(true)
      } else {
        composerImpl.R()
      }

      val scope = composerImpl.s()
      if (scope != null) {
        scope.d = h60.a_2(style, label, color, textStyle, modifier, verticalPadding, changed)
      }
    }

    // Returns a new wrapper around a new android PathMeasure on every call. Nothing is shared
    // between callers.
    @JvmStatic
    fun createPathMeasure(): o1.j_2 {
      return o1.j_2(PathMeasure())
    }

    // Renders code as a bitmap of width × height after converting both to pixels. A state holder
    // for the bitmap is cached and replaced when code changes. An effect built from the size,
    // state and code is handed to c0_2.f, and the painter is rebuilt whenever the state's bitmap
    // changes.
    @JvmStatic
    fun CodeImage(
        code: String,
        modifier: h1.r_2?,
        width: Float,
        height: Float,
        composer: androidx.compose.runtime.o_2,
        changed: Int
    ) {
      val composerImpl = composer as androidx.compose.runtime.v_2
      composerImpl.Z(-1783762040)
      val dirty = changed or (if (composerImpl.g(code)) 4 else 2)
      if (composerImpl.O(dirty and 1, (dirty and 0x493) != 1170)) {
        // Only the code slot is tracked in dirty. Width, height and modifier have no change bits,
        // so changing only those reaches the body only when something else marks it dirty.
        val flags = dirty and 0xe or 0x1b0
        val density = composerImpl.k(h2.t1_2.h) as e3.c_2
        val widthPx = density.I(width)
        val heightPx = density.I(height)
        // codeFlags decides whether to ask the composer about code. If the slot holds 4 (changed):
        // 4 xor 6 = 2, and (flags and 6) == 4, so codeChanged is true. If it holds 2 (unchanged):
        // 2 xor 6 = 4, which is not above 4, and (flags and 6) == 2, so codeChanged is false.
        val codeFlags = flags and 0xe xor 6
        val codeChanged = codeFlags > 4 && composerImpl.g(code) || (flags and 6) == 4
        val empty = androidx.compose.runtime.n_2.a

        var bitmapState = composerImpl.L()
        // A new code drops the old state holder, so a bitmap rendered for the previous code is not
        // reused.
        if (codeChanged || bitmapState == empty) {
          bitmapState = androidx.compose.runtime.c0_2.y(null)
          composerImpl.i0(bitmapState)
        }
        val state = bitmapState as androidx.compose.runtime.f1_2<Bitmap?>
        val bitmap = state.value

        val effectInvalid = composerImpl.g(state) or composerImpl.e(heightPx) or
            (codeFlags > 4 && composerImpl.g(code) || (flags and 6) == 4) or composerImpl.e(widthPx)
        var effect = composerImpl.L()
        // The effect is rebuilt when the state holder, the pixel sizes or the code change. It is
        // handed to c0_2.f along with the current bitmap.
        if (effectInvalid || effect == empty) {
          effect = rq.f_2(widthPx, heightPx, state, code, null)
          composerImpl.i0(effect)
        }
        androidx.compose.runtime.c0_2.f(composerImpl, bitmap, effect as Function2<Any?, Any?, Any?>)

        val bitmapChanged = composerImpl.g(state.value)
        var painter = composerImpl.L()
        // Until the state holds a bitmap, a blank widthPx × heightPx ARGB_8888 bitmap is drawn.
        // eraseColor(0) sets every pixel to fully transparent. A pixel width or height of zero
        // makes createBitmap throw.
        if (bitmapChanged || painter == empty) {
          var current = state.value
          if (current == null) {
            // Transparent placeholder until a bitmap is available.
            current = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)
            current.eraseColor(0)
          }
          painter = BitmapPainter(o1.f_2(current))
          composerImpl.i0(painter)
        }
        // The painter is drawn with the caller's modifier and the e2.k_2.c option.
        rl0.b_2.c(painter as BitmapPainter, null, modifier, null, e2.k_2.c, 0.0F, null, composerImpl, 25008, 104)
      } else {
        composerImpl.R()
      }

      val scope = composerImpl.s()
      if (scope != null) {
        scope.d = rq.d_2(code, modifier, width, height, changed)
      }
    }

    // A single-line text field inside a box node. The caller's modifier and focus requester go on
    // the field, not the box. Focus changes go to onFocus, edits go to onValueChange, and the
    // keyboard's done action is built from the current focus manager.
    @JvmStatic
    fun FocusableTextField(
        style: gz.g_2,
        text: String?,
        focusRequester: m1.o_2,
        modifier: h1.r_2?,
        onValueChange: Function1<*, *>,
        onFocus: Function1<*, *>,
        composer: androidx.compose.runtime.o_2,
        changed: Int
    ) {
      val composerImpl = composer as androidx.compose.runtime.v_2
      composerImpl.Z(-859438904)
      // A slot is computed only when the caller left it empty. Bit 8 of changed selects comparison
      // i instead of g for style. Slots the caller already filled keep the caller's bits.
      var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composerImpl.g(style) else composerImpl.i(style)) 4 else 2) or changed
      } else {
        changed
      }
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(text)) 32 else 16)
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(focusRequester)) 256 else 128)
      }
      if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
      }
      if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.i(onValueChange)) 16384 else 8192)
      }
      if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onFocus)) 131072 else 65536)
      }
      // 74898 is 0x12492, the all-unchanged pattern for the six slots plus a clear bit 1.
      if (composerImpl.O(dirty and 1, (0x12493 and dirty) != 74898)) {
        val focusManager = composerImpl.k(h2.t1_2.i) as m1.i_2
        val measurePolicy = a0.q_2.d(h1.d_2.a, false)
        val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.m()
        // The box node takes the plain h1.o_2.a modifier, so the caller's modifier affects only
        // the inner field.
        val materialized = za.j_2.J(composerImpl, h1.o_2.a)
        val factory = ComposeUiNode.Constructor
        composerImpl.b0()
        if (composerImpl.S) {
          composerImpl.l(factory)
        } else {
          composerImpl.l0()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.S || composerImpl.L() != compositeKeyHash) {
          Updater<ComposeUiNode>(composerImpl).set(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)

        val focusModifier = androidx.compose.ui.focus.a_2.a(modifier, focusRequester)
        // 131072 is the changed marker for the onFocus slot. The wrapper lambda is rebuilt only
        // when onFocus changed, or on first use. The onValueChange wrapper below uses 16384 in the
        // same way.
        val onFocusChangedInvalid = (0x70000 and dirty) == 131072
        val empty = androidx.compose.runtime.n_2.a
        var onFocusChanged = composerImpl.L()
        if (onFocusChangedInvalid || onFocusChanged == empty) {
          onFocusChanged = `is`.b_2(15, onFocus)
          composerImpl.i0(onFocusChanged)
        }
        val fieldModifier = androidx.compose.ui.focus.a_2.b(focusModifier, onFocusChanged as Function1<Any?, Unit>)

        val length = (text ?: "").length
        // The field value is built from text, or "" when text is null, with te0.f_2.r(length,
        // length). For "abc" that is r(3, 3).
        val fieldValue = w2.y_2(text ?: "", te0.f_2.r(length, length), 4)
        val keyboardOptions = i0.a1_2.d
        val focusManagerChanged = composerImpl.i(focusManager)
        var onDone = composerImpl.L()
        if (focusManagerChanged || onDone == empty) {
          onDone = b80.b_2(focusManager, 1)
          composerImpl.i0(onDone)
        }
        val keyboardActions = i0.z0_2(onDone as Function1<Any?, Unit>, null, 62)
        val styleHolder = style.b as na0.a_2
        val textStyle = r2.x0_2.a(
            styleHolder.b(composerImpl), styleHolder.a(composerImpl),
            0L, null, 0L, null, 0L, null, null, 16777214
        )
        val cursorBrush = o1.n0_2(styleHolder.a(composerImpl))

        val onValueChangeInvalid = (0xe000 and dirty) == 16384
        var onValueChanged = composerImpl.L()
        if (onValueChangeInvalid || onValueChanged == empty) {
          onValueChanged = `is`.b_2(16, onValueChange)
          composerImpl.i0(onValueChanged)
        }
        i0.j_2.b(
            fieldValue,
            onValueChanged as Function1<Any?, Unit>,
            fieldModifier,
            false,
            textStyle,
            keyboardOptions,
            keyboardActions,
            true,
            1,
            0,
            null,
            null,
            cursorBrush,
            d1.c_2.e(-1605189557, composerImpl, a70.d_2(style, text, 14)),
            composerImpl,
            102236160
        )
        composerImpl.q(true)
      } else {
        composerImpl.R()
      }

      val scope = composerImpl.s()
      if (scope != null) {
        scope.d = bk.a_2(style, text, focusRequester, modifier, onValueChange, onFocus, changed)
      }
    }

    // Places t0.h.e with the modifier combined with ki.h(1) through za.j_2.u. Bit 1 of defaults
    // means the caller left out the modifier.
    @JvmStatic
    fun SemanticsBox(modifier: h1.r_2?, composer: androidx.compose.runtime.o_2, changed: Int, defaults: Int) {
      val composerImpl = composer as androidx.compose.runtime.v_2
      composerImpl.Z(616268426)
      var currentModifier = modifier
      val useDefaultModifier = defaults and 1
      // When the default is used, the slot is forced to 6, so the placeholder argument is never
      // compared. h1.o_2.a replaces it in the body, and the restart lambda captures that
      // replacement together with the original defaults.
      val dirty = if (useDefaultModifier != 0) {
        changed or 6
      } else if ((changed and 6) == 0) {
        (if (composerImpl.g(currentModifier)) 4 else 2) or changed
      } else {
        changed
      }
      if (composerImpl.O(dirty and 1, (dirty and 3) != 2)) {
        if (useDefaultModifier != 0) {
          currentModifier = h1.o_2.a
        }
        t0.h.e(za.j_2.u(currentModifier, ki.h(1)), composerImpl, 0)
      } else {
        composerImpl.R()
      }

      val scope = composerImpl.s()
      if (scope != null) {
        scope.d = ew.b_2(currentModifier, changed, defaults)
      }
    }

    // Draws label.c(composer) through kb0.g_2.b with the given color, text style and modifier. Bit
    // 8 of defaults means the modifier was left out, and h1.o_2.a is used instead.
    @JvmStatic
    fun LabelText(
        label: Label,
        color: Long,
        textStyle: r2.x0_2?,
        modifier: h1.r_2?,
        composer: androidx.compose.runtime.o_2,
        changed: Int,
        defaults: Int
    ) {
      val composerImpl = composer as androidx.compose.runtime.v_2
      composerImpl.Z(-376381581)
      var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composerImpl.g(label) else composerImpl.i(label)) 4 else 2) or changed
      } else {
        changed
      }
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(color)) 32 else 16)
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(textStyle)) 256 else 128)
      }
      // When the modifier is defaulted, 0xc00 fills its slot, so the argument is not compared.
      val useDefaultModifier = defaults and 8
      var currentModifier = modifier
      if (useDefaultModifier != 0) {
        dirty = dirty or 0xc00
      } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
      }
      if (composerImpl.O(dirty and 1, (dirty and 0x493) != 1170)) {
        if (useDefaultModifier != 0) {
          currentModifier = h1.o_2.a
        }
        // The callee masks are rearranged from this function's slots. dirty shr 6 moves modifier
        // 2048/1024 to 32/16. dirty shl 3 moves color 32/16 to 256/128. dirty shl 9 moves
        // textStyle 256/128 to 131072/65536.
        kb0.g_2.b(
            label.c(composerImpl), currentModifier, color, 0L, 0L, null, c3.k_2(1), 0L, 2, false, 1, null,
            textStyle, composerImpl,
            dirty shr 6 and 0x70 or (dirty shl 3 and 0x380),
            dirty shl 9 and 0x70000 or 0xc30,
            22008
        )
      } else {
        composerImpl.R()
      }

      val scope = composerImpl.s()
      if (scope != null) {
        scope.d = h60.d_2(label, color, textStyle, currentModifier, changed, defaults)
      }
    }

    // Returns the key of the closest anchor on the search side of offset. Anchors on the other
    // side count as infinitely far. Example: with {A:0, B:100, C:200} and offset 120, searching
    // upwards gives C (80), while searching downwards gives B (20, because A is 120 away).
    @JvmStatic
    fun findClosestAnchor(anchors: Map<*, *>, offset: Float, searchUpwards: Boolean): Any? {
      // An empty map throws IllegalArgumentException. A map with one entry returns that key
      // whichever side it lies on.
      if (anchors.isEmpty()) {
        throw IllegalArgumentException("The anchors were empty when trying to find the closest anchor")
      }
      val iterator = anchors.entries.iterator()
      if (!iterator.hasNext()) {
        throw NoSuchElementException()
      }
      var closest = iterator.next()
      if (iterator.hasNext()) {
        val closestValue = (closest.value as Number).toFloat()
        // When every anchor lies on the wrong side, all distances are infinite and the first entry
        // is kept.
        var closestDistance = if (searchUpwards) closestValue - offset else offset - closestValue
        if (closestDistance < 0.0F) {
          closestDistance = Float.POSITIVE_INFINITY
        }
        do {
          val entry = iterator.next()
          val value = (entry.value as Number).toFloat()
          var distance = if (searchUpwards) value - offset else offset - value
          if (distance < 0.0F) {
            distance = Float.POSITIVE_INFINITY
          }
          // The strict comparison keeps the earlier entry on ties, so iteration order decides
          // between anchors at equal distance.
          if (closestDistance.compareTo(distance) > 0) {
            closest = entry
            closestDistance = distance
          }
        } while (iterator.hasNext())
      }
      return closest.key
    }

    // Returns null for an empty map. Every value must be a Number, or the cast throws. Math.max
    // lets a NaN value win, so one NaN makes the result NaN. minValue below behaves the same way
    // with Math.min.
    @JvmStatic
    fun maxValue(map: Map<*, *>): Float? {
      val iterator = map.entries.iterator()
      if (!iterator.hasNext()) {
        return null
      }
      var max = (iterator.next().value as Number).toFloat()
      while (iterator.hasNext()) {
        max = Math.max(max, (iterator.next().value as Number).toFloat())
      }
      return max
    }

    // The smallest value as a Float, or null for an empty map. {a:3, b:-1} gives -1.0.
    @JvmStatic
    fun minValue(map: Map<*, *>): Float? {
      val iterator = map.entries.iterator()
      if (!iterator.hasNext()) {
        return null
      }
      var min = (iterator.next().value as Number).toFloat()
      while (iterator.hasNext()) {
        min = Math.min(min, (iterator.next().value as Number).toFloat())
      }
      return min
    }

    // The default is invoked only when value is NaN, so its work is skipped for ordinary values.
    @JvmStatic
    fun nanOr(value: Float, default: aa0.m_2): Float {
      return if (value.isNaN()) (default.invoke() as Number).toFloat() else value
    }

    // Bit 1 of mask appends the return type, bit 2 prefixes the method name.
    @JvmStatic
    fun buildJvmSignature(descriptor: tg0.v_2, mask: Int): String {
      // Writes the name (constructors use "<init>"), then "(", the receiver's JVM type if there is
      // one, each parameter's JVM type in order, and ")". With bit 1 set, the return type follows.
      // Example: mask 3 on a constructor gives "<init>(" + parameters + ")V", and mask 0 gives
      // only the parenthesized parameter list.
      val includeReturnType = (mask and 1) != 0
      val includeName = (mask and 2) != 0
      val builder = StringBuilder()
      // A descriptor that is not a constructor must be a wg0.m_2 here, or the cast throws.
      if (includeName) {
        val name: String = if (descriptor is tg0.k_2) "<init>" else (descriptor as wg0.m_2).name.b()
        builder.append(name)
      }

      builder.append("(")
      val receiverParameter: wg0.d_2? = descriptor.F()
      if (receiverParameter != null) {
        builder.append(toJvmType(receiverParameter.type))
      }
      for (parameter in descriptor.y()) {
        builder.append(toJvmType((parameter as wg0.u0_2).type))
      }
      builder.append(")")

      if (includeReturnType) {
        if (descriptor !is tg0.k_2) {
          val returnType = descriptor.returnType!!
          // When qg0.h.D matches the return type, "V" is written unless ji0.e1_2.e(returnType)
          // holds or the descriptor is a wg0.k0_2. In those two cases the converted type is
          // written instead.
          if (qg0.h.D(returnType, qg0.m_2.d)) {
            if (!ji0.e1_2.e(descriptor.returnType!!) && descriptor !is wg0.k0_2) {
              builder.append("V")
            } else {
              builder.append(toJvmType(descriptor.returnType!!))
            }
          } else {
            builder.append(toJvmType(descriptor.returnType!!))
          }
        } else {
          builder.append("V")
        }
      }

      return builder.toString()
    }

    // Returns null unless all of these hold: vh0.f_2.o rejects the descriptor, its container is a
    // tg0.f_2 whose name.b is false, and its original is a wg0.n0_2. Then the class and the mask-3
    // signature (name and return type) are combined through ci.a_2.P.
    @JvmStatic
    fun getFieldSignature(descriptor: tg0.b_2): String? {
      if (!vh0.f_2.o(descriptor)) {
        val container = descriptor.h_3()
        val classDescriptor = if (container is tg0.f_2) container else null
        if (classDescriptor != null && !classDescriptor.name.b) {
          val original = descriptor.a()
          val function = if (original is wg0.n0_2) original else null
          if (function != null) {
            return ci.a_2.P(classDescriptor, buildJvmSignature(function, 3))
          }
        }
      }
      return null
    }

    // Returns the first index whose character is (or, when isRequired is set, is not) a date delimiter.
    @JvmStatic
    fun findTokenEnd(input: String, startIndex: Int, endIndex: Int, isRequired: Boolean): Int {
      // With isRequired false, returns the first character in [startIndex, endIndex) that is a
      // date character: a digit, an ASCII letter, ':', a control character other than tab, or
      // anything from DEL upward. With isRequired true, returns the first character that is not
      // one of these, such as a space, comma or tab. If none is found, endIndex is returned. For
      // "12:30:00 GMT" from 0 with true, the result is 8.
      var index = startIndex
      while (index < endIndex) {
        val c = input[index]
        // Tab is left out of the control-character range, so it counts as a delimiter while the
        // other control characters count as date characters.
        val dateCharacter = c < ' ' && c != '\t' || c >= '\u007f' || '0' <= c && c < ':' ||
            'a' <= c && c < '{' || 'A' <= c && c < '[' || c == ':'
        if (dateCharacter == !isRequired) {
          return index
        }
        index++
      }
      return endIndex
    }

    // True when the strings are equal. Otherwise current must begin with '(' and its first
    // balancing ')' must be the last character. The inner text, passed through v_2.Y, is then
    // compared with other. "(abc)" against "abc" reaches depth 0 only at the end and compares
    // "abc". "(a)(b)" returns false at index 2.
    @JvmStatic
    fun isWrappedEqual(current: String, other: String?): Boolean {
      if (current == other) {
        return true
      }
      if (current.length != 0) {
        var depth = 0
        var index = 0
        while (index < current.length) {
          val c = current[index]
          // A first character other than '(' ends the check at once, so an unwrapped string never
          // matches a different other.
          if (index == 0 && c != '(') {
            return false
          }
          if (c == '(') {
            depth++
          } else if (c == ')') {
            depth--
            if (depth == 0 && index != current.length - 1) {
              return false
            }
          }
          index++
        }
        // Unbalanced input such as "((a)" ends at depth 1 and returns false.
        if (depth == 0) {
          val inner = current.substring(1, current.length - 1)
          return kotlin.text.v_2.Y(inner).toString() == other
        }
        return false
      }
      return false
    }

    // For each response, in key order, the translated text goes to the callback stored under
    // o2.j_2.k on the matching semantics node. A missing response, value, text, node, semantics
    // node, action or callback skips that key without an error. Work runs on the calling thread.
    @JvmStatic
    fun invokeTranslationCallbacks(state: j1.c_2, responses: LongSparseArray<ViewTranslationResponse>) {
      val size = responses.size()
      for (i in 0 until size) {
        val key = responses.keyAt(i)
        val response: ViewTranslationResponse? = responses.get(key)
        if (response != null) {
          val value: TranslationResponseValue? = a6.p_2.k(response)
          if (value != null) {
            val translatedText: CharSequence? = value.text
            if (translatedText != null) {
              val node = state.e().b(key.toInt()) as o2.o_2?
              if (node != null) {
                val semanticsNode: o2.n_2? = node.a
                if (semanticsNode != null) {
                  val config: SemanticsConfiguration = semanticsNode.d
                  val action = config.a.g(o2.j_2.k) as o2.a_2<*>?
                  if (action != null) {
                    val callback = action.b as Function1<Any?, *>?
                    if (callback != null) {
                      callback.invoke(r2.h(translatedText.toString()))
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // First walks the view's own context chain, looking for an Activity. If none is found, it
    // walks the root view's context chain the same way. Returns null when neither chain contains
    // an Activity.
    @JvmStatic
    fun findActivity(view: View): Activity? {
      var context: Context = view.context
      var activity: Activity? = null
      while (context is ContextWrapper) {
        if (context is Activity) {
          activity = context
          break
        }
        // Stops when a wrapper's base context is itself, so a wrapper pointing at itself cannot
        // loop forever.
        if (context == context.baseContext) {
          break
        }
        context = context.baseContext
      }
      if (activity != null) {
        return activity
      }

      // Used only when the view's own context chain has no Activity. For example, a view created
      // with a plain application context can still find the Activity through its attached root.
      var rootContext: Context? = view.rootView.context
      while (rootContext is ContextWrapper) {
        if (rootContext is Activity) {
          return rootContext
        }
        rootContext = rootContext.baseContext
      }
      return null
    }

    // Returns the index of the first '\n' at or after offset, or the text length if there is none.
    // For "ab\ncd", offset 0 gives 2 and offset 3 gives 5. An offset at or past the end returns
    // the length.
    @JvmStatic
    fun findLineEnd(text: CharSequence, offset: Int): Int {
      var index = offset
      val length = text.length
      while (index < length) {
        if (text[index] == '\n') {
          return index
        }
        index++
      }
      return text.length
    }

    // Returns the index just after the nearest '\n' before offset, or 0. For "ab\ncd", offset 4
    // gives 3, offset 3 also gives 3, and offset 2 gives 0. The character at offset itself is
    // never checked.
    @JvmStatic
    fun findLineStart(text: CharSequence, offset: Int): Int {
      var index = offset
      while (index > 0) {
        if (text[index - 1] == '\n') {
          return index
        }
        index--
      }
      return 0
    }

    // True only for a one-parameter function named "remove" that passes several checks. Its
    // container from zh0.e_2.l must not be an eh0.c_2, and qg0.h.z(f) must be false. Its own
    // parameter must map to a primitive INT type. Its overridden function from ch0.f_2.a must take
    // java/lang/Object and sit in the container matching qg0.m_2.K.i(). Any failed step returns
    // false.
    @JvmStatic
    fun isRemoveAtIndex(f: tg0.v_2): Boolean {
      if ((f as wg0.m_2).name.b() == "remove" && f.y().size == 1) {
        if (zh0.e_2.l(f).h_3() !is eh0.c_2 && !qg0.h.z(f)) {
          val parameters = f.a_6().y()
          val type = (pf0.f0_2.d0(parameters) as wg0.u0_2).type
          val jvmType = toJvmType(type)
          val primitiveType = if (jvmType is lh0.k_2) jvmType else null
          // A non-primitive JVM type makes primitiveType null, so the comparison with INT fails.
          if ((if (primitiveType != null) primitiveType.i else null) == ai0.c_2.INT) {
            val overridden: tg0.v_2? = ch0.f_2.a(f)
            if (overridden != null) {
              val overriddenParameters = overridden.a_6().y()
              val overriddenType = toJvmType((pf0.f0_2.d0(overriddenParameters) as wg0.u0_2).type)
              val container = overridden.h_3()
              // The overridden parameter must map to a class type whose internal name is exactly
              // "java/lang/Object".
              if (zh0.e_2.h(container) == qg0.m_2.K.i() && overriddenType is lh0.j_2 &&
                  overriddenType.i == "java/lang/Object"
              ) {
                return true
              }
            }
          }
        }
      }
      return false
    }

    // Changes currentResolvedConfig in place. Mask 3 selects the wide color gamut bits of
    // colorMode, and mask 12 selects the HDR bits. When the override's bits in a group differ from
    // the base's, the base bits are ORed into the resolved value. OR only adds bits, so bits
    // already set in the resolved value stay set.
    @JvmStatic
    fun mergeColorMode(
        currentOverrideConfig: Configuration,
        baseResolvedConfig: Configuration,
        currentResolvedConfig: Configuration
    ) {
      // Example: override gamut bits 1, base 2 and resolved 0 leave the resolved gamut bits at 2.
      // Matching groups leave the resolved value untouched.
      val overrideGamut = currentOverrideConfig.colorMode and 3
      val baseGamut = baseResolvedConfig.colorMode and 3
      if (overrideGamut != baseGamut) {
        currentResolvedConfig.colorMode = currentResolvedConfig.colorMode or baseGamut
      }

      val overrideHdr = currentOverrideConfig.colorMode and 12
      val baseHdr = baseResolvedConfig.colorMode and 12
      if (overrideHdr != baseHdr) {
        currentResolvedConfig.colorMode = currentResolvedConfig.colorMode or baseHdr
      }
    }

    // Returns the label wrapped in i80.f_2 with false, or null when the map has no entry for
    // field.
    @JvmStatic
    fun findLabel(map: Map<qj.e_2, Label>, field: qj.e_2): i80.f_2? {
      val label = map[field]
      if (label != null) {
        return i80.f_2(label, false)
      }
      return null
    }

    // Picks the style for a field. The style from the x70.k_2.a local's c method wins when the
    // field has a label. Otherwise the fallback is returned: default, or, when bit 2 of defaults
    // is set, the same local's a method.
    @JvmStatic
    fun getLabelStyle(
        map: Map<qj.e_2, Label>,
        field: qj.e_2,
        default: x70.h?,
        composer: androidx.compose.runtime.o_2,
        defaults: Int
    ): x70.j_2? {
      var style: x70.j_2? = default
      // With bit 2 set, the caller's default argument is ignored and the composition-local style
      // replaces it.
      if ((defaults and 2) != 0) {
        style = ((composer as androidx.compose.runtime.v_2).k(x70.k_2.a) as a80.f_2).a(composer)
      }
      val label = map[field]
      val composerImpl = composer as androidx.compose.runtime.v_2
      val labelStyle: a80.d_2?
      if (label == null) {
        composerImpl.X(8935019)
        composerImpl.q(false)
        labelStyle = null
      } else {
        composerImpl.X(8935020)
        labelStyle = (composerImpl.k(x70.k_2.a) as a80.f_2).c(composerImpl)
        composerImpl.q(false)
      }
      // A label always produces a labelStyle from c(composer), so the fallback is reached only for
      // fields without a label, and only then can a null be returned.
      if (labelStyle != null) {
        return labelStyle
      }
      return style
    }
  }
}
