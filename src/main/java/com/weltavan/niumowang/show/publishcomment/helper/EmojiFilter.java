/*
 * Removes code points counted as emoji from each edit before the edit reaches the field, and
 * builds a copy only when something must go.
 */
package com.weltavan.niumowang.show.publishcomment.helper;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji from typed or pasted text, so a comment holds only characters the server stores.
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // This stays null until the first emoji. Then it takes the clean prefix and collects each
        // later kept code point. "a", U+1F600, "b" becomes "ab", and an all-emoji edit becomes
        // empty.
        StringBuilder kept = null;
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            int length = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                if (kept == null) kept = new StringBuilder(source.subSequence(start, i));
            } else if (kept != null) {
                kept.appendCodePoint(codePoint);
            }
            i += length;
        }
        // null keeps the source as typed.
        return kept;
    }

    /**
     * Counts as emoji every code point above U+FFFF, the U+2600–U+27BF symbol blocks, the
     * variation selectors, the zero-width joiner and the combining keycap.
     */
    private static boolean isEmoji(int codePoint) {
        return Character.isSupplementaryCodePoint(codePoint)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D || codePoint == 0x20E3;
    }
}
