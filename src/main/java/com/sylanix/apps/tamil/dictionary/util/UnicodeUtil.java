/*
 * Converts Tamil Unicode back to text with one character per TSCII byte, using String.replace over
 * two tables. The ஸ்ரீ sequence goes first. Then, for each consonant row, every signed form is
 * replaced and finally the bare consonant. Last come the single-character vowels, aytham and
 * digits. The rows mirror the groups of TSCIIUtil.tsc2unicode column for column, so a change to
 * one file must be made in the other.
 */
package com.sylanix.apps.tamil.dictionary.util;

/**
 * Stateless and static only, like TSCIIUtil, whose conversion it reverses.
 */
public class UnicodeUtil {

    // Unicode vowel signs, in the order of the TSCII columns of CONSONANTS; "" is the consonant alone.
    private static final String[] SIGNS = {"ௌ", "ோ", "ொ", "ா", "ி", "ீ", "ு", "ூ", "ெ", "ே", "ை", "்", ""};

    // Each consonant, then its TSCII forms as TSCIIUtil.tsc2unicode reads them:
    // au, oo, o, aa, i, ii, u, uu, e, ee, ai, dead, alone.
    private static final String[][] CONSONANTS = {
        {"ஜ", "¦ƒª", "§ƒ¡", "¦ƒ¡", "ƒ¡", "ƒ¢", "ƒ£", "ƒ¤", "ƒ¥", "¦ƒ", "§ƒ", "¨ƒ", "ˆ", "ƒ"},
        {"க", "¦¸ª", "§¸¡", "¦¸¡", "¸¡", "¸¢", "¸£", "Ì", "Ü", "¦¸", "§¸", "¨¸", "ì", "¸"},
        {"ங", "¦¹ª", "§¹¡", "¦¹¡", "¹¡", "¹¢", "¹£", "\u0099", "\u009b", "¦¹", "§¹", "¨¹", "í", "¹"},
        {"ச", "¦ºª", "§º¡", "¦º¡", "º¡", "º¢", "º£", "Í", "Ý", "¦º", "§º", "¨º", "î", "º"},
        {"ஞ", "¦»ª", "§»¡", "¦»¡", "»¡", "»¢", "»£", "\u009a", "\u009c", "¦»", "§»", "¨»", "ï", "»"},
        {"ட", "¦¼ª", "§¼¡", "¦¼¡", "¼¡", "Ê", "Ë", "Î", "Þ", "¦¼", "§¼", "¨¼", "ð", "¼"},
        {"ண", "¦½ª", "§½¡", "¦½¡", "½¡", "½¢", "½£", "Ï", "ß", "¦½", "§½", "¨½", "ñ", "½"},
        {"த", "¦¾ª", "§¾¡", "¦¾¡", "¾¡", "¾¢", "¾£", "Ð", "à", "¦¾", "§¾", "¨¾", "ò", "¾"},
        {"ந", "¦¿ª", "§¿¡", "¦¿¡", "¿¡", "¿¢", "¿£", "Ñ", "á", "¦¿", "§¿", "¨¿", "ó", "¿"},
        {"ன", "¦Éª", "§É¡", "¦É¡", "É¡", "É¢", "É£", "Û", "ë", "¦É", "§É", "¨É", "ý", "É"},
        {"ப", "¦Àª", "§À¡", "¦À¡", "À¡", "À¢", "À£", "Ò", "â", "¦À", "§À", "¨À", "ô", "À"},
        {"ம", "¦Áª", "§Á¡", "¦Á¡", "Á¡", "Á¢", "Á£", "Ó", "ã", "¦Á", "§Á", "¨Á", "õ", "Á"},
        {"ய", "¦Âª", "§Â¡", "¦Â¡", "Â¡", "Â¢", "Â£", "Ô", "ä", "¦Â", "§Â", "¨Â", "ö", "Â"},
        {"ர", "¦Ãª", "§Ã¡", "¦Ã¡", "Ã¡", "Ã¢", "Ã£", "Õ", "å", "¦Ã", "§Ã", "¨Ã", "÷", "Ã"},
        {"ல", "¦Äª", "§Ä¡", "¦Ä¡", "Ä¡", "Ä¢", "Ä£", "Ö", "æ", "¦Ä", "§Ä", "¨Ä", "ø", "Ä"},
        {"ள", "¦Çª", "§Ç¡", "¦Ç¡", "Ç¡", "Ç¢", "Ç£", "Ù", "é", "¦Ç", "§Ç", "¨Ç", "û", "Ç"},
        {"வ", "¦Åª", "§Å¡", "¦Å¡", "Å¡", "Å¢", "Å£", "×", "ç", "¦Å", "§Å", "¨Å", "ù", "Å"},
        {"ழ", "¦Æª", "§Æ¡", "¦Æ¡", "Æ¡", "Æ¢", "Æ£", "Ø", "è", "¦Æ", "§Æ", "¨Æ", "ú", "Æ"},
        {"ற", "¦Èª", "§È¡", "¦È¡", "È¡", "È¢", "È£", "Ú", "ê", "¦È", "§È", "¨È", "ü", "È"},
        {"ஹ", "¦\u0086ª", "§\u0086¡", "¦\u0086¡", "\u0086¡", "\u0086¢", "\u0086£", "\u0086¤", "\u0086¥",
                "¦\u0086", "§\u0086", "¨\u0086", "\u008b", "\u0086"},
        {"ஷ", "¦„ª", "§„¡", "¦„¡", "„¡", "„¢", "„£", "„¤", "„¥", "¦„", "§„", "¨„", "‰", "„"},
        {"ஸ", "¦…ª", "§…¡", "¦…¡", "…¡", "…¢", "…£", "…¤", "…¥", "¦…", "§…", "¨…", "Š", "…"},
    };

