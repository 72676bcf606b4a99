/*
 * Gathers unrelated helpers behind one stateless class that implements many callback interfaces;
 * most of those interface methods do nothing or return a fixed value. The substantive paths are:
 * browser detection for custom tabs, precondition JSON conversion in both directions, base64
 * session encoding, native-library load recovery, and media sources read from asset descriptors.
 * getCustomTabPackages is the shared step for custom tabs: isCustomTabsSupported and
 * resolvesToCustomTabPackage both call it. The companion also builds themed dialogs and action
 * messages, and it computes a 128-bit string hash. Apart from the three companion instances,
 * nothing is shared between calls, so the methods need no call order.
 */
package app.assets

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.assets3.AssetData
import app.assets3.Precondition
import callbacks.ResultCallback
import com.facebook.Profile
import com.facebook.soloader.v_2
import com.facebook.soloader.w_2
import conversion.PreconditionConverter
import defaults.DefaultComponent
import dialogs.ThemedDialog
import dialogs.ThemedDialogFragment
import dialogs.ThemedPlatformDialog
import encoding.Base64Util
import entries.IndexedEntry
import errors.ErrorInfo
import extractor.DiscardingTrackOutput
import extractor.StreamInfo
import androidx.media3.extractor.TrackOutput
import extractor.TrackOutputProvider
import factories.ComponentFactory
import io.sentry.android.core.z0_2
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.text.Charsets
import kotlin.text.x_2
import lifecycle.ActivityListener
import logging.LogExtensions
import media.ExtractorSourceSetter
import media.RetrieverSourceSetter
import messages.ActionMessage
import org.json.JSONObject
import profiles.ProfileRequestException
import profiles.ProfileStore
import recovery.LinkErrorRecovery
import requests.ProfileRequestCallback
import serialization.DecodingException
import services.ServiceComponent
import utils.JsonProvider
import utils.RandomIds

class BrowserUtil2() : androidx.customview.widget.c_2, ExtractorSourceSetter, ComponentFactory, ActivityListener, LinkErrorRecovery, TrackOutputProvider, PreconditionConverter, ServiceComponent, RetrieverSourceSetter, ProfileRequestCallback {

   /**
    * The variant argument is ignored. Every instance behaves the same, including the three
    * companion instances built with 0.
    */
   constructor(variant: Int) : this()

   /**
    * Each call returns a new DefaultComponent, not a cached one.
    */
   override fun create(): Any {
      return DefaultComponent()
   }

   override fun onActivityAttached(activity: FragmentActivity) {
   }

   /**
    * The callback is never used. Decoding goes through parsePrecondition, so a malformed or null
    * value yields null rather than an error callback.
    */
   override fun decode(value: String?, callback: ResultCallback): Any? {
      return parsePrecondition(value)
   }

   /**
    * Returns null in two cases: when the input is null, and when Base64Util throws. The callback
    * is only told about the second case.
    */
   fun encodeSessionData(sessionData: String?, callback: ResultCallback?): String? {
      if (sessionData != null) {
         try {
            return Base64Util.encode(sessionData)
         } catch (e: Throwable) {
            // Any Throwable from the encoder is logged first. Then, if a callback was given, it
            // receives the "failedToParseSessionData" error with the exception message appended.
            LogExtensions.logError(com.selviren.mobile.sdk.api.expressbutton.a_2.a(e, StringBuilder("Failed to encode session data to base64: ")), null, 6, this)
            if (callback != null) {
               val message = "Failed to parse session data " + e.message
               callback.onError(ErrorInfo.create("failedToParseSessionData", message))
            }

            return null
         }
      } else {
         return null
      }
   }

   override fun onValue(value: Any?) {
   }

