/*
 * Holds a single public int field named theme.
 */
package com.brileto.www.ui.newversion.activity.read;

public class ReadTheme {

    public int theme;
}
