/*
 * Static helpers, exposed through a companion object with @JvmStatic so Java callers reach them as
 * statics, each doing one small step for its caller: mapping small int codes to names, characters
 * or numbers, building log messages and passing them to logging calls, formatting strings, filling
 * maps and lists, reading a cached length and looking up templates. The methods share no state and
 * need no call order, since each works only on its arguments and the objects it calls. Several
 * mappers throw NullPointerException for any code outside their listed cases, while D and E return
 * the text "null" instead.
 */
package com.mbridge.msdk.video.bt.a

import android.support.v4.media.a_2
import android.util.Pair
import android.view.View
import builders.RequestBuilder
import cache.CacheMetadata
import com.chartboost.sdk.impl.w7_2
import com.velvovik.internal.consent.o_2
import com.mbridge.msdk.foundation.tools.ad_2
import diagnostics.DiagnosticLog
import evaluation.FunctionContext
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Locale
import java.util.regex.Matcher
import jsonutil.JsonFormatter
import kotlin.jvm.internal.k
import org.json.JSONObject
import parsing.ErrorReason
import parsing.ParsingError
import parsing.Template
import requests.Request
import sources.JsonSource
import templates.TemplateProvider

/**
 * Has no instance members, so it is used only through the companion's statics.
 */
abstract class e_2 {

