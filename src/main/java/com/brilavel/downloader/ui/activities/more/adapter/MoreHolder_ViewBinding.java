/*
 * Butter Knife binding for MoreHolder. The constructor finds the row's container, icon and title
 * views by id and assigns them to the holder's fields; findRequiredViewAsType throws if a view is
 * missing or of another type. unbind nulls those fields and the target.
 */
package com.brilavel.downloader.ui.activities.more.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vrchatskinsnaruto.vr.chat.skins.naruto.vrchat.avatars.sasuke.sakura.boruto.R;

public class MoreHolder_ViewBinding implements Unbinder {
  private MoreHolder target;

  public MoreHolder_ViewBinding(MoreHolder target, View source) {
    this.target = target;

    target.clApp = Utils.findRequiredViewAsType(source, R.id.constraintLayoutApp, "field 'clApp'", ConstraintLayout.class);
    target.ivApp = Utils.findRequiredViewAsType(source, R.id.imageViewApp, "field 'ivApp'", ImageView.class);
    target.tvApp = Utils.findRequiredViewAsType(source, R.id.textViewApp, "field 'tvApp'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreHolder target = this.target;
    // Guards against a second unbind, since the first one has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clApp = null;
    target.ivApp = null;
    target.tvApp = null;
  }
}
