/*
 * Five reading results: no previous page, no next page, previous or next chapter load failure, and
 * success.
 */
package com.brileto.www.ui.newversion.activity.read.readview;

public enum BookStatus{
    NO_PRE_PAGE,
    NO_NEXT_PAGE,
    PRE_CHAPTER_LOAD_FAILURE,
    NEXT_CHAPTER_LOAD_FAILURE,
    LOAD_SUCCESS,
}
