/*
 * Binds two views of a ChooseHeaderActivity: the constructor looks up the upload button and the
 * recycler view by id in the source view and stores them in the activity's fields, and unbind
 * clears both fields and the held activity.
 */
package com.brileto.www.ui.feature.camera;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class ChooseHeaderActivity_ViewBinding<T extends ChooseHeaderActivity> implements Unbinder {
  protected T target;

  public ChooseHeaderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bt_upload = Utils.findRequiredViewAsType(source, R.id.bt_upload, "field 'bt_upload'", Button.class);
    target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc, "field 'mIRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_upload = null;
    target.mIRecyclerView = null;

    this.target = null;
  }
}
