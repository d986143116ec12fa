/*
 * Connects MapActivity's pager, info text and action button fields to their views and routes
 * button clicks to MapActivity.onClick. The button view is kept in a field so that unbind can
 * detach its listener before clearing everything.
 */
package com.brilavel.downloader.ui.activities.map;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vrchatskinsnaruto.vr.chat.skins.naruto.vrchat.avatars.sasuke.sakura.boruto.R;

public class MapActivity_ViewBinding implements Unbinder {
    private MapActivity target;

    private View view;

    public MapActivity_ViewBinding(final MapActivity target, View source) {
        this.target = target;

        target.vpPreview = Utils.findRequiredViewAsType(source, R.id.viewPagerPreview, "field 'vpPreview'", ViewPager.class);
        target.tvInfoMessage = Utils.findRequiredViewAsType(source, R.id.textViewInfoMessage, "field 'tvInfoMessage'", TextView.class);
        // The button is looked up once as a plain View, then cast to Button for the field and
        // reused for the click listener.
        view = Utils.findRequiredView(source, R.id.buttonAction, "field 'btAction' and method 'onClick'");
        target.btAction = Utils.castView(view, R.id.buttonAction, "field 'btAction'", Button.class);
        // DebouncingOnClickListener rejects clicks that follow too quickly after one already
        // accepted, which limits duplicate download requests from rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpPreview = null;
        target.tvInfoMessage = null;
        target.btAction = null;
        // Removing the listener drops its reference to target.
        view.setOnClickListener(null);
        view = null;
    }
}
