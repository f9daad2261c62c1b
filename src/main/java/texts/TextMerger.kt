package texts

/** Joins two texts, a missing first one counting as "null" as Kotlin's string concatenation does. */
object TextMerger {
    @JvmStatic
    fun merge(first: String?, second: String): String = first + second
}
