/*
 * Connects MainActivity's rvItems field to the RecyclerView with id recyclerViewItems, failing
 * when that view is missing or of another type; unbind clears the field again.
 */
package com.brilavel.downloader.ui.activities.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vrchatskinsnaruto.vr.chat.skins.naruto.vrchat.avatars.sasuke.sakura.boruto.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.rvItems = Utils.findRequiredViewAsType(source, R.id.recyclerViewItems, "field 'rvItems'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvItems = null;
    }
}
