/*
 * Holds one search result as a pair of English and Tamil strings, set and read through plain
 * accessors; both stay null until set.
 */
package com.sylanix.apps.tamil.dictionary.data;

public class SearchFragment {

    private String englishText;
    private String tamilText;

    public String getEnglishText() {
        return englishText;
    }

    public void setEnglishText(String englishText) {
        this.englishText = englishText;
    }

    public String getTamilText() {
        return tamilText;
    }

    public void setTamilText(String tamilText) {
        this.tamilText = tamilText;
    }

    @Override
    public String toString() {
        // Puts the Tamil text first with two spaces between; an unset field prints as null.
        return tamilText + "  " + englishText;
    }
}
