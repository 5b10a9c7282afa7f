/*
 * Connects each view field of a ShareDetialActivity to the view with the matching resource id, and
 * clears those fields again. bind looks up every id through the given Finder in a fixed order,
 * casts the found view to the field's declared type and stores it on the target. unbind sets the
 * same twenty-five fields back to null. Because every lookup is required, bind only succeeds once
 * the activity's layout holds all of these ids, and unbind undoes exactly what bind set.
 */
package com.brileto.www.ui.loveread.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.www.R;

/**
 * Typed on T so that any ShareDetialActivity, including a subclass, is bound with the same field
 * assignments.
 */
public class ShareDetialActivity$$ViewBinder<T extends ShareDetialActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, and each pair of lines follows the same
        // pattern: find the view by id, then cast it to the field's type before storing it.
        View view;
        // findRequiredView fails when the id is absent from the source rather than returning null.
        // The quoted description names the field in that failure, so a layout without iv_back
        // stops binding here instead of leaving a null field behind.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
        target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
        view = finder.findRequiredView(source, R.id.cir_img, "field 'cir_img'");
        target.cir_img = finder.castView(view, R.id.cir_img, "field 'cir_img'");
        view = finder.findRequiredView(source, R.id.ll_zan, "field 'll_zan'");
        target.ll_zan = finder.castView(view, R.id.ll_zan, "field 'll_zan'");
        view = finder.findRequiredView(source, R.id.iv_zan_flag, "field 'iv_zan_flag'");
        target.iv_zan_flag = finder.castView(view, R.id.iv_zan_flag, "field 'iv_zan_flag'");
        view = finder.findRequiredView(source, R.id.tv_zan_count, "field 'tv_zan_count'");
        target.tv_zan_count = finder.castView(view, R.id.tv_zan_count, "field 'tv_zan_count'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        view = finder.findRequiredView(source, R.id.voice_layout, "field 'voice_layout'");
        target.voice_layout = finder.castView(view, R.id.voice_layout, "field 'voice_layout'");
        // The description names the Java field mIvVoice, not the layout id iv_voice_image, because
        // failure messages refer to the field being bound.
        view = finder.findRequiredView(source, R.id.iv_voice_image, "field 'mIvVoice'");
        target.mIvVoice = finder.castView(view, R.id.iv_voice_image, "field 'mIvVoice'");
        view = finder.findRequiredView(source, R.id.iv_voice_image_anim, "field 'mIvVoiceAnim'");
        target.mIvVoiceAnim = finder.castView(view, R.id.iv_voice_image_anim, "field 'mIvVoiceAnim'");
        view = finder.findRequiredView(source, R.id.ll_photo, "field 'll_photo'");
        target.ll_photo = finder.castView(view, R.id.ll_photo, "field 'll_photo'");
        view = finder.findRequiredView(source, R.id.iv_left, "field 'iv_left'");
        target.iv_left = finder.castView(view, R.id.iv_left, "field 'iv_left'");
        view = finder.findRequiredView(source, R.id.iv_middle, "field 'iv_middle'");
        target.iv_middle = finder.castView(view, R.id.iv_middle, "field 'iv_middle'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right'");
        target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
        view = finder.findRequiredView(source, R.id.ll_support, "field 'll_support'");
        target.ll_support = finder.castView(view, R.id.ll_support, "field 'll_support'");
        view = finder.findRequiredView(source, R.id.tv_zan_name, "field 'tv_zan_name'");
        target.tv_zan_name = finder.castView(view, R.id.tv_zan_name, "field 'tv_zan_name'");
        view = finder.findRequiredView(source, R.id.iv_reply, "field 'iv_reply'");
        target.iv_reply = finder.castView(view, R.id.iv_reply, "field 'iv_reply'");
        view = finder.findRequiredView(source, R.id.ll_comment_container, "field 'll_comment_container'");
        target.ll_comment_container = finder.castView(view, R.id.ll_comment_container, "field 'll_comment_container'");
        // The target field is declared as MessageEditText, so the view under this id must be of
        // that type. A plain EditText would fail the cast during bind rather than at first use.
        view = finder.findRequiredView(source, R.id.et_message, "field 'et_message'");
        target.et_message = finder.castView(view, R.id.et_message, "field 'et_message'");
        view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
        target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
        view = finder.findRequiredView(source, R.id.rl_foot_bar, "field 'rl_foot_bar'");
        target.rl_foot_bar = finder.castView(view, R.id.rl_foot_bar, "field 'rl_foot_bar'");
        // Each assignment is independent of the others, so the order of lookups does not matter
        // beyond which missing view is reported first.
        view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
        target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    }

    /**
     * Nulling every field drops the activity's references to its views. After this the fields must
     * not be touched until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.iv_back = null;
        target.tv_delete = null;
        target.cir_img = null;
        target.ll_zan = null;
        target.iv_zan_flag = null;
        target.tv_zan_count = null;
        target.tv_name = null;
        target.tv_time = null;
        target.tv_title = null;
        target.tv_content = null;
        target.voice_layout = null;
        target.mIvVoice = null;
        target.mIvVoiceAnim = null;
        target.ll_photo = null;
        target.iv_left = null;
        target.iv_middle = null;
        target.iv_right = null;
        target.ll_support = null;
        target.tv_zan_name = null;
        target.iv_reply = null;
        target.ll_comment_container = null;
        target.et_message = null;
        target.tv_send = null;
        target.rl_foot_bar = null;
        target.ll_root = null;
    }
}
