/*
 * A Serializable bookmark: start and end positions, chapter, title, and a desc that defaults to
 * empty.
 */
package com.brileto.www.ui.newversion.activity.read;

import java.io.Serializable;

/**
 * 描述： 书本标签实体类
 */

public class BookMark implements Serializable {

    public int startPos;

    public int endPos;

    public int chapter;

    public String title;

    public String desc = "";
}
