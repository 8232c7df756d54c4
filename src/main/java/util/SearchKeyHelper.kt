package util

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType

/** Index letter of a brand name for the A–Z side bar and the list headers. */
object SearchKeyHelper {
    /** Characters whose reading in brand names is not pinyin4j's first one: 长虹 / 长城 are filed under C. */
    private val overrides = mapOf('长' to "C")

    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.UPPERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
    }

    /** "A".."Z": the pinyin initial of the first character, or a Latin first letter upper-cased; "#" otherwise. */
    @JvmStatic
    fun toKey(name: String?): String {
        // Leading spaces are skipped. A null, empty or all-space name files under "#".
        val first = name?.trim()?.firstOrNull() ?: return "#"
        // Overrides win over both the Latin path and the pinyin path.
        overrides[first]?.let { return it }
        val upper = first.uppercaseChar()
        // Latin letters of either case key directly: "sony" gives "S", "TCL" gives "T".
        if (upper in 'A'..'Z') return upper.toString()
        val letter = try {
            // A character that is not Chinese gives no pinyin array. A conversion that throws is
            // also treated as no letter.
            PinyinHelper.toHanyuPinyinStringArray(first, format)?.firstOrNull()?.firstOrNull()
        } catch (e: Exception) {
            null
        }
        // A name starting with a digit or symbol, e.g. "3M", ends here as "#".
        return if (letter != null && letter in 'A'..'Z') letter.toString() else "#"
    }

    /** Same as [toKey]. */
    @JvmStatic
    fun keyOf(name: String?): String = toKey(name)
}
