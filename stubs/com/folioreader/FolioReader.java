// Stand-in for the FolioReader e-book renderer (com.folioreader), not served on Maven Central:
// it renders nothing; it records (and logs) each book path it is asked to open.
package com.folioreader;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FolioReader {
    private static FolioReader sInstance;
    private final List<String> mOpenedBooks = new ArrayList<>();

    public static synchronized FolioReader getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FolioReader();
        }
        return sInstance;
    }

    public void openBook(String path) {
        mOpenedBooks.add(path);
        Log.i("FolioReader", "openBook " + path);
    }

    /** The paths asked for so far, oldest first. */
    public List<String> getOpenedBooks() {
        return mOpenedBooks;
    }
}
