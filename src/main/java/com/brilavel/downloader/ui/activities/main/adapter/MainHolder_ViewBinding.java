/*
 * Connects a MainHolder's card, image and text fields to the views with ids cardViewElement,
 * imageViewElement and textViewElement inside the item layout, and releases them in unbind.
 */
package com.brilavel.downloader.ui.activities.main.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vrchatskinsnaruto.vr.chat.skins.naruto.vrchat.avatars.sasuke.sakura.boruto.R;

public class MainHolder_ViewBinding implements Unbinder {
    private MainHolder target;

    public MainHolder_ViewBinding(MainHolder target, View source) {
        this.target = target;

        // Each lookup fails immediately if the item layout lacks the id or the view has a
        // different type.
        target.cvElement = Utils.findRequiredViewAsType(source, R.id.cardViewElement, "field 'cvElement'", CardView.class);
        target.ivElement = Utils.findRequiredViewAsType(source, R.id.imageViewElement, "field 'ivElement'", ImageView.class);
        target.tvElement = Utils.findRequiredViewAsType(source, R.id.textViewElement, "field 'tvElement'", TextView.class);
    }

    @Override
    public void unbind() {
        MainHolder target = this.target;
        // Setting target to null first makes a repeated unbind throw instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvElement = null;
        target.ivElement = null;
        target.tvElement = null;
    }
}
