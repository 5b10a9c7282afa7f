package com.brileto.www.ui.newversion.test;

/**
 * One sample row of the prototype lists: an icon and a name.
 */
public class Item {
    private int mImg;
    private String mName;

    public Item(int mImg, String mName) {
        this.mImg = mImg;
        this.mName = mName;
    }

    public int getmImg() {
        return mImg;
    }

    public String getmName() {
        return mName;
    }
}
