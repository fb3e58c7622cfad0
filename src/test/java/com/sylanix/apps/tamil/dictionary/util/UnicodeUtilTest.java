/*
 * Checks that UnicodeUtil's TSCII encoding and TSCIIUtil's decoding undo each other for every
 * letter the keyboard can make, both alone and run together, and for grantha letters, sri and
 * other characters.
 */
package com.sylanix.apps.tamil.dictionary.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UnicodeUtilTest {
    /**
     * The empty sign leaves a consonant with its inherent vowel, and the last sign is the virama,
     * which makes it dead.
     */
    private static final String[] SIGNS = {"", "ா", "ி", "ீ", "ு", "ூ", "ெ", "ே", "ை", "ொ", "ோ", "ௌ", "்"};

    @Test
    public void tesciiUtilReadsBackEveryLetterTheKeyboardMakes() {
        StringBuilder all = new StringBuilder();
        for (String letter : "அ ஆ இ ஈ உ ஊ எ ஏ ஐ ஒ ஓ ஔ ஃ".split(" ")) {
            all.append(letter);
        }
        // 18 consonants times 13 signs gives 234 letters, each round-tripped on its own before all
        // are joined.
        for (char consonant : "கஙசஞடணதநபமயரலவழளறன".toCharArray()) {
            for (String sign : SIGNS) {
                String letter = consonant + sign;
                assertEquals(letter, TSCIIUtil.tsc2unicode(UnicodeUtil.unicode2tsc(letter)));
                all.append(letter);
            }
        }
        // Side by side, no letter's TSCII may be read as part of its neighbour's.
        assertEquals(all.toString(), TSCIIUtil.tsc2unicode(UnicodeUtil.unicode2tsc(all.toString())));
    }

    @Test
    public void granthaLettersAndSriMapBothWaysAndOtherCharactersPassThrough() {
        // Spaces split the cases so that each encoded group lines up with one Unicode word, while
        // the digits and Latin letters are expected unchanged.
        String tscii = "\u0082 ƒ¢ Š ˆ \u0086¡ \u008b \u0086 12 ab";
        assertEquals(tscii, UnicodeUtil.unicode2tsc("ஸ்ரீ ஜி ஸ் ஜ் ஹா ஹ் ஹ 12 ab"));
        assertEquals("ஸ்ரீ ஜி ஸ் ஜ் ஹா ஹ் ஹ 12 ab", TSCIIUtil.tsc2unicode(tscii));
    }
}
