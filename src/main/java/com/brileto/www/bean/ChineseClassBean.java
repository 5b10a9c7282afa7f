/*
 * Carries a token with page number, page size, an isFree string and an int type. The two
 * constructors differ in how many of these fields they set.
 */
package com.brileto.www.bean;

public class ChineseClassBean {

    public String token;
    public int currentPage;
    public int pageSize;
    public String isFree;
    public int type;

    public ChineseClassBean(String token, int currentPage, int pageSize, String isFree, int type) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.isFree = isFree;
        this.type = type;
    }

    /**
     * The token-only constructor leaves currentPage, pageSize and type at 0 and isFree at null.
     */
    public ChineseClassBean(String token) {
        this.token = token;
    }
}
