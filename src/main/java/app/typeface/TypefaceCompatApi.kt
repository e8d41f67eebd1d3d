/*
 * Defines an abstract base for typeface and text-layout support. Subclasses supply font creation,
 * caching, scheduling and rendering parts, while the base itself only builds a typeface from a
 * file it then deletes and posts work to the main thread. Its companion object holds stateless
 * static helpers that share no fields and need no call order: Flutter message-channel registration
 * for WebView and SslCertificate calls, conversion of Java values to org.json values, lenient
 * string formatting, comparison of doubles against longs, stepped range alignment, font style
 * matching and reflective reading of display listeners. Helpers call each other in only three
 * places: formatTemplate formats arguments through safeToString, compareDoubleToLong defers to
 * compareDoubles, and toJsonValue calls itself for nested values.
 */
package app.typeface

import a6.c_2

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Log

import d0.k_2

import g0.b_2

import j8.f_2
import j8.g_2
import j8.h_2

import java.io.File
import java.io.IOException
import java.lang.reflect.Array as ReflectArray
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.Objects
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern

import n5.i_2
import n5.j_2
import n5.w_2

import o7.u

import org.json.JSONArray
import org.json.JSONObject

import p5.t_2
import p5.u0_2
import p5.x_2

import q5.d_2

import q7.c0_2

import t7.f0_2
import t7.i0_2
import t7.m_2
import t7.y_2

import v7.f1_2

import x8.a0_2
import x8.o0_2
import x8.p_2
import x8.q_2
import x8.y0_2

/**
 * Subclasses provide every abstract member, and the base class calls none of them itself, so each
 * one is driven entirely by outside callers.
 */
abstract class TypefaceCompatApi {
    constructor()