   /**
    * Returns true only after a reunpack attempt. The other callers of this recovery interface
    * presumably retry the load on true.
    */
   override fun recover(error: UnsatisfiedLinkError, soSources: Array<com.facebook.soloader.x_2>): Boolean {
      // Only w_2 errors qualify, and the v_2 subtype is excluded. Any other UnsatisfiedLinkError
      // falls through to false.
      if (error is w_2 && error !is v_2) {
         val message: String? = error.message
         // A null message, or one naming neither an "/app/" nor a "/mnt/" path, skips recovery
         // entirely.
         if (message != null && (message.contains("/app/") || message.contains("/mnt/"))) {
            // libraryName may be null. In that case the log line drops the "retrying for specific
            // library" suffix.
            val libraryName: String? = error.a
            z0_2.b("SoLoader", StringBuilder("Reunpacking BackupSoSources due to ").append(error).append(if (libraryName == null) "" else ", retrying for specific library " + libraryName).toString())
            // Only sources that are c_2 get d(2) called on them; all others are skipped. If no
            // source is a c_2, the loop does nothing and the method still returns true.
            for (soSource in soSources) {
               if (soSource is com.facebook.soloader.c_2) {
                  val unpackingSource: com.facebook.soloader.e0_2 = soSource
                  try {
                     val builder = StringBuilder().append("Runpacking BackupSoSource ")
                     z0_2.b("SoLoader", builder.append("BackupSoSource").toString())
                     unpackingSource.d(2)
                  } catch (e: Exception) {
                     z0_2.c("SoLoader", "Encountered an exception while reunpacking BackupSoSource BackupSoSource for library " + libraryName + ": ", e)
                     return false
                  }
               }
            }

            return true
         }
      }

      return false
   }

   override fun isEnabled(): Boolean {
      return true
   }

   override fun onStreamInfo(streamInfo: StreamInfo) {
   }

