package com.brileto.www.utils;

import android.content.Context;
import android.webkit.WebView;

/**
 * Shows an HTML fragment (a course introduction) in a WebView, pictures fitted to its width.
 */
public class HtmlUtil {

    public static void setWebView(Context context, String html, WebView webView) {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + html + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
