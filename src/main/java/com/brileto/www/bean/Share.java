package com.brileto.www.bean;

import java.io.Serializable;

/**
 * Reply of sinology/{v}/share. The built screens read none of its fields.
 */
public class Share implements Serializable {
}
