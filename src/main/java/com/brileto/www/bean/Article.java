package com.brileto.www.bean;

import java.io.Serializable;

/**
 * Reply of stage/{v}/getArticle. The built screens read none of its fields.
 */
public class Article implements Serializable {
}