    companion object {

        @JvmStatic
        fun A(json: JSONObject, key: String?, expected: Boolean?): Boolean {
            // optBoolean gives false for a missing or non-boolean key, so with expected false the
            // check also passes when the key is absent; a null expected throws
            // NullPointerException at !!.
            return expected!! == json.optBoolean(key)
        }

        @JvmStatic
        fun B(bytes: ByteArray, charset: Charset, expected: String?): Boolean {
            // The bytes are decoded with the given charset before the comparison; a null expected
            // never matches because the decoded string is non-null.
            return String(bytes, charset) == expected
        }

        @JvmStatic
        fun C(value: String?, name: String, prefix: String, exception: Exception?, tag: String?) {
            // Hands value and name to k.e, then logs prefix followed by the exception's text, or
            // "null" for a null exception, through w7_2.a.
            k.e(value, name)
            w7_2.a(tag, StringBuilder(prefix).append(exception).toString())
        }

        @JvmStatic
        fun D(value: Int): String {
            // Codes 1 to 3 map to names; any other code, 0 included, yields the four-letter text
            // "null" and not a null reference.
            return when (value) {
                1 -> "SCALE"
                2 -> "WORM"
                3 -> "SLIDER"
                else -> "null"
            }
        }

        @JvmStatic
        fun E(value: Int): String {
            return when (value) {
                1 -> "OK"
                2 -> "TRANSIENT_ERROR"
                3 -> "FATAL_ERROR"
                4 -> "INVALID_PAYLOAD"
                else -> "null"
            }
        }

        @JvmStatic
        fun a(provider: TemplateProvider, templateId: String, json: JSONObject): Template {
            val template = provider.get(templateId)
            // A null from the provider becomes a ParsingError with the MISSING_TEMPLATE reason, a
            // message built by a_2.l around the id, the JSON as source and its formatted
            // description.
            if (template == null) {
                throw ParsingError(
                    ErrorReason.MISSING_TEMPLATE, a_2.l("Template '", templateId, "' is missing!"),
                    null, JsonSource(json), JsonFormatter.describe(json), 4
                )
            }
            return template
        }

        @JvmStatic
        fun b(value: Int): Char {
            // Codes 1 and 3 share the brace and 2 and 4 the bracket; d returns the matching
            // closing character for the same codes, so b(x) and d(x) pair up for 1 to 4.
            return when (value) {
                1, 3 -> '{'
                2, 4 -> '['
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun c(metadata: CacheMetadata): Long {
            // When the "exo_len" entry is present it is read as an 8-byte long in ByteBuffer's
            // default big-endian order; an absent entry gives -1, and an array shorter than 8
            // bytes makes the read throw BufferUnderflowException.
            val bytes = metadata.values["exo_len"] as ByteArray?
            return if (bytes != null) ByteBuffer.wrap(bytes).long else -1L
        }

        @JvmStatic
        fun d(value: Int): Char {
            return when (value) {
                1, 3 -> '}'
                2, 4 -> ']'
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun e(value: Int): Int {
            // Returns codes 1 to 4 unchanged and throws for any other, so it works as a range
            // check.
            return when (value) {
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun f(value: Int): Int {
            // Code 1 gives 0 and code 2 gives 90; every other code throws.
            return when (value) {
                1 -> 0
                2 -> 90
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun g(value: Int): String {
            return when (value) {
                1 -> "BASE"
                2 -> "REALTIME"
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun h(value: Int): String {
            // Codes 1 to 6 map to type names; 0 or 7 throws NullPointerException rather than
            // getting a default.
            return when (value) {
                1 -> "string"
                2 -> "integer"
                3 -> "boolean"
                4 -> "number"
                5 -> "color"
                6 -> "url"
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun i(matcher: Matcher, group: Int, radix: Int): Int {
            // A group that did not match fails at !! with NullPointerException, and digits invalid
            // for the radix throw NumberFormatException; e.g. group text "ff" with radix 16 gives
            // 255.
            val text = matcher.group(group)!!
            return Integer.parseInt(text, radix)
        }

        @JvmStatic
        fun j(context: FunctionContext?, name: String, args: List<*>, index: Int, message: String): Any? {
            // Passes context and name to k.f, then passes args[index] with message to k.d before
            // returning it; an index past the list end throws IndexOutOfBoundsException before k.d
            // runs.
            k.f(context, name)
            val value = args[index]
            k.d(value, message)
            return value
        }

        @JvmStatic
        fun k(base: Int, length: Int, text: String, start: Int): String {
            // The end index is base + length, not start + length; e.g. base 2, length 3, start 4
            // on "abcdefgh" returns "e".
            return text.subSequence(start, base + length).toString()
        }

        @JvmStatic
        fun l(number: Number, suffix: String): String {
            // Uses the runtime class name, so an Int boxed as java.lang.Integer with suffix " x"
            // gives "java.lang.Integer x".
            return number.javaClass.name + suffix
        }

        @JvmStatic
        fun m(args: Array<Any?>, count: Int, format: String, name: String): String {
            // Only the first count entries become format arguments; a count above args.size pads
            // with nulls, which %s prints as "null".
            val result = String.format(format, *Arrays.copyOf(args, count))
            k.e(result, name)
            return result
        }

        @JvmStatic
        fun n(args: Array<Any?>, count: Int, locale: Locale?, format: String, name: String): String {
            // Same as m but with an explicit locale; String.format applies no localization when
            // the locale is null.
            val result = String.format(locale, format, *Arrays.copyOf(args, count))
            k.e(result, name)
            return result
        }

        @JvmStatic
        fun o(value: String?, name: String, prefix: String): StringBuilder {
            k.e(value, name)
            return StringBuilder(prefix)
        }

        @JvmStatic
        fun p(consent: o_2, builder: RequestBuilder): Request {
            builder.withValue(consent.h())
            return builder.build()
        }

        // Throws the null-parameter exception naming the method that called the null check
        @JvmStatic
        fun q(flag: Int, name: String?) {
            // Any nonzero flag returns at once; only 0 builds and throws the exception.
            if (flag == 0) {
                val stackTrace = Thread.currentThread().stackTrace
                val checkerName = k::class.java.name
                var index = 0
                // The first loop skips frames up to the first one of k's class and the second
                // skips every consecutive frame of that class, so the frame left is the method
                // that called into k.
                while (stackTrace[index].className != checkerName) {
                    index++
                }
                while (stackTrace[index].className == checkerName) {
                    index++
                }
                val element = stackTrace[index]
                val message = a_2.z(
                    "Parameter specified as non-null is null: method ",
                    element.className, ".", element.methodName, ", parameter "
                ).append(name).toString()
                val exception = NullPointerException(message)
                k.h(k::class.java.name, exception)
                throw exception
            }
        }

        @JvmStatic
        fun r(firstValue: Int, map: HashMap<Any?, Any?>, firstKey: String?, secondValue: Int, secondKey: String?) {
            // Both ints are boxed into the map; if the two keys are equal the second put
            // overwrites the first, and HashMap accepts null keys.
            map[firstKey] = firstValue
            map[secondKey] = secondValue
        }

        @JvmStatic
        fun s(view: View?) {
            if (view != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun t(prefix: String, detail: String?, tag: String?) {
            // A null detail is appended as the text "null".
            DiagnosticLog.write(tag, StringBuilder(prefix).append(detail).toString())
        }

        @JvmStatic
        fun u(value: String?, name: String, prefix: String, exception: Exception?, tag: String?) {
            k.e(value, name)
            w7_2.b(tag, StringBuilder(prefix).append(exception).toString())
        }

        @JvmStatic
        fun v(first: String?, second: String?, list: ArrayList<Any?>) {
            // Each call adds one android.util.Pair, and either string in it may be null.
            list.add(Pair(first, second))
        }

        @JvmStatic
        fun w(prefix: String, error: Throwable?, tag: String?) {
            ad_2.b(tag, StringBuilder(prefix).append(error).toString())
        }

        @JvmStatic
        fun x(error: Throwable, builder: StringBuilder, tag: String?) {
            // A null message is appended as "null"; the caller's builder is changed in place and
            // keeps the text after the call.
            builder.append(error.message)
            ad_2.a(tag, builder.toString())
        }

        @JvmStatic
        fun y(map: HashMap<Any?, Any?>, firstKey: String?, firstValue: Int?, secondValue: Int, secondKey: String?) {
            // Unlike r, the first value may be null and is then stored as null.
            map[firstKey] = firstValue
            map[secondKey] = secondValue
        }

        @JvmStatic
        fun z(map: MutableMap<Any?, Any?>, firstKey: String?, firstValue: String?, number: Int, secondKey: String?) {
            map[firstKey] = firstValue
            // The number is stored as its decimal text, e.g. 42 becomes "42".
            map[secondKey] = number.toString()
        }
    }
}