    // Independent vowels, aytham and the Tamil digits, each a single TSCII character.
    private static final String[][] LETTERS = {
        {"அ", "«"}, {"ஆ", "¬"}, {"இ", "þ"}, {"ஈ", "®"}, {"உ", "¯"}, {"ஊ", "°"}, {"எ", "±"}, {"ஏ", "²"},
        {"ஐ", "³"}, {"ஒ", "´"}, {"ஓ", "µ"}, {"ஔ", "¶"}, {"ஃ", "·"},
        {"௧", "\u0081"}, {"௨", "\u008d"}, {"௩", "\u008e"}, {"௪", "\u008f"}, {"௫", "\u0090"},
        {"௭", "–"}, {"௮", "—"}, {"௯", "˜"}, {"௰", "\u009d"}, {"௱", "\u009e"}, {"௲", "Ÿ"},
    };

    /**
     * Returns TSCII text, one character per TSCII byte, for Tamil Unicode, so that
     * TSCIIUtil.tsc2unicode gives the Unicode back. Characters with no mapping pass through.
     * Every replacement emits only non-Tamil characters, so no later step can match earlier output.
     */
    public static String unicode2tsc(String unicode) {
        // ஸ்ரீ is one TSCII character, so it must go before the ஸ and ர forms split it.
        unicode = unicode.replace("ஸ்ரீ", "\u0082"); // sri
        // Row order does not matter, because every pattern of a row begins with that row's own
        // consonant.
        for (String[] consonant : CONSONANTS) {
            // The consonant with a sign goes before the consonant alone, the last column.
            for (int i = 0; i < SIGNS.length; i++) {
                // Column i + 1 pairs with SIGNS[i]. SIGNS ends with "", so the last pass replaces
                // the bare consonant after all its signed forms. Example: SIGNS[2] with க matches
                // "கொ" and writes "¦¸¡".
                unicode = unicode.replace(consonant[0] + SIGNS[i], consonant[i + 1]);
            }
        }
        // Vowels, aytham and digits come last. Their code points differ from every consonant and
        // sign in the rows, so the rows above cannot touch them.
        for (String[] letter : LETTERS) {
            unicode = unicode.replace(letter[0], letter[1]);
        }
        // A vowel sign that follows no consonant has no entry in either table, so it is returned
        // as Tamil.
        return unicode;
    }
}
