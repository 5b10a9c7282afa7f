/*
 * Declares an empty class with no fields or methods; its instances carry no state.
 */
package com.brileto.www.bean;

public class TestHistoryBean {
}
