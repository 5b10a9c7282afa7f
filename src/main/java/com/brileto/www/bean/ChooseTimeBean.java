/*
 * Pairs an int type with a time string, both public and set by the constructor.
 */
package com.brileto.www.bean;

public class ChooseTimeBean {

    public int type;
    public String time;

    public ChooseTimeBean(int type, String time) {
        this.type = type;
        this.time = time;
    }
}
