/*
 * Declares an empty class with no fields or methods, only the implicit default constructor.
 */
package com.brileto.www.bean;

public class ArticleHistory {
}