    /**
     * The flags argument is accepted and ignored, so both constructors leave the instance in the
     * same state.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(flags: Int)

    abstract fun createFromFontInfo(context: Context, fontsHolder: Array<w.j_2>, style: Int): Typeface?

    abstract fun createFromResourcesFamilyXml(context: Context, entry: s.b_2, resources: Resources, id: Int): Typeface?

    abstract fun applyTypeface(typeface: Typeface)

    /**
     * The base version always throws IllegalStateException, so it may only be reached through a
     * subclass that overrides it.
     */
    open fun createFromFontInfoWithFallback(context: Context, fonts: List<*>, id: Int): Typeface? {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    /**
     * A file comes from m4.g_2.u(context), and m4.g_2.i is called with it, the resources and the
     * id. The typeface is created only when that call returns true; otherwise the result is null.
     * The file is deleted on every exit path. When m4.g_2.u gives null, null is returned before
     * anything else happens.
     */
    open fun createFromResourcesFontFile(context: Context, resources: Resources, id: Int, path: String, style: Int): Typeface? {
        val file = m4.g_2.u(context) ?: return null
        var typeface: Typeface? = null
        try {
            if (m4.g_2.i(file, resources, id)) {
                typeface = Typeface.createFromFile(file.path)
            }
        } catch (e: RuntimeException) {
            // A RuntimeException from either step is swallowed and reported as a null typeface.
            file.delete()
            return null
        } catch (th: Throwable) {
            // Any other Throwable, Errors included, still removes the file and then propagates to
            // the caller unchanged.
            file.delete()
            throw th
        }
        // Reached both when the typeface was created and when m4.g_2.i returned false; in the
        // latter case typeface is still null.
        file.delete()
        return typeface
    }

    abstract fun loadFromCache(keyName: String, mixProviders: w5.q_2): Any?

    abstract fun storeInCache(fontWrapper: Any?)

    abstract fun scheduleLoad(task: String, callback: Runnable)

    abstract fun onInitialize()

    abstract fun onReset()

    abstract fun registerCallback(callback: f1_2)

    abstract fun isSupported(): Boolean

    abstract fun getResourceLoader(): f4.p_2

    abstract fun getFontMetrics(fontProvider: l5.c_2): p5.a_2

    abstract fun getFontStyleInfo(fontProvider: l5.c_2): p5.d_2

    abstract fun createGlyphLayout(fontProvider: l5.c_2, fontStyleInfo: p5.d_2): t_2

    abstract fun getTextRenderer(): p5.u

    abstract fun getLayoutEngine(): x_2

    abstract fun getTextMeasurer(): p5.y_2

    abstract fun getTextShaper(): u0_2

    /**
     * The runnable is posted to the main looper and runs later on the main thread. This method
     * returns at once, even when called on the main thread, so its work is not done on return.
     */
    open fun postToMainThread() {
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post(s.e(this))
    }

    companion object {
        @JvmStatic
        fun singletonList(value: Any?): List<Any?> {
            // The returned list is immutable, holds exactly one element and accepts null as that
            // element.
            return Collections.singletonList(value)
        }

        @JvmStatic
        fun matchesArrayContainsCondition(value: j_2?, condition: d_2): Boolean {
            if (value == null) {
                return false
            }
            val operator = value.a
            if (value.c != condition.j) {
                return false
            }
            val isArrayContains = operator == i_2.ARRAY_CONTAINS || operator == i_2.ARRAY_CONTAINS_ANY
            // This returns true when the g0.i_2.b check of condition.k against 3 agrees with
            // whether operator is ARRAY_CONTAINS or ARRAY_CONTAINS_ANY, that is, both hold or
            // neither does.
            if (g0.i_2.b(condition.k, 3) == isArrayContains) {
                return true
            }
            return false
        }

        @JvmStatic
        fun matchesBitFlagsCondition(value: w_2, condition: d_2): Boolean {
            // True only when value.b equals condition.j and the g0.i_2.b check with argument 1
            // passes for both condition.k and value.a, or the same check with argument 2 passes
            // for both. One side passing a check is not enough.
            return value.b == condition.j &&
                (g0.i_2.b(condition.k, 1) && g0.i_2.b(value.a, 1) || g0.i_2.b(condition.k, 2) && g0.i_2.b(value.a, 2))
        }

        @JvmStatic
        fun removeMatchingElement(element: j8.e, key: f_2): g_2 {
            if (element.key == key) return h_2.j
            return element
        }

        @JvmStatic
        fun parseVersion(input: String?): m3.h_2? {
            if (input == null) return null
            if (input.isBlank()) return null
            // matches() needs the whole string to fit, and the minor and patch groups are not
            // optional, so "2.10" or "2.10.3 " give null; only the "-suffix" part may be left out.
            // Example: "2.10.3-beta" yields 2, 10, 3 and "beta".
            val matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(input)
            if (!matcher.matches()) return null
            val majorText = matcher.group(1)
            if (majorText == null) return null
            // The groups hold only digits, but a component beyond the Int range makes
            // Integer.parseInt throw NumberFormatException instead of returning null.
            val major = Integer.parseInt(majorText)
            val minorText = matcher.group(2)
            if (minorText == null) return null
            val minor = Integer.parseInt(minorText)
            val patchText = matcher.group(3)
            if (patchText == null) return null
            val patch = Integer.parseInt(patchText)
            // Without a suffix the fourth group is null and the qualifier becomes an empty string,
            // so requireNonNull on the next line cannot fail.
            val alpha = if (matcher.group(4) != null) matcher.group(4) else ""
            return m3.h_2(major, minor, patch, Objects.requireNonNull(alpha))
        }

        @JvmStatic
        fun createDefaultConfig(name: String, corruptionHandler: c_2?, produceMigrations: i5.a_2?, flags: Int): b_2 {
            var handler = corruptionHandler
            var migrations: Function1<*, *>? = produceMigrations
            // Bits 2 and 4 select the default handler and migrations.
            if ((flags and 2) != 0) {
                // With flags = 6 both overrides apply; with flags = 0 the caller's handler and
                // migrations pass through unchanged.
                handler = null
            }
            if ((flags and 4) != 0) {
                migrations = g0.a_2.k
            }
            val defaultDispatcher = a0_2.a
            var defaultEntries: g_2 = e9.d_2.l
            val additionalEntries = y0_2()
            val emptyContext: g_2 = h_2.j
            // An identity check against h_2.j: when the new entries are that very object, nothing
            // is merged and the defaults stand as they are.
            if (additionalEntries !== emptyContext) {
                // These are the defaults with the new entries' key taken out via g; if nothing
                // else remains, the new entries replace the defaults outright.
                val entries = defaultEntries.g(additionalEntries.key)
                if (entries === emptyContext) {
                    defaultEntries = additionalEntries
                } else {
                    val interceptorKey = j8.d_2.j
                    // When an element is found under j8.d_2.j, it is split off and passed as the
                    // last argument of the outermost j8.b_2 call, so it stays last after the
                    // merge. Otherwise the remainder and the new entries are simply combined.
                    val element = entries.a(interceptorKey) as p_2?
                    if (element == null) {
                        defaultEntries = j8.b_2(entries, additionalEntries)
                    } else {
                        val tail = entries.g(interceptorKey)
                        if (tail === emptyContext) {
                            defaultEntries = j8.b_2(additionalEntries, element)
                        } else {
                            defaultEntries = j8.b_2(j8.b_2(tail, additionalEntries), element)
                        }
                    }
                }
            }
            // An o0_2 entry is added only when the merged set has nothing under q_2.k, so an
            // existing one is never replaced.
            if (defaultEntries.a(q_2.k) == null) {
                defaultEntries = defaultEntries.h(o0_2())
            }

            return b_2(name, handler, migrations, c9.c_2(defaultEntries))
        }

        @JvmStatic
        fun setUpWebViewChannels(binding: io.flutter.plugin.common.BinaryMessenger, api: m_2?) {
            val baseMessageHandler = api?.a
            // The codec comes from api.a.a() when both api and api.a exist; otherwise u(2) is
            // used. The same codec instance serves every channel below.
            val defaultStandardMessageCodec: e7.m_2 = if (api != null && baseMessageHandler != null) {
                baseMessageHandler.a()
            } else {
                u(2)
            }
            val channel = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_defaultConstructor", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                // The second f0_2 argument differs per channel and does not follow channel order
                // (goBack takes 14, goForward 11, setDownloadListener 1). Each channel name must
                // keep its own number when channels are added, removed or reordered.
                channel.L(f0_2(api, 0))
            } else {
                channel.L(null)
            }
            val channel2 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.settings", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel2.L(f0_2(api, 2))
            } else {
                channel2.L(null)
            }
            val channel3 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.loadData", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel3.L(f0_2(api, 6))
            } else {
                channel3.L(null)
            }
            val channel4 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.loadDataWithBaseUrl", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel4.L(f0_2(api, 7))
            } else {
                channel4.L(null)
            }
            val channel5 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.loadUrl", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel5.L(f0_2(api, 8))
            } else {
                channel5.L(null)
            }
            val channel6 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.postUrl", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel6.L(f0_2(api, 9))
            } else {
                channel6.L(null)
            }
            val channel7 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.getUrl", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel7.L(f0_2(api, 10))
            } else {
                channel7.L(null)
            }
            val channel8 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.canGoBack", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel8.L(f0_2(api, 12))
            } else {
                channel8.L(null)
            }
            val channel9 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.canGoForward", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel9.L(f0_2(api, 13))
            } else {
                channel9.L(null)
            }
            val channel10 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.goBack", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel10.L(f0_2(api, 14))
            } else {
                channel10.L(null)
            }
            val channel11 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.goForward", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel11.L(f0_2(api, 11))
            } else {
                channel11.L(null)
            }
            val channel12 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.reload", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel12.L(f0_2(api, 15))
            } else {
                channel12.L(null)
            }
            val channel13 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.clearCache", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel13.L(f0_2(api, 16))
            } else {
                channel13.L(null)
            }
            val channel14 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.evaluateJavascript", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel14.L(f0_2(api, 17))
            } else {
                channel14.L(null)
            }
            val channel15 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.getTitle", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel15.L(f0_2(api, 18))
            } else {
                channel15.L(null)
            }
            val channel16 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.setWebContentsDebuggingEnabled", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel16.L(f0_2(api, 19))
            } else {
                channel16.L(null)
            }
            val channel17 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.setWebViewClient", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel17.L(f0_2(api, 20))
            } else {
                channel17.L(null)
            }
            val channel18 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.addJavaScriptChannel", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel18.L(f0_2(api, 21))
            } else {
                channel18.L(null)
            }
            val channel19 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.removeJavaScriptChannel", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel19.L(f0_2(api, 22))
            } else {
                channel19.L(null)
            }
            val channel20 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.setDownloadListener", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel20.L(f0_2(api, 1))
            } else {
                channel20.L(null)
            }
            val channel21 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.setWebChromeClient", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel21.L(f0_2(api, 3))
            } else {
                channel21.L(null)
            }
            val channel22 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.setBackgroundColor", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel22.L(f0_2(api, 4))
            } else {
                channel22.L(null)
            }
            val channel23 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.WebView.destroy", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel23.L(f0_2(api, 5))
            } else {
                channel23.L(null)
            }
        }

        @JvmStatic
        fun setUpSslCertificateChannels(binding: io.flutter.plugin.common.BinaryMessenger, api: i0_2?) {
            val baseMessageHandler = api?.a as c0_2?
            val defaultStandardMessageCodec: e7.m_2 = if (api != null && baseMessageHandler != null) {
                baseMessageHandler.a()
            } else {
                u(2)
            }
            val channel = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getIssuedBy", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel.L(y_2(api, 0))
            } else {
                channel.L(null)
            }
            val channel2 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getIssuedTo", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel2.L(y_2(api, 1))
            } else {
                channel2.L(null)
            }
            val channel3 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getValidNotAfterMsSinceEpoch", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel3.L(y_2(api, 2))
            } else {
                channel3.L(null)
            }
            val channel4 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getValidNotBeforeMsSinceEpoch", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel4.L(y_2(api, 3))
            } else {
                channel4.L(null)
            }
            val channel5 = d0.m_2(binding, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getX509Certificate", defaultStandardMessageCodec, null, 3)
            if (api != null) {
                channel5.L(y_2(api, 4))
            } else {
                channel5.L(null)
            }
        }

        @JvmStatic
        fun throwUnwrapped(obj: Any?) {
            if (obj is g8.e) {
                throw obj.j
            }
        }

        @JvmStatic
        fun simpleNameOf(obj: Any): n0.b_2 {
            // The name comes from the runtime class, so a subclass instance reports the subclass
            // name rather than the declared type.
            return n0.b_2(obj.javaClass.simpleName)
        }

        @JvmStatic
        fun toJsonValue(value: Any?): Any? {
            if (value == null) {
                return JSONObject.NULL
            } else if (value is JSONArray) {
                return value
            } else if (value is JSONObject) {
                return value
            } else if (value == JSONObject.NULL) {
                return value
            }
            try {
                // Each element is converted by a recursive call that catches its own exceptions.
                // An element that cannot be converted therefore becomes null inside the array
                // instead of failing the whole collection.
                if (value is Collection<*>) {
                    val jsonArray = JSONArray()
                    for (item in value) {
                        jsonArray.put(toJsonValue(item))
                    }
                    return jsonArray
                } else if (value.javaClass.isArray) {
                    val arrayJson = JSONArray()
                    val length = ReflectArray.getLength(value)
                    var i2 = 0
                    while (i2 < length) {
                        arrayJson.put(toJsonValue(ReflectArray.get(value, i2)))
                        i2++
                    }
                    return arrayJson
                } else if (value is Map<*, *>) {
                    val jsonObject = JSONObject()
                    for ((key, item2) in value.entries) {
                        // Keys are cast to String. A non-String key throws ClassCastException,
                        // which the catch below turns into null for the whole map.
                        jsonObject.put(key as String?, toJsonValue(item2))
                    }
                    return jsonObject
                } else if (value is Boolean || value is Byte || value is Char || value is Double || value is Float || value is Int || value is Long || value is Short) {
                    return value
                } else if (value is String) {
                    return value
                } else {
                    // Example: a java.math.BigDecimal becomes its decimal string, while an object
                    // of an application class falls through to the null at the end.
                    val packageName = value.javaClass.getPackage().name
                    if (packageName.startsWith("java.")) {
                        return value.toString()
                    }
                }
            } catch (e: Exception) {
                // Values that cannot be converted end up as null.
            }
            return null
        }

        @JvmStatic
        fun getDisplayListeners(displayManager: DisplayManager): ArrayList<DisplayManager.DisplayListener> {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                return ArrayList()
            } else {
                // Reads the registered listeners through the hidden DisplayManagerGlobal fields.
                try {
                    val namedField = DisplayManager::class.java.getDeclaredField("mGlobal")
                    namedField.setAccessible(true)
                    val namedFieldValue = namedField.get(displayManager)
                    val field = namedFieldValue.javaClass.getDeclaredField("mDisplayListeners")
                    field.setAccessible(true)
                    val valuesList = field.get(namedFieldValue)
                    val arrayList = valuesList as ArrayList<*>
                    val displayArrayList = ArrayList<DisplayManager.DisplayListener>()
                    val iterator = arrayList.iterator()
                    var innerField: Field? = null
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if (innerField == null) {
                            // The field is looked up once from the first entry and reused, so
                            // every entry is read as if it had the first entry's class. getField
                            // finds only public fields, inherited ones included.
                            innerField = next!!.javaClass.getField("mListener")
                            innerField.setAccessible(true)
                        }
                        val displayListener = innerField.get(next) as DisplayManager.DisplayListener
                        displayArrayList.add(displayListener)
                    }
                    return displayArrayList
                } catch (e4: NoSuchFieldException) {
                    Log.w("DisplayListenerProxy", "Could not extract WebView's display listeners. " + e4)
                } catch (e5: IllegalAccessException) {
                    Log.w("DisplayListenerProxy", "Could not extract WebView's display listeners. " + e5)
                }
                return ArrayList()
            }
        }

        @JvmStatic
        fun formatTemplate(template: String, vararg delegate: Any?): String {
            // The capacity guesses 16 characters per argument; the builder grows past that when
            // needed.
            val sb = StringBuilder(template.length + (delegate.size * 16))
            var nextArgIndex = 0
            var nextArgIndex2 = 0
            var length = delegate.size
            while (nextArgIndex2 < length) {
                val indexOf = template.indexOf("%s", nextArgIndex)
                if (indexOf == -1) {
                    break
                }
                sb.append(template, nextArgIndex, indexOf)
                val argIndex = nextArgIndex2 + 1
                sb.append(safeToString(delegate[nextArgIndex2]))
                nextArgIndex2 = argIndex
                // Scanning resumes just after the placeholder, so adjacent placeholders such as
                // "%s%s" take consecutive arguments.
                nextArgIndex = indexOf + 2
            }
            // Copies whatever follows the last used placeholder, including any placeholders left
            // without an argument.
            sb.append(template, nextArgIndex, template.length)
            if (nextArgIndex2 < delegate.size) {
                // The first extra argument is preceded by " [" and each later one by ", ".
                var str = " ["
                while (nextArgIndex2 < delegate.size) {
                    sb.append(str)
                    val argIndex2 = nextArgIndex2 + 1
                    sb.append(safeToString(delegate[nextArgIndex2]))
                    nextArgIndex2 = argIndex2
                    str = ", "
                }
                sb.append(']')
            }
            return sb.toString()
        }

        @JvmStatic
        fun safeToString(obj: Any?): String {
            return if (obj == null) {
                "null"
            } else {
                try {
                    obj.toString()
                } catch (e4: Exception) {
                    val str = obj.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(obj))
                    val logger = Logger.getLogger("com.google.common.base.Strings")
                    val message = "Exception during lenientFormat for $str"
                    logger.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", message, e4)
                    val str2 = e4.javaClass.name
                    // The extra 8 + 1 characters cover the fixed text "<", " threw " and ">".
                    StringBuilder(str.length + 8 + str2.length + 1)
                        .append("<")
                        .append(str)
                        .append(" threw ")
                        .append(str2)
                        .append(">")
                        .toString()
                }
            }
        }

        @JvmStatic
        suspend fun invokeAll(migrations: List<*>, onLoad: k_2) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            onLoad.a(d0.g_2(migrations, cleanUps, null))
            var cleanUpFailure: Throwable? = null
            // Every clean-up runs; later failures are attached to the first one.
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (error: Throwable) {
                    val firstFailure = cleanUpFailure
                    if (firstFailure == null) {
                        cleanUpFailure = error
                    } else {
                        e6.f0_2.c(
                            firstFailure,
                            error
                        )
                    }
                }
            }
            // After all clean-ups have run, the first failure is rethrown, carrying whatever
            // e6.f0_2.c attached to it. With no failure the function completes normally.
            val failure = cleanUpFailure
            if (failure != null) {
                throw failure
            }
            return Unit
        }

        @JvmStatic
        fun setSpanReplacing(text: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            for (elem in text.getSpans(start, end, span.javaClass)) {
                // A span of the same class with exactly
                // this range and flag is removed first, so repeated calls do not stack duplicates.
                // Spans of that class over other ranges stay.
                if (text.getSpanStart(elem) == start && text.getSpanEnd(elem) == end && text.getSpanFlags(elem) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                    text.removeSpan(elem)
                }
            }

            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        @JvmStatic
        fun newProxy(clazz: Class<*>, handler: InvocationHandler?): Any? {
            if (handler == null) {
                return null
            }
            val classLoader = TypefaceCompatApi::class.java.getClassLoader()
            val objArr = arrayOf<Class<*>>(clazz)
            val obj = Proxy.newProxyInstance(classLoader, objArr, handler)
            // The cast cannot fail, since the proxy implements clazz; it only gives the result
            // clazz's type.
            return clazz.cast(obj)
        }

        @JvmStatic
        fun checkFinite(arg: Float, name: String) {
            if (arg.isNaN()) {
                a1.a_2.j(name.plus(" must not be NaN"))
            } else if (arg.isInfinite()) {
                a1.a_2.j(name.plus(" must not be infinite"))
            }
        }

        @JvmStatic
        fun wrapCallback(block: (Any?) -> Any?, error: o7.d_2) {
            val failure = g8.e(error)
            block(g8.f_2(failure))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun deleteFile(file: File) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                n0.i_2.c(file)
            } else if (file.delete() || !file.exists()) {
            } else {
                throw IOException("Failed to delete file ".plus(file))
            }
        }

        @JvmStatic
        fun findBestMatch(constraints: Array<w.j_2>, flags: Int): w.j_2? {
            val targetWeight = if ((flags and Typeface.BOLD) == 0) 400 else 700
            val targetItalic = (flags and Typeface.ITALIC) != 0
            var bestMatch: w.j_2? = null

            var minDiff = Int.MAX_VALUE
            for (comb in constraints) {
                val diff = Math.abs(comb.c - targetWeight) * 2 + if (comb.d == targetItalic) 0 else 1
                // The strict comparison keeps the earliest candidate among equal scores.
                if (bestMatch == null || minDiff > diff) {
                    minDiff = diff
                    bestMatch = comb
                }
            }
            return bestMatch
        }

        @JvmStatic
        fun compareDoubleToLong(x: Double, y: Long): Int {
            if (x.isNaN()) {
                return -1
            }
            // The lower bound is -2^63, which a double holds exactly, so Long.MIN_VALUE itself
            // goes on to truncation.
            if (x < -9.223372036854776E18) {
                return -1
            }
            if (x >= 9.223372036854776E18) {
                return 1
            }
            val xl = x.toLong()

            val result = xl.compareTo(y)
            if (result != 0) {
                return result
            }
            // Example: 2.5 against 2 truncates to 2, ties, and the double comparison gives 1; -2.5
            // against -2 truncates to -2 and gives -1.
            return compareDoubles(x, y.toDouble())
        }

        @JvmStatic
        fun compareDoubles(x: Double, y: Double): Int {
            if (x < y) {
                return -1
            }
            if (x > y) {
                return 1
            }
            if (x == y) {
                return 0
            }

            // Reached only when at least one side is NaN; a non-NaN y here means x is NaN.
            if (!y.isNaN()) {
                return -1
            }
            if (!x.isNaN()) {
                return 1
            }
            return 0
        }

        @JvmStatic
        fun getIfMatching(entry: j8.e, key: f_2): j8.e? {
            if (entry.key == key) {
                return entry
            } else {
                return null
            }
        }

        @JvmStatic
        fun roundDownToStep(start: Int, end: Int, step: Int): Int {
            if (step > 0) {
                if (start >= end) {
                    return end
                }
                val end2 = end % step
                // Kotlin's % keeps the dividend's sign, so a negative remainder is shifted by step
                // into 0..step-1; for example, -7 % 3 is -1, which becomes 2.
                var ds = if (end2 >= 0) end2 else step + end2
                val start2 = start % step
                val mod1 = if (start2 >= 0) start2 else step + start2


                val mod2 = (ds - mod1) % step
                val mod3 = if (mod2 >= 0) mod2 else step + mod2


                // Example: start 0, end 10 and step 3 give remainders 1 and 0, a difference of 1
                // and the result 9. Both remainders lie within 0..step-1, so their difference
                // stays small where end - start could overflow.
                return end - mod3
            } else {
                if (step >= 0) {
                    a1.a_2.j("Step is zero.")
                    return 0
                } else if (start <= end) {
                    return end

                } else {
                    val abs = -step
                    val start3 = start % abs
                    val mod10 = if (start3 >= 0) start3 else abs + start3
                    val end2 = end % abs
                    val mod11 = if (end2 >= 0) end2 else abs + end2
    
                    val mod4 = (mod10 - mod11) % abs
                    // Example: start 10, end 0 and step -3 give remainders 1 and 0, a difference
                    // of 1 and the result 1, which is congruent to 10 modulo 3.
                    return end + (if (mod4 >= 0) mod4 else abs + mod4)

                }
            }
        }

        @JvmStatic
        fun bitIndexOf(type: Int): Int {
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                512 -> 9
                else -> {
                    a1.a_2.j(
                        androidx.datastore.preferences.protobuf.c_2.j(
                            "type needs to be >= FIRST and <= LAST, type=",
                            type
                        )
                    )
                    0
                }
            }
        }

        @JvmStatic
        fun isUtf8Start(firstByte: Byte): Boolean {
            return firstByte.toInt() > -65
        }
    }
}
