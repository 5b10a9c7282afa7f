/*
 * Connects each view field of ShareDetialActivity to the view with its layout id on construction
 * and releases them all on unbind. The constructor fails fast: a missing id, or a view of another
 * type, throws with the field named in the message. unbind nulls every field it set and then drops
 * its own target reference, so a second call throws IllegalStateException and the activity's view
 * fields are unusable afterwards.
 */
package com.brileto.www.ui.feature.loveread.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;
import com.brileto.www.widget.MessageEditText;

/**
 * The type parameter lets this binding serve subclasses of the activity too, since it only touches
 * fields declared there.
 */
public class ShareDetialActivity_ViewBinding<T extends ShareDetialActivity> implements Unbinder {
  /**
   * Held until unbind, which also uses its null value to detect a repeated call.
   */
  protected T target;

  public ShareDetialActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes a field description that is used only in the error message when the id is
    // missing or the view has another type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.cir_img = Utils.findRequiredViewAsType(source, R.id.cir_img, "field 'cir_img'", ImageView.class);
    target.ll_zan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'll_zan'", LinearLayout.class);
    target.iv_zan_flag = Utils.findRequiredViewAsType(source, R.id.iv_zan_flag, "field 'iv_zan_flag'", ImageView.class);
    target.tv_zan_count = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tv_zan_count'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.voice_layout = Utils.findRequiredViewAsType(source, R.id.voice_layout, "field 'voice_layout'", RelativeLayout.class);
    // Field names differ from the ids here, e.g. iv_voice_image goes to mIvVoice, so an error
    // message names the field rather than the id.
    target.mIvVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice_image, "field 'mIvVoice'", ImageView.class);
    target.mIvVoiceAnim = Utils.findRequiredViewAsType(source, R.id.iv_voice_image_anim, "field 'mIvVoiceAnim'", ImageView.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.iv_middle = Utils.findRequiredViewAsType(source, R.id.iv_middle, "field 'iv_middle'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.ll_support = Utils.findRequiredViewAsType(source, R.id.ll_support, "field 'll_support'", LinearLayout.class);
    target.tv_zan_name = Utils.findRequiredViewAsType(source, R.id.tv_zan_name, "field 'tv_zan_name'", TextView.class);
    target.iv_reply = Utils.findRequiredViewAsType(source, R.id.iv_reply, "field 'iv_reply'", ImageView.class);
    target.ll_comment_container = Utils.findRequiredViewAsType(source, R.id.ll_comment_container, "field 'll_comment_container'", LinearLayout.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", MessageEditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.rl_foot_bar = Utils.findRequiredViewAsType(source, R.id.rl_foot_bar, "field 'rl_foot_bar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected while the activity object lives on; any later
    // use of them throws NullPointerException.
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

    this.target = null;
  }
}
