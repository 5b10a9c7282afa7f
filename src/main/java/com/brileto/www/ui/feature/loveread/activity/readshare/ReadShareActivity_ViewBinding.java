/*
 * Binds the read-share screen's views to the activity's fields. The constructor finds thirteen
 * views by id in the source view and casts each to its declared type, and unbind nulls the same
 * fields so the activity no longer holds them. No click listeners are attached here, so unbind has
 * nothing to detach.
 */
package com.brileto.www.ui.feature.loveread.activity.readshare;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;
import com.brileto.www.widget.LastInputEditText;
import com.brileto.www.widget.NotCopyEditText;

public class ReadShareActivity_ViewBinding<T extends ReadShareActivity> implements Unbinder {
  protected T target;

  public ReadShareActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails here with an
    // exception that names the field, rather than leaving the field null.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", LastInputEditText.class);
    target.et_read = Utils.findRequiredViewAsType(source, R.id.et_read, "field 'et_read'", NotCopyEditText.class);
    target.irc_pic = Utils.findRequiredViewAsType(source, R.id.irc_pic, "field 'irc_pic'", IRecyclerView.class);
    target.iv_select_pic = Utils.findRequiredViewAsType(source, R.id.iv_select_pic, "field 'iv_select_pic'", ImageView.class);
    target.iv_voice_record = Utils.findRequiredViewAsType(source, R.id.iv_voice_record, "field 'iv_voice_record'", ImageView.class);
    target.voice_layout = Utils.findRequiredViewAsType(source, R.id.voice_layout, "field 'voice_layout'", RelativeLayout.class);
    // Here the field names differ from the ids: mIvVoice comes from iv_voice_image and
    // mIvVoiceAnim from iv_voice_image_anim.
    target.mIvVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice_image, "field 'mIvVoice'", ImageView.class);
    target.mIvVoiceAnim = Utils.findRequiredViewAsType(source, R.id.iv_voice_image_anim, "field 'mIvVoiceAnim'", ImageView.class);
    target.chat_tv_voice_len = Utils.findRequiredViewAsType(source, R.id.chat_tv_voice_len, "field 'chat_tv_voice_len'", TextView.class);
    target.tv_publish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // running twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
