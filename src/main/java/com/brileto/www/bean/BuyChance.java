package com.brileto.www.bean;

import java.io.Serializable;

/**
 * Reply of stage/{v}/buyChance. The built screens read none of its fields.
 */
public class BuyChance implements Serializable {
}
