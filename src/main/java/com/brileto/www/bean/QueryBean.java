/*
 * Holds a msg string and an int success value; toString wraps success in single quotes although it
 * is an int, e.g. success='0'.
 */
package com.brileto.www.bean;

import java.io.Serializable;

public class QueryBean implements Serializable{
    public String msg;
    public int success;

    @Override
    public String toString() {
        return "QueryBean{" +
                "msg='" + msg + '\'' +
                ", success='" + success + '\'' +
                '}';
    }
}
