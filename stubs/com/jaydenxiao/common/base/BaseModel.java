// Stand-in for the AndroidFire common library (com.jaydenxiao.common): marker for MVP models.
package com.jaydenxiao.common.base;

public interface BaseModel {
}
