/*
 * Pairs a string with an ImageView; the one-argument constructor leaves image null, so callers
 * must check it before use.
 */
package com.brileto.www.bean;

import android.widget.ImageView;

public class StringTransBean {
    public String str;
    public ImageView image;
    public StringTransBean(String str){
        this.str = str;
    }

    public StringTransBean(String imtegerStr,ImageView imge){
        this.str = imtegerStr;
        this.image = imge;
    }

}
