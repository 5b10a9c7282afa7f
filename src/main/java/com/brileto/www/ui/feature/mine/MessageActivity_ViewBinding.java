/*
 * Assigns the four MessageActivity view fields by looking up their ids in a source view, and
 * clears them again on unbind. It sets the fields directly, which is why they are not private in
 * the activity.
 */
package com.brileto.www.ui.feature.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  public MessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or the
    // view has another type, naming the field in the message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_has_read = Utils.findRequiredViewAsType(source, R.id.tv_has_read, "field 'tv_has_read'", TextView.class);
    target.irc_message = Utils.findRequiredViewAsType(source, R.id.irc_message, "field 'irc_message'", IRecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once: the target is set to null at the end, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_has_read = null;
    target.irc_message = null;
    target.rl_empty = null;

    this.target = null;
  }
}
