package com.brileto.www.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Highlights a search word in a text.
 */
public class KeywordUtil {

    /**
     * The text with every occurrence of keyword shown in color.
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString ss = new SpannableString(text);
        if (keyword == null || keyword.length() == 0) {
            return ss;
        }
        int start = text.indexOf(keyword);
        while (start >= 0) {
            ss.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(keyword, start + keyword.length());
        }
        return ss;
    }
}
