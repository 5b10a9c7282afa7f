package com.brileto.www.bean;

import java.io.Serializable;

/**
 * Reply of stage/{v}/levelList. The built screens read none of its fields.
 */
public class ArticleThrough implements Serializable {
}
