/*
 * Binds the reading-share screen's thirteen view fields from the inflated layout onto a
 * ReadShareActivity, and clears them again on unbind. Each lookup is a find-then-cast pair on the
 * same id.
 */
package com.brileto.www.ui.loveread.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.www.R;

/**
 * The fields it assigns must exist on ReadShareActivity under these exact names and must not be
 * private, since they are written directly.
 */
public class ReadShareActivity$$ViewBinder<T extends com.brileto.www.ui.loveread.activity.ReadShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view's type does
    // not match the field. The quoted text names the field in either error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
    target.et_title = finder.castView(view, R.id.et_title, "field 'et_title'");
    view = finder.findRequiredView(source, R.id.et_read, "field 'et_read'");
    target.et_read = finder.castView(view, R.id.et_read, "field 'et_read'");
    view = finder.findRequiredView(source, R.id.irc_pic, "field 'irc_pic'");
    target.irc_pic = finder.castView(view, R.id.irc_pic, "field 'irc_pic'");
    view = finder.findRequiredView(source, R.id.iv_select_pic, "field 'iv_select_pic'");
    target.iv_select_pic = finder.castView(view, R.id.iv_select_pic, "field 'iv_select_pic'");
    view = finder.findRequiredView(source, R.id.iv_voice_record, "field 'iv_voice_record'");
    target.iv_voice_record = finder.castView(view, R.id.iv_voice_record, "field 'iv_voice_record'");
    view = finder.findRequiredView(source, R.id.voice_layout, "field 'voice_layout'");
    target.voice_layout = finder.castView(view, R.id.voice_layout, "field 'voice_layout'");
    // The id and the field name differ here, so the error text names the field mIvVoice, not the
    // id.
    view = finder.findRequiredView(source, R.id.iv_voice_image, "field 'mIvVoice'");
    target.mIvVoice = finder.castView(view, R.id.iv_voice_image, "field 'mIvVoice'");
    view = finder.findRequiredView(source, R.id.iv_voice_image_anim, "field 'mIvVoiceAnim'");
    target.mIvVoiceAnim = finder.castView(view, R.id.iv_voice_image_anim, "field 'mIvVoiceAnim'");
    view = finder.findRequiredView(source, R.id.chat_tv_voice_len, "field 'chat_tv_voice_len'");
    target.chat_tv_voice_len = finder.castView(view, R.id.chat_tv_voice_len, "field 'chat_tv_voice_len'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tv_publish'");
    target.tv_publish = finder.castView(view, R.id.tv_publish, "field 'tv_publish'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'");
    target.iv_del = finder.castView(view, R.id.iv_del, "field 'iv_del'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
  }

  /**
   * Nulls each field bound above, so the activity no longer holds its views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.et_title = null;
    target.et_read = null;
    target.irc_pic = null;
    target.iv_select_pic = null;
    target.iv_voice_record = null;
    target.voice_layout = null;
    target.mIvVoice = null;
    target.mIvVoiceAnim = null;
    target.chat_tv_voice_len = null;
    target.tv_publish = null;
    target.iv_del = null;
    target.rl_title = null;
  }
}
