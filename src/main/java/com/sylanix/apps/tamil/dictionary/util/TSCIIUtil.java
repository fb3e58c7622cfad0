/*
 * Converts TSCII text, held one byte per char, into Tamil Unicode through a fixed chain of
 * String.replace calls. Each call runs over the whole string and feeds the next. Steps are grouped
 * by consonant: within a group, forms with both a prefix and a suffix sign run first, then suffix
 * pairs and single-character forms, then the prefix forms, the dead form and the bare consonant
 * last. In this way nothing a longer pattern needs is consumed early. After the consonants come
 * the independent vowels, aytham, the ஸ்ரீ sequence and the numerals. UnicodeUtil.unicode2tsc
 * holds the same consonant forms, in the same order, for the reverse direction.
 */
package com.sylanix.apps.tamil.dictionary.util;

/**
 * Stateless and static only, so it can be called from any thread without setup.
 */
public class TSCIIUtil {

    /**
     * Returns Tamil Unicode for text whose characters stand for single TSCII bytes. Characters
     * with no mapping, such as ASCII letters, digits and spaces, pass through unchanged, and empty
     * input returns empty. A null argument throws NullPointerException at the first replace. No
     * replacement emits a character that a later pattern searches for, so each step only ever
     * matches input characters and never earlier output.
     */
    public static String tsc2unicode(String unicodeni) {

        /*
         * Maps TSCII-encoded text (read as Latin characters) to Tamil Unicode.
         * Within each letter group, longer sequences are replaced before their prefixes.
         */
        unicodeni = unicodeni.replace("¦ƒª", "ஜௌ"); // jau
        // The three-character forms must run before "ƒ¡", "¦ƒ" and "§ƒ", because each of those is
        // contained in them and would split them.
        unicodeni = unicodeni.replace("§ƒ¡", "ஜோ"); // joo
        // Example: "§ƒ¡" becomes ஜோ in the step above. A "¦ƒ¡" elsewhere in the text is untouched
        // by that step, because its prefix differs, and is taken by this line.
        unicodeni = unicodeni.replace("¦ƒ¡", "ஜொ"); // jo
        // For this consonant every vowel sign, including u and uu, is a separate character after
        // "ƒ". That is why every pair must run while "ƒ" is still present.
        unicodeni = unicodeni.replace("ƒ¡", "ஜா"); // jaa
        // Example: in "ƒ¢Ã" the first two characters become ஜி. The "Ã" is left for the ர group
        // further down.
        unicodeni = unicodeni.replace("ƒ¢", "ஜி"); // ji
        unicodeni = unicodeni.replace("ƒ£", "ஜீ"); // jii
        unicodeni = unicodeni.replace("ƒ¤", "ஜு"); // ju
        unicodeni = unicodeni.replace("ƒ¥", "ஜூ"); // juu
        // The prefix characters "¦", "§" and "¨" come before the consonant in the input, while
        // Unicode puts the vowel sign after it. Each replacement does this reordering. A prefix
        // with no consonant after it is left as it is.
        unicodeni = unicodeni.replace("¦ƒ", "ஜெ"); // je
        unicodeni = unicodeni.replace("§ƒ", "ஜே"); // jee
        unicodeni = unicodeni.replace("¨ƒ", "ஜை"); // jai
        // "ˆ" holds no "ƒ", so this step is independent of the "ƒ" patterns around it and only has
        // to stay inside the chain.
        unicodeni = unicodeni.replace("ˆ", "ஜ்"); // j
        // The bare consonant is replaced last in the group, since every pattern above needs it.
        unicodeni = unicodeni.replace("ƒ", "ஜ"); // ja

        // Worked order: "¦¸¡" must become "கொ" in one step. If "¸¡" ran first, the text would
        // become "¦கா", and neither "¦¸¡" nor "¦¸" could match any more, which leaves a stray "¦".
        // In the same way, "¦¸ª" has to precede "¦¸", or the result is "கெª" instead of "கௌ".
        unicodeni = unicodeni.replace("¦¸ª", "கௌ"); // kau
        // These are the strings TamilKeyboardActivity.sign builds for ka. SIGN_FORMS "§%¡" with
        // "¸" put in is exactly the pattern matched here, so keyboard output and this group must
        // stay in step.
        unicodeni = unicodeni.replace("§¸¡", "கோ"); // koo
        unicodeni = unicodeni.replace("¦¸¡", "கொ"); // ko
        // Example: "¸¡Ä" becomes "காÄ" here, and the ல group later turns "Ä" into ல, giving கால.
        unicodeni = unicodeni.replace("¸¡", "கா"); // kaa
        // No prefixed pattern of any group contains "¢" or "£", so i and ii only need to precede
        // the bare "¸" step.
        unicodeni = unicodeni.replace("¸¢", "கி"); // ki
        unicodeni = unicodeni.replace("¸£", "கீ"); // kii
        // Here u and uu are single characters, so their position relative to "¸" does not matter.
        unicodeni = unicodeni.replace("Ì", "கு"); // ku
        unicodeni = unicodeni.replace("Ü", "கூ"); // kuu
        // By now every "¦¸" followed by "ª" or "¡" is gone, so what remains is the plain e sign.
        // "¦¸Ã" becomes "கெÃ", and the ர group finishes it.
        unicodeni = unicodeni.replace("¦¸", "கெ"); // ke
        unicodeni = unicodeni.replace("§¸", "கே"); // kee
        // No longer pattern uses "¨", so ai only has to run before the bare "¸" step.
        unicodeni = unicodeni.replace("¨¸", "கை"); // kai
        // The dead-consonant form is its own character as well. Only "¸" that is still left after
        // the pairs above becomes "க", which is why that line ends the group.
        unicodeni = unicodeni.replace("ì", "க்"); // k
        // A "¸" followed by a character that no pattern pairs with it, such as a space, ends here
        // as a plain க.
        unicodeni = unicodeni.replace("¸", "க"); // ka

        // Groups do not compete with each other. Every pattern of a group holds that group's own
        // consonant character, and a prefix or suffix character sits next to just one consonant.
        // So only one group can claim it, and the order of the groups does not change the result.
        unicodeni = unicodeni.replace("¦¹ª", "ஙௌ"); // ngau
        unicodeni = unicodeni.replace("§¹¡", "ஙோ"); // ngoo
        unicodeni = unicodeni.replace("¦¹¡", "ஙொ"); // ngo
        unicodeni = unicodeni.replace("¹¡", "ஙா"); // ngaa
        unicodeni = unicodeni.replace("¹¢", "ஙி"); // ngi
        unicodeni = unicodeni.replace("¹£", "ஙீ"); // ngii
        // These inputs lie in U+0080–U+009F, C1 control code points in Latin-1, and are written as
        // escapes.
        unicodeni = unicodeni.replace("\u0099", "ஙு"); // ngu
        unicodeni = unicodeni.replace("\u009b", "ஙூ"); // nguu
        unicodeni = unicodeni.replace("¦¹", "ஙெ"); // nge
        unicodeni = unicodeni.replace("§¹", "ஙே"); // ngee
        unicodeni = unicodeni.replace("¨¹", "ஙை"); // ngai
        // "í" stands alone, so ங் needs no context and is replaced wherever it appears.
        unicodeni = unicodeni.replace("í", "ங்"); // ng
        unicodeni = unicodeni.replace("¹", "ங"); // nga

        // ச follows the க order. Example: "¨º" becomes சை, with the prefix moved after the
        // consonant.
        unicodeni = unicodeni.replace("¦ºª", "சௌ"); // chau
        unicodeni = unicodeni.replace("§º¡", "சோ"); // choo
        unicodeni = unicodeni.replace("¦º¡", "சொ"); // cho
        unicodeni = unicodeni.replace("º¡", "சா"); // chaa
        unicodeni = unicodeni.replace("º¢", "சி"); // chi
        unicodeni = unicodeni.replace("º£", "சீ"); // chii
        // "Í" and "Ý" carry the whole letter, so no "º" has to remain for these two steps.
        unicodeni = unicodeni.replace("Í", "சு"); // chu
        unicodeni = unicodeni.replace("Ý", "சூ"); // chuu
        unicodeni = unicodeni.replace("¦º", "செ"); // che
        unicodeni = unicodeni.replace("§º", "சே"); // chee
        unicodeni = unicodeni.replace("¨º", "சை"); // chai
        unicodeni = unicodeni.replace("î", "ச்"); // ch
        unicodeni = unicodeni.replace("º", "ச"); // cha

        // ஞ repeats the ங layout, with its own C1 characters for u and uu.
        unicodeni = unicodeni.replace("¦»ª", "ஞௌ"); // njau
        unicodeni = unicodeni.replace("§»¡", "ஞோ"); // njoo
        unicodeni = unicodeni.replace("¦»¡", "ஞொ"); // njo
        unicodeni = unicodeni.replace("»¡", "ஞா"); // njaa
        unicodeni = unicodeni.replace("»¢", "ஞி"); // nji
        unicodeni = unicodeni.replace("»£", "ஞீ"); // njii
        unicodeni = unicodeni.replace("\u009a", "ஞு"); // nju
        unicodeni = unicodeni.replace("\u009c", "ஞூ"); // njuu
        unicodeni = unicodeni.replace("¦»", "ஞெ"); // nje
        unicodeni = unicodeni.replace("§»", "ஞே"); // njee
        unicodeni = unicodeni.replace("¨»", "ஞை"); // njai
        unicodeni = unicodeni.replace("ï", "ஞ்"); // nj
        unicodeni = unicodeni.replace("»", "ஞ"); // nja

        // ட keeps the prefixed and "¡" forms as pairs. The keyboard's sign emits "Ê" and "Ë" for
        // this consonant, and those are the characters matched just below.
        unicodeni = unicodeni.replace("¦¼ª", "டௌ"); // Txau
        unicodeni = unicodeni.replace("§¼¡", "டோ"); // Txoo
        unicodeni = unicodeni.replace("¦¼¡", "டொ"); // Txo
        unicodeni = unicodeni.replace("¼¡", "டா"); // Txaa
        // For this consonant i and ii are single characters too, along with u and uu. Only "¼¡"
        // and the prefixed forms depend on "¼" still being present.
        unicodeni = unicodeni.replace("Ê", "டி"); // Txi
        // Since i and ii come as single characters, this group has no "¼¢" or "¼£" pattern. Such a
        // pair would come out as ட followed by the unchanged sign character.
        unicodeni = unicodeni.replace("Ë", "டீ"); // Txii
        unicodeni = unicodeni.replace("Î", "டு"); // Txu
        unicodeni = unicodeni.replace("Þ", "டூ"); // Txuu
        unicodeni = unicodeni.replace("¦¼", "டெ"); // Txe
        unicodeni = unicodeni.replace("§¼", "டே"); // Txee
        unicodeni = unicodeni.replace("¨¼", "டை"); // Txai
        unicodeni = unicodeni.replace("ð", "ட்"); // Tx
        unicodeni = unicodeni.replace("¼", "ட"); // Txa

        // ண follows the க order. Each group can be checked against the matching row of
        // UnicodeUtil.CONSONANTS, which lists the same thirteen inputs in this same order.
        unicodeni = unicodeni.replace("¦½ª", "ணௌ"); // Nau
        unicodeni = unicodeni.replace("§½¡", "ணோ"); // Noo
        unicodeni = unicodeni.replace("¦½¡", "ணொ"); // No
        unicodeni = unicodeni.replace("½¡", "ணா"); // Naa
        unicodeni = unicodeni.replace("½¢", "ணி"); // Ni
        unicodeni = unicodeni.replace("½£", "ணீ"); // Nii
        unicodeni = unicodeni.replace("Ï", "ணு"); // Nu
        unicodeni = unicodeni.replace("ß", "ணூ"); // Nuu
        unicodeni = unicodeni.replace("¦½", "ணெ"); // Ne
        unicodeni = unicodeni.replace("§½", "ணே"); // Nee
        unicodeni = unicodeni.replace("¨½", "ணை"); // Nai
        unicodeni = unicodeni.replace("ñ", "ண்"); // N
        unicodeni = unicodeni.replace("½", "ண"); // Na

        // Example: "¾¢" becomes தி, while "Ð" alone is து with no consonant character needed.
        unicodeni = unicodeni.replace("¦¾ª", "தௌ"); // thau
        unicodeni = unicodeni.replace("§¾¡", "தோ"); // thoo
        unicodeni = unicodeni.replace("¦¾¡", "தொ"); // tho
        unicodeni = unicodeni.replace("¾¡", "தா"); // thaa
        unicodeni = unicodeni.replace("¾¢", "தி"); // thi
        unicodeni = unicodeni.replace("¾£", "தீ"); // thii
        unicodeni = unicodeni.replace("Ð", "து"); // thu
        unicodeni = unicodeni.replace("à", "தூ"); // thuu
        unicodeni = unicodeni.replace("¦¾", "தெ"); // the
        unicodeni = unicodeni.replace("§¾", "தே"); // thee
        unicodeni = unicodeni.replace("¨¾", "தை"); // thai
        unicodeni = unicodeni.replace("ò", "த்"); // th
        unicodeni = unicodeni.replace("¾", "த"); // tha

        // ந follows the same order. A "¿" left after all pairs and prefixes becomes ந at the
        // group's end.
        unicodeni = unicodeni.replace("¦¿ª", "நௌ"); // nau
        unicodeni = unicodeni.replace("§¿¡", "நோ"); // noo
        unicodeni = unicodeni.replace("¦¿¡", "நொ"); // no
        unicodeni = unicodeni.replace("¿¡", "நா"); // naa
        unicodeni = unicodeni.replace("¿¢", "நி"); // ni
        unicodeni = unicodeni.replace("¿£", "நீ"); // nii
        unicodeni = unicodeni.replace("Ñ", "நு"); // nu
        unicodeni = unicodeni.replace("á", "நூ"); // nuu
        unicodeni = unicodeni.replace("¦¿", "நெ"); // ne
        unicodeni = unicodeni.replace("§¿", "நே"); // nee
        unicodeni = unicodeni.replace("¨¿", "நை"); // nai
        unicodeni = unicodeni.replace("ó", "ந்"); // n
        unicodeni = unicodeni.replace("¿", "ந"); // na

        // The trailing labels here repeat those of the ண group. The Tamil output letters are what
        // tell the two groups apart.
        unicodeni = unicodeni.replace("¦Éª", "னௌ"); // Nau
        // The consonant character of this group is "É", which no other group uses, so its place in
        // the chain does not matter.
        unicodeni = unicodeni.replace("§É¡", "னோ"); // Noo
        unicodeni = unicodeni.replace("¦É¡", "னொ"); // No
        unicodeni = unicodeni.replace("É¡", "னா"); // Naa
        unicodeni = unicodeni.replace("É¢", "னி"); // Ni
        unicodeni = unicodeni.replace("É£", "னீ"); // Nii
        unicodeni = unicodeni.replace("Û", "னு"); // Nu
        unicodeni = unicodeni.replace("ë", "னூ"); // Nuu
        unicodeni = unicodeni.replace("¦É", "னெ"); // Ne
        unicodeni = unicodeni.replace("§É", "னே"); // Nee
        unicodeni = unicodeni.replace("¨É", "னை"); // Nai
        unicodeni = unicodeni.replace("ý", "ன்"); // N
        unicodeni = unicodeni.replace("É", "ன"); // Na

        // Example: "¦À¡" becomes பொ here. The e step "¦À" below never sees it, because this line
        // has already consumed it.
        unicodeni = unicodeni.replace("¦Àª", "பௌ"); // pau
        unicodeni = unicodeni.replace("§À¡", "போ"); // poo
        unicodeni = unicodeni.replace("¦À¡", "பொ"); // po
        unicodeni = unicodeni.replace("À¡", "பா"); // paa
        unicodeni = unicodeni.replace("À¢", "பி"); // pi
        unicodeni = unicodeni.replace("À£", "பீ"); // pii
        unicodeni = unicodeni.replace("Ò", "பு"); // pu
        unicodeni = unicodeni.replace("â", "பூ"); // puu
        unicodeni = unicodeni.replace("¦À", "பெ"); // pe
        unicodeni = unicodeni.replace("§À", "பே"); // pee
        unicodeni = unicodeni.replace("¨À", "பை"); // pai
        unicodeni = unicodeni.replace("ô", "ப்"); // p
        unicodeni = unicodeni.replace("À", "ப"); // pa

        // ம follows the same order. "Ó" and "ã" are its u and uu forms, each matched as one
        // character.
        unicodeni = unicodeni.replace("¦Áª", "மௌ"); // mau
        unicodeni = unicodeni.replace("§Á¡", "மோ"); // moo
        unicodeni = unicodeni.replace("¦Á¡", "மொ"); // mo
        unicodeni = unicodeni.replace("Á¡", "மா"); // maa
        unicodeni = unicodeni.replace("Á¢", "மி"); // mi
        unicodeni = unicodeni.replace("Á£", "மீ"); // mii
        unicodeni = unicodeni.replace("Ó", "மு"); // mu
        unicodeni = unicodeni.replace("ã", "மூ"); // muu
        unicodeni = unicodeni.replace("¦Á", "மெ"); // me
        unicodeni = unicodeni.replace("§Á", "மே"); // mee
        unicodeni = unicodeni.replace("¨Á", "மை"); // mai
        unicodeni = unicodeni.replace("õ", "ம்"); // m
        unicodeni = unicodeni.replace("Á", "ம"); // ma

        // ய follows the same order, with "Â" as the consonant and "ö" as its dead form.
        unicodeni = unicodeni.replace("¦Âª", "யௌ"); // yau
        unicodeni = unicodeni.replace("§Â¡", "யோ"); // yoo
        unicodeni = unicodeni.replace("¦Â¡", "யொ"); // yo
        unicodeni = unicodeni.replace("Â¡", "யா"); // yaa
        unicodeni = unicodeni.replace("Â¢", "யி"); // yi
        unicodeni = unicodeni.replace("Â£", "யீ"); // yii
        unicodeni = unicodeni.replace("Ô", "யு"); // yu
        unicodeni = unicodeni.replace("ä", "யூ"); // yuu
        unicodeni = unicodeni.replace("¦Â", "யெ"); // ye
        unicodeni = unicodeni.replace("§Â", "யே"); // yee
        unicodeni = unicodeni.replace("¨Â", "யை"); // yai
        unicodeni = unicodeni.replace("ö", "ய்"); // y
        unicodeni = unicodeni.replace("Â", "ய"); // ya

        // ர follows the same order. The keyboard's DEAD_FORMS gives "÷" for ர, the character
        // turned into ர் at the end of this group.
        unicodeni = unicodeni.replace("¦Ãª", "ரௌ"); // rau
        unicodeni = unicodeni.replace("§Ã¡", "ரோ"); // roo
        unicodeni = unicodeni.replace("¦Ã¡", "ரொ"); // ro
        unicodeni = unicodeni.replace("Ã¡", "ரா"); // raa
        unicodeni = unicodeni.replace("Ã¢", "ரி"); // ri
        unicodeni = unicodeni.replace("Ã£", "ரீ"); // rii
        unicodeni = unicodeni.replace("Õ", "ரு"); // ru
        unicodeni = unicodeni.replace("å", "ரூ"); // ruu
        unicodeni = unicodeni.replace("¦Ã", "ரெ"); // re
        unicodeni = unicodeni.replace("§Ã", "ரே"); // ree
        unicodeni = unicodeni.replace("¨Ã", "ரை"); // rai
        unicodeni = unicodeni.replace("÷", "ர்"); // r
        unicodeni = unicodeni.replace("Ã", "ர"); // ra

        // ல follows the same order with "Ä". Keep it apart from the ள group below, which has the
        // same shape with "Ç".
        unicodeni = unicodeni.replace("¦Äª", "லௌ"); // lau
        unicodeni = unicodeni.replace("§Ä¡", "லோ"); // loo
        unicodeni = unicodeni.replace("¦Ä¡", "லொ"); // lo
        unicodeni = unicodeni.replace("Ä¡", "லா"); // laa
        unicodeni = unicodeni.replace("Ä¢", "லி"); // li
        unicodeni = unicodeni.replace("Ä£", "லீ"); // lii
        unicodeni = unicodeni.replace("Ö", "லு"); // lu
        unicodeni = unicodeni.replace("æ", "லூ"); // luu
        unicodeni = unicodeni.replace("¦Ä", "லெ"); // le
        unicodeni = unicodeni.replace("§Ä", "லே"); // lee
        unicodeni = unicodeni.replace("¨Ä", "லை"); // lai
        unicodeni = unicodeni.replace("ø", "ல்"); // l
        unicodeni = unicodeni.replace("Ä", "ல"); // la

        // ள follows the same order. Its u and uu forms are "Ù" and "é".
        unicodeni = unicodeni.replace("¦Çª", "ளௌ"); // Lau
        unicodeni = unicodeni.replace("§Ç¡", "ளோ"); // Loo
        unicodeni = unicodeni.replace("¦Ç¡", "ளொ"); // Lo
        unicodeni = unicodeni.replace("Ç¡", "ளா"); // Laa
        unicodeni = unicodeni.replace("Ç¢", "ளி"); // Li
        unicodeni = unicodeni.replace("Ç£", "ளீ"); // Lii
        unicodeni = unicodeni.replace("Ù", "ளு"); // Lu
        unicodeni = unicodeni.replace("é", "ளூ"); // Luu
        unicodeni = unicodeni.replace("¦Ç", "ளெ"); // Le
        unicodeni = unicodeni.replace("§Ç", "ளே"); // Lee
        unicodeni = unicodeni.replace("¨Ç", "ளை"); // Lai
        unicodeni = unicodeni.replace("û", "ள்"); // L
        unicodeni = unicodeni.replace("Ç", "ள"); // La

        // வ follows the same order. Its u and uu forms are "×" and "ç".
        unicodeni = unicodeni.replace("¦Åª", "வௌ"); // vau
        unicodeni = unicodeni.replace("§Å¡", "வோ"); // voo
        unicodeni = unicodeni.replace("¦Å¡", "வொ"); // vo
        unicodeni = unicodeni.replace("Å¡", "வா"); // vaa
        unicodeni = unicodeni.replace("Å¢", "வி"); // vi
        unicodeni = unicodeni.replace("Å£", "வீ"); // vii
        unicodeni = unicodeni.replace("×", "வு"); // vu
        unicodeni = unicodeni.replace("ç", "வூ"); // vuu
        unicodeni = unicodeni.replace("¦Å", "வெ"); // ve
        unicodeni = unicodeni.replace("§Å", "வே"); // vee
        unicodeni = unicodeni.replace("¨Å", "வை"); // vai
        unicodeni = unicodeni.replace("ù", "வ்"); // v
        unicodeni = unicodeni.replace("Å", "வ"); // va

        // ழ follows the same order, with "Æ" as the consonant and "ú" as its dead form.
        unicodeni = unicodeni.replace("¦Æª", "ழௌ"); // zau
        unicodeni = unicodeni.replace("§Æ¡", "ழோ"); // zoo
        unicodeni = unicodeni.replace("¦Æ¡", "ழொ"); // zo
        unicodeni = unicodeni.replace("Æ¡", "ழா"); // zaa
        unicodeni = unicodeni.replace("Æ¢", "ழி"); // zi
        unicodeni = unicodeni.replace("Æ£", "ழீ"); // zii
        unicodeni = unicodeni.replace("Ø", "ழு"); // zu
        unicodeni = unicodeni.replace("è", "ழூ"); // zuu
        unicodeni = unicodeni.replace("¦Æ", "ழெ"); // ze
        unicodeni = unicodeni.replace("§Æ", "ழே"); // zee
        unicodeni = unicodeni.replace("¨Æ", "ழை"); // zai
        unicodeni = unicodeni.replace("ú", "ழ்"); // z
        unicodeni = unicodeni.replace("Æ", "ழ"); // za

        // ற is the last group whose u and uu are single characters; the three groups after it use
        // suffix pairs.
        unicodeni = unicodeni.replace("¦Èª", "றௌ"); // Rau
        unicodeni = unicodeni.replace("§È¡", "றோ"); // Roo
        unicodeni = unicodeni.replace("¦È¡", "றொ"); // Ro
        unicodeni = unicodeni.replace("È¡", "றா"); // Raa
        unicodeni = unicodeni.replace("È¢", "றி"); // Ri
        unicodeni = unicodeni.replace("È£", "றீ"); // Rii
        unicodeni = unicodeni.replace("Ú", "று"); // Ru
        unicodeni = unicodeni.replace("ê", "றூ"); // Ruu
        unicodeni = unicodeni.replace("¦È", "றெ"); // Re
        unicodeni = unicodeni.replace("§È", "றே"); // Ree
        unicodeni = unicodeni.replace("¨È", "றை"); // Rai
        unicodeni = unicodeni.replace("ü", "ற்"); // R
        unicodeni = unicodeni.replace("È", "ற"); // Ra

        unicodeni = unicodeni.replace("¦\u0086ª", "ஹௌ"); // hau
        unicodeni = unicodeni.replace("§\u0086¡", "ஹோ"); // hoo
        unicodeni = unicodeni.replace("¦\u0086¡", "ஹொ"); // ho
        unicodeni = unicodeni.replace("\u0086¡", "ஹா"); // haa
        unicodeni = unicodeni.replace("\u0086¢", "ஹி"); // hi
        unicodeni = unicodeni.replace("\u0086£", "ஹீ"); // hii
        unicodeni = unicodeni.replace("\u0086¤", "ஹு"); // hu
        unicodeni = unicodeni.replace("\u0086¥", "ஹூ"); // huu
        unicodeni = unicodeni.replace("¦\u0086", "ஹெ"); // he
        unicodeni = unicodeni.replace("§\u0086", "ஹே"); // hee
        unicodeni = unicodeni.replace("¨\u0086", "ஹை"); // hai
        unicodeni = unicodeni.replace("\u008b", "ஹ்"); // h
        unicodeni = unicodeni.replace("\u0086", "ஹ"); // ha


        // As with ஜ, u and uu are pairs with "¤" and "¥", so they must precede the bare "„". The
        // dead-consonant form "‰" is a separate character.
        unicodeni = unicodeni.replace("¦„ª", "ஷௌ"); // sxau
        unicodeni = unicodeni.replace("§„¡", "ஷோ"); // sxoo
        unicodeni = unicodeni.replace("¦„¡", "ஷொ"); // sxo
        unicodeni = unicodeni.replace("„¡", "ஷா"); // sxaa
        unicodeni = unicodeni.replace("„¢", "ஷி"); // sxi
        unicodeni = unicodeni.replace("„£", "ஷீ"); // sxii
        unicodeni = unicodeni.replace("„¤", "ஷு"); // sxu
        unicodeni = unicodeni.replace("„¥", "ஷூ"); // sxuu
        unicodeni = unicodeni.replace("¦„", "ஷெ"); // sxe
        unicodeni = unicodeni.replace("§„", "ஷே"); // sxee
        unicodeni = unicodeni.replace("¨„", "ஷை"); // sxai
        // The dead form of ஷ is this single character and holds no "„".
        unicodeni = unicodeni.replace("‰", "ஷ்"); // sx
        unicodeni = unicodeni.replace("„", "ஷ"); // sxa


        // Same layout as the ஷ group: the "¤"/"¥" pairs run before the bare "…", and "Š" is the
        // separate dead-consonant form.
        unicodeni = unicodeni.replace("¦…ª", "ஸௌ"); // sau
        unicodeni = unicodeni.replace("§…¡", "ஸோ"); // soo
        unicodeni = unicodeni.replace("¦…¡", "ஸொ"); // so
        unicodeni = unicodeni.replace("…¡", "ஸா"); // saa
        unicodeni = unicodeni.replace("…¢", "ஸி"); // si
        unicodeni = unicodeni.replace("…£", "ஸீ"); // sii
        unicodeni = unicodeni.replace("…¤", "ஸு"); // su
        unicodeni = unicodeni.replace("…¥", "ஸூ"); // suu
        unicodeni = unicodeni.replace("¦…", "ஸெ"); // se
        unicodeni = unicodeni.replace("§…", "ஸே"); // see
        unicodeni = unicodeni.replace("¨…", "ஸை"); // sai
        unicodeni = unicodeni.replace("Š", "ஸ்"); // s
        unicodeni = unicodeni.replace("…", "ஸ"); // sa

        // Independent vowels use no character that appears in any earlier pattern, and their
        // output is Tamil. Because of that, the position of this block among the steps does not
        // change the result.
        unicodeni = unicodeni.replace("«", "அ"); // a
        // These are the characters of TamilKeyboardActivity's VOWELS string, in the same order
        // from a to au, so a standalone vowel key maps straight to one Tamil vowel here.
        unicodeni = unicodeni.replace("¬", "ஆ"); // aa
        unicodeni = unicodeni.replace("þ", "இ"); // i
        unicodeni = unicodeni.replace("®", "ஈ"); // ii
        unicodeni = unicodeni.replace("¯", "உ"); // u
        unicodeni = unicodeni.replace("°", "ஊ"); // uu
        unicodeni = unicodeni.replace("±", "எ"); // e
        unicodeni = unicodeni.replace("²", "ஏ"); // ee
        unicodeni = unicodeni.replace("³", "ஐ"); // ai
        unicodeni = unicodeni.replace("´", "ஒ"); // o
        unicodeni = unicodeni.replace("µ", "ஓ"); // oo
        unicodeni = unicodeni.replace("¶", "ஔ"); // au
        // Aytham. "·" is the character the keyboard's keyAk key appends.
        unicodeni = unicodeni.replace("·", "ஃ");
        // One input character expands to the four-code-point sequence ஸ்ரீ, so the output can be
        // longer than the input.
        unicodeni = unicodeni.replace("\u0082", "ஸ்ரீ"); // sri

        unicodeni = unicodeni.replace("‘", "‘");
        // Tamil numerals come from single control-range characters. ASCII digits are not touched,
        // and no pattern here overlaps a letter pattern above.
        unicodeni = unicodeni
                // numbers
                .replace("\u0081", "௧") // 1
                .replace("\u008d", "௨") // 2
                .replace("\u008e", "௩") // 3
                .replace("\u008f", "௪") // 4
                .replace("\u0090", "௫") // 5
                .replace("\u009d", "௰") // 10
                .replace("\u009e", "௱") // 100
                .replace("Ÿ", "௲") // 1000
                .replace("–", "௭") // 7
                .replace("—", "௮") // 8
                .replace("˜", "௯") // 9
        ;
        // replace returns new strings, so the caller's argument is unchanged. Text with none of
        // the characters above comes back equal to it.
        return unicodeni;
    }

}
