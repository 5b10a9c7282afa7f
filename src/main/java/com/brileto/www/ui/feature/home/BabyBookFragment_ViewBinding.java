/*
 * Copies views from an inflated layout into fourteen fields of a BabyBookFragment, and later
 * clears them. The constructor looks up each view by resource id, checks that it exists and, for
 * the typed fields, casts it. unbind nulls the same fields and then drops the target, so a binder
 * can be released only once. No click listeners are attached here, so unbind has only fields to
 * clear.
 */
package com.brileto.www.ui.feature.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class BabyBookFragment_ViewBinding<T extends BabyBookFragment> implements Unbinder {
    /**
     * Held until unbind and null afterward, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * source is the inflated root. A missing id, or a view of the wrong class, fails with
     * IllegalStateException, and the message includes the quoted field description.
     */
    public BabyBookFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.irc_book_search = Utils.findRequiredViewAsType(source, R.id
                .irc_book_search, "field 'irc_book_search'", IRecyclerView.class);
        target.ll_cate = Utils.findRequiredViewAsType(source, R.id
                .ll_cate, "field 'll_cate'", LinearLayout.class);
        target.rl_all = Utils.findRequiredViewAsType(source, R.id
                .rl_all, "field 'rl_all'", RelativeLayout.class);
        target.rl_grade = Utils.findRequiredViewAsType(source, R.id
                .rl_grade, "field 'rl_grade'", RelativeLayout.class);
        target.rl_ability = Utils.findRequiredViewAsType(source, R.id
                .rl_ability, "field 'rl_ability'", RelativeLayout.class);


        target.tv_all = Utils.findRequiredViewAsType(source, R.id
                .tv_all, "field 'tv_all'", TextView.class);

        target.et_search = Utils.findRequiredViewAsType(source, R.id
                .et_search, "field 'et_search'", EditText.class);
        target.tv_grade = Utils.findRequiredViewAsType(source, R.id
                .tv_grade, "field 'tv_grade'", TextView.class);


        target.tv_cate = Utils.findRequiredViewAsType(source, R.id
                .tv_cate, "field 'tv_cate'", TextView.class);

        // v1, v2 and v3 are bound as plain View, so any view class at these ids is accepted with
        // no cast check.
        target.v1 = Utils.findRequiredView(source, R.id
                .v1, "field 'v1'");
        target.v2 = Utils.findRequiredView(source, R.id
                .v2, "field 'v2'");
        target.v3 = Utils.findRequiredView(source, R.id
                .v3, "field 'v3'");
        target.ic_select = Utils.findRequiredViewAsType(source, R.id
                .ic_select, "field 'ic_select'", ImageView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id
                .rl_empty, "field 'rl_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.irc_book_search = null;
        target.ll_cate = null;
        target.rl_all = null;
        target.rl_grade = null;
        target.rl_ability = null;

        target.tv_all = null;

        target.et_search = null;
        target.tv_grade = null;

        target.tv_cate = null;

        target.v1 = null;
        target.v2 = null;
        target.v3 = null;
        target.ic_select = null;
        target.rl_empty = null;

        // This is cleared last, so the check above trips on any repeat call.
        this.target = null;
    }
}
