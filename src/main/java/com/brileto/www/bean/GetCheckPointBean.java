/*
 * Groups a token, a stage id, an article id, a time cost and a list of answers into one value
 * fixed at construction.
 */
package com.brileto.www.bean;

import java.util.List;

public class GetCheckPointBean {
    private String  token;
    private int stageId;
    private int articleId;
    private int timeCost;
    private List<GetArticleResultBean.Answer> examList;

    public GetCheckPointBean(String token, int stageId, int articleId, int timeCost, List<GetArticleResultBean.Answer> list) {
        this.token = token;
        this.stageId = stageId;
        this.articleId = articleId;
        this.timeCost = timeCost;
        // Stores the caller's list reference itself, so later changes to that list show through
        // here.
        this.examList = list;
    }
}
