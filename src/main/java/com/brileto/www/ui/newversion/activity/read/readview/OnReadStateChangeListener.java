/*
 * Callback contract through which a reading view reports chapter and page changes, chapter load
 * failures, centre taps and flips.
 */
package com.brileto.www.ui.newversion.activity.read.readview;

public interface OnReadStateChangeListener {
     //如果不需要获知加载状态的情况下，只需要章节变化的回调
    void onChapterChanged(int chapter);

    //页面变化
    void onPageChanged(int chapter,int page);

    //加载章节失败
    void onLoadChapterFailure(int chapter);

    //中央点击监听
    void onCenterClick();

    //翻页监听，一般不需要
    void onFlip();
}
