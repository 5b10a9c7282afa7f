/*
 * Carries a token with a book type id, an ability-only flag, page number, page size and a grade
 * level, plus an optional book name. The two constructors set the same six fields and differ only
 * in whether they set bookName.
 */
package com.brileto.www.bean;

public class GetBookListBean {

    public String token;
    public int bookTypeId;
    public boolean onlyAbilityBook;
    public int currentPage;
    public int pageSize;
    public int gradeLevel;
    public String bookName;

    /**
     * This constructor leaves bookName null.
     */
    public GetBookListBean(String token, int bookTypeId, boolean onlyAbilityBook, int currentPage, int pageSize, int gradeLevel) {
        this.token = token;
        this.bookTypeId = bookTypeId;
        this.onlyAbilityBook = onlyAbilityBook;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.gradeLevel = gradeLevel;
    }

    /**
     * Sets bookName on top of the six values the shorter constructor sets. Passing null for
     * bookName gives the same state as the shorter form.
     */
    public GetBookListBean(String token, int bookTypeId, boolean onlyAbilityBook, int currentPage, int pageSize, int gradeLevel, String bookName) {
        this.token = token;
        this.bookTypeId = bookTypeId;
        this.onlyAbilityBook = onlyAbilityBook;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.gradeLevel = gradeLevel;
        this.bookName = bookName;
    }
}
