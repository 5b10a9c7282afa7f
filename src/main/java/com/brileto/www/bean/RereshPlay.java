/*
 * Pairs a list row's ViewHolderHelper with the ReadAloud entry shown in it, so both can be passed
 * on together. It keeps the references passed in, not copies.
 */
package com.brileto.www.bean;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;

/**
 * Description:<朗读矩阵刷新播放器></br>
 */
public class RereshPlay {
    public ViewHolderHelper mHelper;
    public ReadAloudBean.ReadAloud mReadAloud;

    public RereshPlay(ViewHolderHelper mHelper, ReadAloudBean.ReadAloud mReadAloud) {
        this.mHelper = mHelper;
        this.mReadAloud = mReadAloud;
    }
}
