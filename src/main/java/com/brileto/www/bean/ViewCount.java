package com.brileto.www.bean;

import java.io.Serializable;

/**
 * Reply of sinology/{v}/updateViewCount. The built screens read none of its fields.
 */
public class ViewCount implements Serializable {
}
