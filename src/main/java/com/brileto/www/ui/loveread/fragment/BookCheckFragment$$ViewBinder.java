/*
 * Wires the fragment's fourteen view fields to the views in its layout and releases them again.
 * bind runs one lookup per field against the given source and casts each found view to the field's
 * declared type. unbind sets every one of those fields back to null, so the fragment holds no
 * views once its layout is gone. The two methods must list the same fields.
 */
package com.brileto.www.ui.loveread.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

/**
 * Typed on the fragment class so the assignments can reach its package-private fields directly;
 * each field's declared type must match the view behind its id.
 */
public class BookCheckFragment$$ViewBinder<T extends com.brileto.www.ui.loveread.fragment.BookCheckFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source rather than handing back null, and
    // the quoted text names the field in that failure; castView then converts the found View to
    // the field's type.
    view = finder.findRequiredView(source, R.id.rl_total, "field 'rl_total'");
    target.rl_total = finder.castView(view, R.id.rl_total, "field 'rl_total'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tv_progress'");
    target.tv_progress = finder.castView(view, R.id.tv_progress, "field 'tv_progress'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.et_current, "field 'et_current'");
    target.et_current = finder.castView(view, R.id.et_current, "field 'et_current'");
    view = finder.findRequiredView(source, R.id.et_read, "field 'et_read'");
    target.et_read = finder.castView(view, R.id.et_read, "field 'et_read'");
    view = finder.findRequiredView(source, R.id.irc_pic, "field 'irc_pic'");
    target.irc_pic = finder.castView(view, R.id.irc_pic, "field 'irc_pic'");
    view = finder.findRequiredView(source, R.id.iv_select_pic, "field 'iv_select_pic'");
    target.iv_select_pic = finder.castView(view, R.id.iv_select_pic, "field 'iv_select_pic'");
    view = finder.findRequiredView(source, R.id.iv_voice_record, "field 'iv_voice_record'");
    target.iv_voice_record = finder.castView(view, R.id.iv_voice_record, "field 'iv_voice_record'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit'");
    target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
    view = finder.findRequiredView(source, R.id.voice_layout, "field 'voice_layout'");
    target.voice_layout = finder.castView(view, R.id.voice_layout, "field 'voice_layout'");
    // The field name differs from the id here, so the message text follows the field name, not the
    // id.
    view = finder.findRequiredView(source, R.id.iv_voice_image, "field 'mIvVoice'");
    target.mIvVoice = finder.castView(view, R.id.iv_voice_image, "field 'mIvVoice'");
    view = finder.findRequiredView(source, R.id.iv_voice_image_anim, "field 'mIvVoiceAnim'");
    target.mIvVoiceAnim = finder.castView(view, R.id.iv_voice_image_anim, "field 'mIvVoiceAnim'");
    view = finder.findRequiredView(source, R.id.chat_tv_voice_len, "field 'chat_tv_voice_len'");
    target.chat_tv_voice_len = finder.castView(view, R.id.chat_tv_voice_len, "field 'chat_tv_voice_len'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'");
    target.iv_del = finder.castView(view, R.id.iv_del, "field 'iv_del'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be collected while the fragment object lives on; any
    // use of these fields after unbind meets null.
    target.rl_total = null;
    target.tv_progress = null;
    target.tv_total = null;
    target.et_current = null;
    target.et_read = null;
    target.irc_pic = null;
    target.iv_select_pic = null;
    target.iv_voice_record = null;
    target.bt_submit = null;
    target.voice_layout = null;
    target.mIvVoice = null;
    target.mIvVoiceAnim = null;
    target.chat_tv_voice_len = null;
    target.iv_del = null;
  }
}
