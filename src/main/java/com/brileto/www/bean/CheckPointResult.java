package com.brileto.www.bean;

import java.io.Serializable;

/**
 * Reply of stage/{v}/saveAnswer. The built screens read none of its fields.
 */
public class CheckPointResult implements Serializable {
}
