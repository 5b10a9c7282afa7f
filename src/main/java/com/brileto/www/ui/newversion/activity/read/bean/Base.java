/*
 * Serializable parent bean with a single public boolean, ok, which subclasses such as Recommend
 * inherit.
 */
package com.brileto.www.ui.newversion.activity.read.bean;

import java.io.Serializable;

public class Base implements Serializable{
    public boolean ok;
}