   @Throws(IOException::class)
   override fun setExtractorSource(extractor: MediaExtractor, dataSource: Any?) {
      // dataSource must be an AssetFileDescriptor, otherwise the cast throws. Passing the start
      // offset and length restricts the extractor to the asset's slice of the underlying file.
      val descriptor: AssetFileDescriptor = dataSource as AssetFileDescriptor
      extractor.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength())
   }

   /**
    * Never throws. If serialization fails, the AssetData is still built, but with a null JSON
    * string, and the precondition is logged.
    */
   override fun toAssetData(precondition: Precondition): AssetData {
      val json: String
      try {
         val jsonFormat = JsonProvider.json()
         json = jsonFormat.encodeToString(Precondition.Companion.serializer(), precondition)
      } catch (e: Throwable) {
         LogExtensions.logError("Failed to convert precondition to json. Error: " + e.message + ".\nContents: " + precondition, null, 6, this)
         return AssetData(precondition, null)
      }

      return AssetData(precondition, json)
   }

   override fun onRequestError(error: ProfileRequestException) {
      z0_2.b("Profile", "Got unexpected exception: " + error)
   }

   override fun setRetrieverSource(retriever: MediaMetadataRetriever, dataSource: Any?) {
      // Same contract as setExtractorSource: a non-AssetFileDescriptor source throws on the cast,
      // and only the descriptor's offset/length window is read.
      val descriptor: AssetFileDescriptor = dataSource as AssetFileDescriptor
      retriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength())
   }

   override fun onTracksEnded() {
   }

   // True when an installed activity for the intent filters on a specific host and path.
   fun hasSpecializedHandler(context: Context, intent: Intent): Boolean {
      return try {
         // Flag 64 is PackageManager.GET_RESOLVED_FILTER. Without it, resolveInfo.filter would be
         // null and no entry could match.
         val resolveInfos: List<ResolveInfo> = context.getPackageManager().queryIntentActivities(intent, 64)
         resolveInfos.any { resolveInfo ->
            val filter: IntentFilter? = resolveInfo.filter
            // A match needs a filter with at least one data authority and at least one data path.
            // A handler that only matches scheme or host does not count. Any exception from the
            // package manager is logged and treated as false.
            filter != null && filter.countDataAuthorities() > 0 && filter.countDataPaths() > 0 && resolveInfo.activityInfo != null
         }
      } catch (e: Throwable) {
         LogExtensions.logError("Runtime exception while getting specialized handlers", null, 6, this)
         false
      }
   }

   /**
    * Null input returns null without logging. Only DecodingException is caught, so other
    * exceptions from the JSON library reach the caller.
    */
   fun parsePrecondition(serializedPrecondition: String?): Precondition? {
      if (serializedPrecondition != null) {
         try {
            val jsonFormat = JsonProvider.json()
            return jsonFormat.decodeFromString(serializedPrecondition, Precondition.Companion.serializer())
         } catch (e: DecodingException) {
            LogExtensions.logError("Failed to convert json to precondition object. Error: " + e.message + ".\nContents: " + serializedPrecondition, null, 6, this)
            return null
         }
      } else {
         return null
      }
   }

   override fun track(id: Int, type: Int): TrackOutput {
      return DiscardingTrackOutput()
   }

   fun extractIndex(entry: Any?): Int {
      return (entry as IndexedEntry).index
   }

   override fun shutdown() {
   }

   // True when the intent resolves to the package that would be used for custom tabs.
   fun resolvesToCustomTabPackage(context: Context, intent: Intent): Boolean {
      // The component the caller's intent resolves to is computed first. It is compared against
      // the chosen package at the end.
      val componentName: ComponentName? = intent.resolveActivity(context.getPackageManager())

      var packageName: String?
      try {
         val pm: PackageManager = context.getPackageManager()
         // A generic browsable https VIEW intent finds the default browser package. If no default
         // exists, resolveActivity returns null.
         val defaultIntent: Intent = Intent().setAction("android.intent.action.VIEW").addCategory("android.intent.category.BROWSABLE")
         val uri: Uri = Uri.parse("https://www.selviren.com")
         val browserIntent: Intent = defaultIntent.setData(uri)
         val resolveInfo: ResolveInfo? = pm.resolveActivity(browserIntent, 0)
         if (resolveInfo != null) {
            packageName = resolveInfo.activityInfo.packageName
         } else {
            packageName = null
         }

         // The candidate list is the custom-tab-capable browsers. If that list is empty or null,
         // no package is chosen and the method returns false.
         val customTabPackages: ArrayList<ResolveInfo>? = getCustomTabPackages(context)
         val packageNames: List<String> = customTabPackages?.map { it.activityInfo.packageName } ?: emptyList()

         if (!packageNames.isEmpty()) {
            // With exactly one capable browser, it wins regardless of the default.
            if (packageNames.size == 1) {
               packageName = packageNames[0]
            } else if ((packageName == null || packageName.length == 0 || hasSpecializedHandler(context, browserIntent) || !packageNames.contains(packageName)) && packageName != "android") {
               packageName = null
            }
         } else {
            packageName = null
         }
      } catch (e: Throwable) {
         // Any failure while choosing clears the package, so the method returns false instead of
         // throwing.
         LogExtensions.logError(com.selviren.mobile.sdk.activity.a_2.a(e, StringBuilder("Failed to get custom tab package name, exception: ")), null, 6, this)
         packageName = null
      }

      // Example: if the chosen package is B and the caller's intent resolves to a B activity, the
      // result is true. An intent that does not resolve gives a null component and false.
      return if (packageName != null && packageName.length != 0) {
         componentName?.getPackageName() == packageName
      } else {
         false
      }
   }

   override fun handleProfile(response: JSONObject?) {
      val userId: String?
      if (response == null) {
         userId = null
      } else {
         userId = response.optString("id")
      }

      if (userId == null) {
         z0_2.d("Profile", "No user ID returned on Me request")
         return
      }

      // The !! cannot fail here, because a null response already returned above.
      val link: String? = response!!.optString("link")
      // The null fallback matters here: an absent picture gives a null Uri rather than an empty
      // one.
      val pictureUrl: String? = response.optString("profile_picture", null)
      val profile = Profile(userId, response.optString("first_name"), response.optString("middle_name"),
         response.optString("last_name"), response.optString("name"), if (link != null) Uri.parse(link) else null,
         if (pictureUrl != null) Uri.parse(pictureUrl) else null)
      // The new profile replaces the current one in the shared ProfileStore instance; true is
      // passed through to setCurrentProfile unchanged.
      ProfileStore.Companion.getInstance().setCurrentProfile(profile, true)
   }

   fun isCustomTabsSupported(context: Context): Boolean {
      return try {
         // Returns true only when at least one capable browser exists. A null list, an empty list,
         // or an exception gives false.
         val packages: ArrayList<ResolveInfo>? = getCustomTabPackages(context)
         if (packages != null) {
            !packages.isEmpty()
         } else {
            false
         }
      } catch (e: Throwable) {
         LogExtensions.logError(com.selviren.mobile.sdk.activity.a_2.a(e, StringBuilder("CustomTabsUtil: Failed to resolve custom tab packages. Error: ")), null, 6, this)
         false
      }
   }

   fun extractFlag(entry: Any?): Boolean {
      return (entry as IndexedEntry).flag
   }

   companion object {
      /**
       * The three instances are interchangeable, because the constructor ignores its argument.
       */
      @JvmField
      val DEFAULT: BrowserUtil2 = BrowserUtil2(0)
      @JvmField
      val FALLBACK: BrowserUtil2 = BrowserUtil2(0)
      @JvmField
      val BACKUP: BrowserUtil2 = BrowserUtil2(0)

      // Bit 0x10 of flags drops the web view.
      @JvmStatic
      fun createDialogFragment(activity: Activity, theme: Int?, dialogInterface: DialogInterface?, webView: WebView?, flags: Int): ThemedDialog {
         var view: WebView? = webView
         // Example: flags 0x11 has bit 0x10 set, so the dialog gets a null web view even if one
         // was passed.
         if ((flags and 0x10) != 0) {
            view = null
         }

         val instance: ThemedDialog
         // Fragment activities get a ThemedDialogFragment, and all other activities get a
         // ThemedPlatformDialog. Both carry the theme under the "dialogTheme" argument key.
         if (activity is FragmentActivity) {
            val fragment = ThemedDialogFragment()
            instance = fragment
            val bundle = Bundle()
            // theme must not be null. A null theme throws here, before any dialog is configured.
            bundle.putInt("dialogTheme", theme!!)
            fragment.setArguments(bundle)
         } else {
            val dialog = ThemedPlatformDialog(0)
            instance = dialog
            val bundle = Bundle()
            bundle.putInt("dialogTheme", theme!!)
            dialog.setArguments(bundle)
         }

         instance.setDialogInterface(dialogInterface)
         // The callback is always cleared. Callers that need one must set it on the returned
         // dialog.
         instance.setCallback(null)
         instance.setWebView(view)
         return instance
      }

      @JvmStatic
      fun buildNativeAction(jsonPayload: Map<*, *>?): ActionMessage {
         // A fresh random UUID is taken on each call and passed through x_2.d0 with 7 to form the
         // message id.
         val uuid: String = RandomIds.randomUuid().toString()
         val id: String = x_2.d0(7, uuid)
         return ActionMessage("actionToComponent", "Native", "KlarnaPaymentsWrapper", id, jsonPayload, null)
      }

      // Browsers whose package also provides a custom tabs service.
      @JvmStatic
      fun getCustomTabPackages(context: Context): ArrayList<ResolveInfo>? {
         // Browsers come from the FALLBACK resolver. A null result from it makes this method
         // return null rather than an empty list.
         val resolver: BrowserResolver = BrowserResolver.FALLBACK
         val browsers: Iterable<ResolveInfo>? = resolver.queryBrowsers(context)
         if (browsers != null) {
            val packages = ArrayList<ResolveInfo>()

            for (info in browsers) {
               val packageManager: PackageManager = context.getPackageManager()
               val packageName: String = info.activityInfo.packageName

               try {
                  val serviceIntent = Intent()
                  serviceIntent.setAction("android.support.customtabs.action.CustomTabsService")
                  serviceIntent.setPackage(packageName)
                  // A browser is kept only if its own package also answers the custom tabs service
                  // action.
                  if (packageManager.resolveService(serviceIntent, 0) == null) {
                     continue
                  }
               } catch (e: Throwable) {
                  LogExtensions.logError(com.selviren.mobile.sdk.activity.a_2.a(e,
                     StringBuilder("BrowserUtil: Failed to check if package ").append(packageName)
                        .append(" supports custom tabs. Error: ")), null, 6, resolver)
                  continue
               }

               packages.add(info)
            }

            // The list keeps the resolver's order and may be empty.
            return packages
         }

         return null
      }

      // MurmurHash3 (x64, 128-bit) of the string's bytes, returned as two hex longs.
      @JvmStatic
      fun hashString(data: String): String {
         // The UTF-8 encoding matters. Non-ASCII characters take several bytes, and the byte count
         // is what gets hashed and mixed into the length step.
         val key: ByteArray = data.toByteArray(Charsets.UTF_8)
         val len: Int = key.size
         val buf: ByteBuffer = ByteBuffer.wrap(key)
         // Little-endian order makes getLong read bytes 0..7 of a block with byte 0 as the lowest
         // byte. That matches the manual byte assembly in the tail cases.
         buf.order(ByteOrder.LITTLE_ENDIAN)
         // Both halves start from a zero seed, so equal strings always give equal hashes across
         // runs and devices.
         var h1: Long = 0L
         var h2: Long = 0L

         // Each pass consumes one 16-byte block: k1 from its first 8 bytes, k2 from the next 8.
         // Example: a 37-byte string runs twice, consuming 32 bytes and leaving 5.
         while (buf.remaining() >= 16) {
            var k1: Long = buf.getLong()
            var k2: Long = buf.getLong()
            k1 *= -8663945395140668459L
            k1 = java.lang.Long.rotateLeft(k1, 31)
            k1 *= 5545529020109919103L
            h1 = h1 xor k1
            h1 = java.lang.Long.rotateLeft(h1, 27)
            // Adding h2 into h1, and then the new h1 into h2, chains the two lanes. Each block's
            // result depends on both halves.
            h1 += h2
            h1 = h1 * 5L + 1390208809L
            k2 *= 5545529020109919103L
            k2 = java.lang.Long.rotateLeft(k2, 33)
            k2 *= -8663945395140668459L
            h2 = h2 xor k2
            h2 = java.lang.Long.rotateLeft(h2, 31)
            h2 += h1
            h2 = h2 * 5L + 944331445L
         }

         // compact moves the leftover bytes to index 0, and flip sets the limit to their count.
         // The absolute get(0..14) calls below therefore index the tail. For 37 bytes, the 5
         // leftovers become indexes 0..4.
         buf.compact()
         buf.flip()
         if (buf.remaining() > 0) {
            var k1 = 0L
            var k2 = 0L
            // remaining is 1..15 here. Exactly 16 or more would have been consumed by the loop,
            // and 0 skips this block, so the else branch cannot run.
            when (buf.remaining()) {
               15 -> {
                  k2 = ((buf.get(14).toLong() and 255L) shl 48) xor ((buf.get(13).toLong() and 255L) shl 40) xor
                     ((buf.get(12).toLong() and 255L) shl 32) xor ((buf.get(11).toLong() and 255L) shl 24) xor
                     ((buf.get(10).toLong() and 255L) shl 16) xor ((buf.get(9).toLong() and 255L) shl 8) xor
                     (buf.get(8).toLong() and 255L)
                  // For tails of 9..15 bytes, k2 is built from bytes 8 and up first. Then getLong
                  // reads bytes 0..7 into k1 from position 0.
                  k1 = buf.getLong()
               }
               14 -> {
                  k2 = ((buf.get(13).toLong() and 255L) shl 40) xor ((buf.get(12).toLong() and 255L) shl 32) xor
                     ((buf.get(11).toLong() and 255L) shl 24) xor ((buf.get(10).toLong() and 255L) shl 16) xor
                     ((buf.get(9).toLong() and 255L) shl 8) xor (buf.get(8).toLong() and 255L)
                  k1 = buf.getLong()
               }
               13 -> {
                  k2 = ((buf.get(12).toLong() and 255L) shl 32) xor ((buf.get(11).toLong() and 255L) shl 24) xor
                     ((buf.get(10).toLong() and 255L) shl 16) xor ((buf.get(9).toLong() and 255L) shl 8) xor
                     (buf.get(8).toLong() and 255L)
                  k1 = buf.getLong()
               }
               12 -> {
                  k2 = ((buf.get(11).toLong() and 255L) shl 24) xor ((buf.get(10).toLong() and 255L) shl 16) xor
                     ((buf.get(9).toLong() and 255L) shl 8) xor (buf.get(8).toLong() and 255L)
                  k1 = buf.getLong()
               }
               11 -> {
                  k2 = ((buf.get(10).toLong() and 255L) shl 16) xor ((buf.get(9).toLong() and 255L) shl 8) xor
                     (buf.get(8).toLong() and 255L)
                  k1 = buf.getLong()
               }
               10 -> {
                  k2 = ((buf.get(9).toLong() and 255L) shl 8) xor (buf.get(8).toLong() and 255L)
                  k1 = buf.getLong()
               }
               9 -> {
                  k2 = buf.get(8).toLong() and 255L
                  k1 = buf.getLong()
               }
               8 -> {
                  // Exactly 8 leftover bytes fill k1 alone and leave k2 at zero.
                  k1 = buf.getLong()
               }
               7 -> {
                  // For 7 or fewer bytes, only k1 is filled, with byte 0 lowest. Example: a tail
                  // of bytes 0x01 0x02 gives k1 = 0x0201.
                  k1 = ((buf.get(6).toLong() and 255L) shl 48) xor ((buf.get(5).toLong() and 255L) shl 40) xor
                     ((buf.get(4).toLong() and 255L) shl 32) xor ((buf.get(3).toLong() and 255L) shl 24) xor
                     ((buf.get(2).toLong() and 255L) shl 16) xor ((buf.get(1).toLong() and 255L) shl 8) xor
                     (buf.get(0).toLong() and 255L)
               }
               6 -> {
                  k1 = ((buf.get(5).toLong() and 255L) shl 40) xor ((buf.get(4).toLong() and 255L) shl 32) xor
                     ((buf.get(3).toLong() and 255L) shl 24) xor ((buf.get(2).toLong() and 255L) shl 16) xor
                     ((buf.get(1).toLong() and 255L) shl 8) xor (buf.get(0).toLong() and 255L)
               }
               5 -> {
                  k1 = ((buf.get(4).toLong() and 255L) shl 32) xor ((buf.get(3).toLong() and 255L) shl 24) xor
                     ((buf.get(2).toLong() and 255L) shl 16) xor ((buf.get(1).toLong() and 255L) shl 8) xor
                     (buf.get(0).toLong() and 255L)
               }
               4 -> {
                  k1 = ((buf.get(3).toLong() and 255L) shl 24) xor ((buf.get(2).toLong() and 255L) shl 16) xor
                     ((buf.get(1).toLong() and 255L) shl 8) xor (buf.get(0).toLong() and 255L)
               }
               3 -> {
                  k1 = ((buf.get(2).toLong() and 255L) shl 16) xor ((buf.get(1).toLong() and 255L) shl 8) xor
                     (buf.get(0).toLong() and 255L)
               }
               2 -> {
                  k1 = ((buf.get(1).toLong() and 255L) shl 8) xor (buf.get(0).toLong() and 255L)
               }
               1 -> {
                  k1 = buf.get(0).toLong() and 255L
               }
               else -> throw AssertionError("Code should not reach here!")
            }

            // The tail is mixed the same way as a block's k1 and k2, but it is only xored into h1
            // and h2. There is no rotate or add step.
            k1 *= -8663945395140668459L
            k1 = java.lang.Long.rotateLeft(k1, 31)
            k1 *= 5545529020109919103L
            h1 = h1 xor k1
            k2 *= 5545529020109919103L
            k2 = java.lang.Long.rotateLeft(k2, 33)
            k2 *= -8663945395140668459L
            h2 = h2 xor k2
         }

         // len is the UTF-8 byte count. So "é" contributes 2, not 1.
         h1 = h1 xor len.toLong()
         h2 = h2 xor len.toLong()
         h1 += h2
         h2 += h1
         // The shift, multiply, shift, multiply, shift sequence is applied identically to each
         // half before the two are cross-added once more.
         h1 = h1 xor h1.ushr(33)
         h1 *= -49064778989728563L
         h1 = h1 xor h1.ushr(33)
         h1 *= -4265267296055464877L
         h1 = h1 xor h1.ushr(33)
         h2 = h2 xor h2.ushr(33)
         h2 *= -49064778989728563L
         h2 = h2 xor h2.ushr(33)
         h2 *= -4265267296055464877L
         h2 = h2 xor h2.ushr(33)
         h1 += h2
         h2 += h1
         val arr: LongArray = longArrayOf(h1, h2)
         val builder = StringBuilder()
         // toHexString drops leading zeros. Each half yields 1 to 16 hex characters, so the result
         // ranges from 2 to 32 characters.
         for (value in arr) {
            builder.append(java.lang.Long.toHexString(value))
         }
         return builder.toString()
      }

      @JvmStatic
      fun isSubtitleFormat(format: androidx.media3.common.b_2): Boolean {
         // The result is true only when l equals one of the eight listed text or bitmap subtitle
         // MIME strings. Any other value, including null, gives false.
         val mimeType: String? = format.l
         return mimeType == "text/x-ssa"
            || mimeType == "text/vtt"
            || mimeType == "application/x-mp4-vtt"
            || mimeType == "application/x-subrip"
            || mimeType == "application/x-quicktime-tx3g"
            || mimeType == "application/pgs"
            || mimeType == "application/dvbsubs"
            || mimeType == "application/ttml+xml"
      }
   }
}
