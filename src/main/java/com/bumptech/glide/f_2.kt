/*
 * Holds static helpers in the companion of an abstract class. They cover argument and range
 * checks, checked and saturating long-to-int conversion, context and string tests, and reflective
 * module loading. They also scan a folder into LocalMedia records and a LocalMediaFolder, rotate a
 * view, show a throttled toast and launch an activity. The folder builder o depends on the scan n,
 * which depends on the mime-type predicates. The toast helper s is the only part with shared
 * state: the two companion fields that remember the last toast.
 */
package com.bumptech.glide

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.luck.picture.lib.config.SelectorProviders
import com.garvevia.base.base.FragmentAttachActivity
import com.bumptech.glide.module.GlideModule
import com.google.common.base.MoreObjects
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.utils.MediaUtils
import comparators.MediaComparator
import filters.MediaFileFilter
import com.google.common.base.Preconditions
import numbers.NumberUtils
import ext.ContextProvider
import primitives.PrimitiveCollection
import runnables.ToastRunnable
import threads.ThreadUtils
import toast.ToastSettings
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections

@Suppress("unused")
abstract class f_2 : i_2 {
    companion object {
        /**
         * Requires strictly increasing zoom levels, minimum < medium < maximum. Equal values fail
         * too, so (1f, 1f, 3f) throws at the first check and (1f, 2f, 2f) at the second.
         */
        @JvmStatic
        fun a(minimumZoom: Float, mediumZoom: Float, maximumZoom: Float) {
            if (minimumZoom >= mediumZoom) {
                throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
            }
            if (mediumZoom >= maximumZoom) {
                throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
            }
        }
        /**
         * Checked narrowing: the value is truncated to Int and widened back, and Guava's
         * checkArgument throws IllegalArgumentException when the round trip changes it. For
         * example 42L returns 42, while 3_000_000_000L truncates to -1294967296, differs and
         * throws.
         */
        @JvmStatic
        fun b(value: Long): Int {
            val result = value.toInt()
            Preconditions.checkArgument(result.toLong() == value, "Out of range: %s", value)
            return result
        }
        /**
         * Returns size raised to at least maxSize and capped at 1073741823. A maxSize above that
         * cap throws IllegalArgumentException before anything is computed. For example c(10, 16)
         * gives 16 and c(100, 16) gives 100.
         */
        @JvmStatic
        fun c(size: Int, maxSize: Int): Int {
            Preconditions.checkArgument(maxSize <= 1073741823, "min (%s) must be less than or equal to max (%s)", maxSize, 1073741823)
            return kotlin.math.min(kotlin.math.max(size, maxSize), 1073741823)
        }
        /**
         * Returns the first argument that is not null, preferring first. When both are null it
         * throws NullPointerException rather than returning null, so a caller always gets a
         * non-null value.
         */
        @JvmStatic
        fun d(first: Any?, second: Any?): Any {
            if (first != null) {
                return first
            }
            if (second != null) {
                return second
            }
            throw NullPointerException("Both parameters are null")
        }
        /**
         * Unwraps ContextWrapper layers through baseContext until an Application appears. A null
         * context, or a chain ending in a context that is neither a wrapper nor an Application,
         * ends in IllegalStateException.
         */
        @JvmStatic
        fun e(context: Context?): Application {
            if (context is Application) {
                return context
            }
            var current: Context? = context
            while (current is ContextWrapper) {
                current = current.baseContext
                if (current is Application) {
                    return current
                }
            }
            throw IllegalStateException("Could not find an Application in the given context: $context")
        }
        /**
         * Returns the text after the last slash, e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg". A path
         * without a slash, one ending in a slash, or null all give an empty string; the null case
         * comes from the caught exception that !! throws.
         */
        @JvmStatic
        fun f(path: String?): String {
            var fileName = ""
            try {
                val start = path!!.lastIndexOf("/")
                if (start != -1) {
                    fileName = path.substring(start + 1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return fileName
        }
        @JvmStatic
        fun g(uri: String?): Boolean {
            if (TextUtils.isEmpty(uri)) {
                return false
            }
            return uri!!.startsWith("content://")
        }
        @JvmStatic
        fun h(mimeType: String?): Boolean {
            return if (mimeType == null) false else mimeType.startsWith("audio")
        }
        /**
         * Matches the three BMP-style mime prefixes; null or empty input returns false before any
         * prefix is checked.
         */
        @JvmStatic
        fun i(mimeType: String?): Boolean {
            if (TextUtils.isEmpty(mimeType)) {
                return false
            }
            return mimeType!!.startsWith("image/bmp") ||
                    mimeType.startsWith("image/x-ms-bmp") ||
                    mimeType.startsWith("image/vnd.wap.wbmp")
        }
        /**
         * Exact comparison, not a prefix test, so only "image/gif" and "image/GIF" match, while
         * "image/Gif" returns false.
         */
        @JvmStatic
        fun j(mimeType: String?): Boolean {
            return if (mimeType == null) false else mimeType == "image/gif" ||
                    mimeType == "image/GIF"
        }
        /**
         * Prefix test on the raw text: any value starting with http, which includes every https
         * value, returns true; null or empty returns false.
         */
        @JvmStatic
        fun k(url: String?): Boolean {
            if (TextUtils.isEmpty(url)) {
                return false
            }
            return url!!.startsWith("http") ||
                    url.startsWith("https")
        }
        /**
         * Here and in m and h a null type returns false, so a file whose type is null fails every
         * family check.
         */
        @JvmStatic
        fun l(mimeType: String?): Boolean {
            return if (mimeType == null) false else mimeType.startsWith("image")
        }
        @JvmStatic
        fun m(mimeType: String?): Boolean {
            return if (mimeType == null) false else mimeType.startsWith("video")
        }
        /**
         * Loads a class by name and creates it through its no-argument constructor, so the named
         * class must have one. A missing class becomes IllegalArgumentException. Any reflective
         * failure is passed to u, which always throws a RuntimeException wrapping it, so the
         * NullPointerException after each call is not reached. An instance that is not a
         * GlideModule raises RuntimeException.
         */
        @JvmStatic
        fun p(className: String?): GlideModule {
            val clazz: Class<*>
            clazz = try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            val module: Any
            module = try {
                clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                u(clazz, e)
                throw NullPointerException()
            } catch (e: IllegalAccessException) {
                u(clazz, e)
                throw NullPointerException()
            } catch (e: NoSuchMethodException) {
                u(clazz, e)
                throw NullPointerException()
            } catch (e: InvocationTargetException) {
                u(clazz, e)
                throw NullPointerException()
            }
            if (module !is GlideModule) throw RuntimeException("Expected instanceof GlideModule, but found: $module")
            return module
        }
        /**
         * Scans one directory, not its subfolders, and builds a LocalMedia for each accepted file.
         * A null or empty path returns null; a missing directory or a null listing returns an
         * empty list, so callers must tell null from empty.
         */
        @JvmStatic
        fun n(context: Context, folder: String?): ArrayList<LocalMedia>? {
            if (TextUtils.isEmpty(folder)) return null
            val result = ArrayList<LocalMedia>()
            val mFolder = File(folder)
            if (mFolder.exists()) {
                val files = mFolder.listFiles(MediaFileFilter())
                if (files == null) return result
                val mSelectorConfig = SelectorProviders.getInstance().getSelectorConfig()
                // MD5 of each file path gives a stable id. If MD5 is unavailable, the id falls
                // back to the file's modification time in seconds.
                val digest = try {
                    MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                    null
                }
                for (file in files) {
                    val mimeType = MediaUtils.getMimeType(file.absolutePath)
                    // Filters by the selector's choose mode: 1 keeps only image types, 2 only
                    // video and 3 only audio. Each of these is further limited to the configured
                    // list when that list is non-empty. Any other mode applies no family filter
                    // here.
                    when (mSelectorConfig.chooseMode) {
                        1 -> {
                            if (!l(mimeType)) {
                                continue
                            }
                            val imageFormats = mSelectorConfig.imageMimeTypes
                            if (imageFormats != null && imageFormats.isNotEmpty() && !imageFormats.contains(
                                    mimeType
                                )
                            ) {
                                continue
                            }
                        }

                        2 -> {
                            if (!m(mimeType)) {
                                continue
                            }
                            val videoFormats = mSelectorConfig.videoMimeTypes
                            if (videoFormats != null && videoFormats.isNotEmpty() && !videoFormats.contains(
                                    mimeType
                                )
                            ) {
                                continue
                            }
                        }

                        3 -> {
                            if (!h(mimeType)) {
                                continue
                            }
                            val audioFormats = mSelectorConfig.audioMimeTypes
                            if (audioFormats != null && audioFormats.isNotEmpty() && !audioFormats.contains(
                                    mimeType
                                )
                            ) {
                                continue
                            }
                        }
                    }
                    // GIF files are dropped in every mode, and zero-length files are dropped next.
                    if (!j(mimeType)) {
                        val filePath = file.absolutePath
                        val fileSize = file.length()
                        if (fileSize > 0) {
                            val mediaId: Long
                            if (digest != null) {
                                // digest() resets the MessageDigest after returning, so one
                                // instance reused across files hashes each path on its own.
                                // BigInteger(1, ...) reads the bytes as a positive number and
                                // toLong() keeps the low 64 bits, which may come out negative.
                                digest.update(filePath.toByteArray())
                                mediaId = BigInteger(1, digest.digest()).toLong()
                            } else {
                                mediaId = file.lastModified() / 1000
                            }
                            // Every file in the folder shares this id, derived from the folder
                            // name's hashCode. The modification time is stored in seconds.
                            val folderId = NumberUtils.toLong(mFolder.name.hashCode())
                            val lastModified = file.lastModified() / 1000
                            val outWidth: Int
                            val outHeight: Int
                            val duration: Long
                            // Video and audio use their own info readers for duration and size;
                            // everything else is read as an image with duration 0.
                            if (m(mimeType)) {
                                val mInfo = MediaUtils.getVideoInfo(context, filePath)
                                duration = mInfo.duration
                                outWidth = mInfo.width
                                outHeight = mInfo.height
                            } else if (h(mimeType)) {
                                val mInfo = MediaUtils.getAudioInfo(context, filePath)
                                duration = mInfo.duration
                                outWidth = mInfo.width
                                outHeight = mInfo.height
                            } else {
                                val mInfo = MediaUtils.getImageInfo(context, filePath)
                                duration = 0
                                outWidth = mInfo.width
                                outHeight = mInfo.height
                            }
                            // Images always pass; a video or audio file whose reported duration is
                            // 0 is left out of the result.
                            if ((!m(mimeType) && !h(mimeType)) || duration != 0L) {
                                val media = LocalMedia()
                                media.n = mediaId
                                media.o = filePath
                                media.p = filePath
                                media.O = file.name
                                media.P = mFolder.name
                                media.w = duration
                                media.C = mSelectorConfig.chooseMode
                                media.B = mimeType
                                media.F = outWidth
                                media.G = outHeight
                                media.M = fileSize
                                media.Q = folderId
                                media.R = lastModified
                                // This field gets the path only on Android 10 (API 29, Q) and
                                // later; on older versions it stays null.
                                media.v = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) filePath else null
                                result.add(media)
                            }
                        }
                    }
                }
            }
            return result
        }
        /**
         * Wraps n's result in a folder and returns null when the scan gives null or an empty list.
         * Otherwise the list is sorted in place with MediaComparator(15). The folder then takes
         * its values from the first sorted item, plus the item count and the list itself.
         */
        @JvmStatic
        fun o(context: Context, folderPath: String?): LocalMediaFolder? {
            val images = n(context, folderPath)
            var folder: LocalMediaFolder? = null
            if (images != null && images.size > 0) {
                Collections.sort<LocalMedia>(
                    images,
                    MediaComparator(15)
                )
                val image = images[0]
                folder = LocalMediaFolder()
                folder.o = image.P
                folder.p = image.o
                folder.q = image.B
                folder.n = image.Q
                folder.r = images.size
                folder.t = images
            }
            return folder
        }
        /**
         * Rotates the view over 250 ms at constant speed: flag true turns it from 0 to 180
         * degrees, false turns it back from 180 to 0. Both ends are fixed, so the view jumps to
         * the start angle if it was elsewhere.
         */
        @JvmStatic
        fun q(view: ImageView, flag: Boolean) {
            val start = if (flag) 0f else 180f
            val end = if (flag) 180f else 0f
            val objectAnimator = ObjectAnimator.ofFloat(view, "rotation", start, end)
            objectAnimator.setDuration(250)
            objectAnimator.setInterpolator(LinearInterpolator())
            objectAnimator.start()
        }
        /**
         * Quick and Dirty conversion from long to int that perform saturated (i.e., capped) operations
         * instead of the normal overflow, meaning MAX_VALUE + 1 will stay as MAX_VALUE.
         */
        @JvmStatic
        fun r(value: Long): Int {
            // For example 5_000_000_000L gives Int.MAX_VALUE and -5_000_000_000L gives
            // Int.MIN_VALUE, where b would throw for both.
            return when {
                value > Int.MAX_VALUE -> Int.MAX_VALUE
                value < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> value.toInt()
            }
        }
        /**
         * Declared to return Unit but never returns normally.
         */
        @JvmStatic
        fun u(clazz: Class<*>, e: ReflectiveOperationException) {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
        }
        /**
         * Return an integer array containing all the elements in `c` in the same order, with
         * each element converted to an primitive int.
         *
         * @param c the collection to be converted
         */
        @JvmStatic
        fun v(c: Collection<*>): IntArray {
            // A PrimitiveCollection is copied straight from its backing array, from start up to
            // but not including end. Other collections are unboxed one element at a time, so each
            // element must be a Number and fractions are truncated, e.g. [1L, 2.9] gives [1, 2].
            if (c is PrimitiveCollection) {
                return Arrays.copyOfRange(c.array, c.start, c.end)
            }
            val boxedArray = c.toTypedArray()
            val len = boxedArray.size
            val array = IntArray(len)
            for (i in 0 until len) {
                array[i] = (boxedArray[i] as Number).toInt()
            }
            return array
        }
        // Time and text of the last toast, used to suppress repeats within one second
        @JvmField
        var a_6 = 0L
        @JvmField
        var b_3: String? = null
        /**
         * Skips a toast whose text equals the last shown one when it comes within 1000 ms of the
         * window start. a_6 moves only once a full second has passed, and b_3 is set only on the
         * main-thread path, so an off-thread call posts ToastRunnable without recording its text.
         * Example: "A" at 0 ms shows, "A" at 500 ms is skipped, "B" at 600 ms shows, and "A" at
         * 900 ms shows because the last text is now "B".
         */
        @JvmStatic
        fun s(context: Context, message: String?) {
            val now = System.currentTimeMillis()
            if (now - a_6 < 1000 /*ms*/) {
                if (TextUtils.equals(message, b_3)) {
                    return
                }
            } else {
                a_6 = now
            }
            ToastSettings.getInstance()
            val applicationContext = context.applicationContext
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
                b_3 = message
            } else {
                ThreadUtils.runOnUiThread(ToastRunnable(context, message))
            }
        }
        /**
         * Opens FragmentAttachActivity with a fixed fragment class, passing the brand name and a
         * true dialog flag as extras. The owner must be a Fragment or an Activity. Any other
         * LifecycleOwner throws IllegalStateException, after the intent has already been built.
         */
        @JvmStatic
        fun t(owner: LifecycleOwner, brandName: String?) {
            val data = bundleOf(
                "intent_brand_name" to brandName,
                "intent_dialog_show" to true
            )
            val context = ContextProvider.getContext(owner)
            val intent = Intent(context, FragmentAttachActivity::class.java).apply {
                // The fragment class name goes into the same bundle before putExtras copies it, so
                // it travels with the other two extras.
                data.putSerializable("fragmentClass", "com.gartatra.yaokong.module.home.AirFragment")
                putExtras(data)
            }
            when (owner) {
                is Fragment -> {
                    owner.startActivity(intent, null)
                }
                is Activity -> {
                    owner.startActivity(intent, null)
                }
                else -> throw IllegalStateException()
            }
        }
        /**
         * Shortcut to Guava's toStringHelper for the given object.
         */
        @JvmStatic
        fun w(`object`: Any): MoreObjects.ToStringHelper = MoreObjects.toStringHelper(`object`)
    }
}
