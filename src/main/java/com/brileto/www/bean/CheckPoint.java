package com.brileto.www.bean;

import java.io.Serializable;

/**
 * Reply of stage/{v}/stageList. The built screens read none of its fields.
 */
public class CheckPoint implements Serializable {
}
