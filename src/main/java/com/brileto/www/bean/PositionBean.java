/*
 * Wraps a single integer playPosition, set by the constructor and left public for reading or
 * change.
 */
package com.brileto.www.bean;

/**
 * Description:<播放进度></br>
 */
public class PositionBean {
    public int playPosition;

    public PositionBean(int playPosition) {
        this.playPosition = playPosition;
    }
}
