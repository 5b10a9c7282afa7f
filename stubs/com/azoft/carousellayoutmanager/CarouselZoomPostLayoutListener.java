// Stand-in for the carousel library (com.azoft.carousellayoutmanager), not served on Maven Central:
// shrinks the items beside the centre of a CarouselLayoutManager.
package com.azoft.carousellayoutmanager;

import android.view.View;

public class CarouselZoomPostLayoutListener {

    /** offset: how many items the child is away from the centre (0 = centred). */
    void transformChild(View child, float offset) {
        float scale = Math.max(0.5f, 1f - 0.25f * Math.abs(offset));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
