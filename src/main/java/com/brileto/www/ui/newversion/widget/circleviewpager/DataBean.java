package com.brileto.www.ui.newversion.widget.circleviewpager;

/**
 * One banner page: a picture address and the text shown under it.
 */
public class DataBean {
    private String url;
    private String describe;

    public DataBean(String url, String describe) {
        this.url = url;
        this.describe = describe;
    }

    public String getUrl() {
        return url;
    }

    public String getDescribe() {
        return describe;
    }
}
