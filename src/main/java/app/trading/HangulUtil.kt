/*
 * Maps a composed Hangul syllable's code point to its initial consonant, so search text can be
 * compared by initials.
 */
package app.trading

/**
 * Hangul initials (choseong) for the coin search, which matches names typed as initials.
 */
object HangulUtil {
    /** The 19 initial consonants in Unicode order: index i is the initial of syllable block i. */
    @JvmField
    val CHOSEONG_ARRAY = charArrayOf(
        'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ',
        'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ'
    )

    /** The initial of a composed syllable (U+AC00..U+D7A3); any other character as it is. */
    @JvmStatic
    fun choseongOf(code: Int): Char {
        if (code in 0xAC00..0xD7A3) {
            // Syllables are laid out as (initial × 21 + medial) × 28 + final, so U+B098 gives 1176
            // / 28 = 42, then 42 / 21 = 2, which is ㄴ.
            return CHOSEONG_ARRAY[(code - 0xAC00) / 28 / 21]
        }
        return code.toChar()
    }
}
