/*
 * Splits an Alipay result string into its named, brace-wrapped parts and keeps resultStatus,
 * result and memo, ignoring any other key. The constructor does all the parsing once. The getters
 * and toString only read the stored fields, which stay null when the input is null or a key is
 * absent.
 */
package com.brileto.www.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Alipay's result string "resultStatus={9000};result={...};memo={...}" taken apart.
 * resultStatus 9000 means paid.
 */
public class PayResult {
    /**
     * A value ends only where ";key={" follows or at the end of input, so a value that holds "}"
     * is kept whole; "resultStatus={9000};memo={}" gives resultStatus 9000 and an empty memo.
     * DOTALL lets a value span lines.
     */
    private static final Pattern PART = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        // A null input leaves all three fields null, and toString then prints "null" inside each
        // pair of braces.
        if (rawResult == null) {
            return;
        }
        Matcher m = PART.matcher(rawResult);
        // Parts are read left to right, so if a key repeats, its last value wins.
        while (m.find()) {
            if ("resultStatus".equals(m.group(1))) {
                resultStatus = m.group(2);
            } else if ("result".equals(m.group(1))) {
                result = m.group(2);
            } else if ("memo".equals(m.group(1))) {
                memo = m.group(2);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
