/*
 * Empty interface with no methods, usable as a common marker type.
 */
package com.brileto.www.base;

public interface BaseModel {
}
