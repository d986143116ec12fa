package com.brilavel.downloader.ui.activities.map;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import vrchatskinsnaruto.vr.chat.skins.naruto.vrchat.avatars.sasuke.sakura.boruto.R;

public class MapActivity_ViewBinding implements Unbinder {
    private MapActivity target;

    private View view;

    public MapActivity_ViewBinding(final MapActivity target, View source) {
        this.target = target;

        target.vpPreview = b_2.a(source, R.id.viewPagerPreview, "field 'vpPreview'", ViewPager.class);
        target.tvInfoMessage = b_2.a(source, R.id.textViewInfoMessage, "field 'tvInfoMessage'", TextView.class);
        // One view serves as both the btAction field and the click source.
        view = b_2.a(source, R.id.buttonAction, "field 'btAction' and method 'onClick'");
        target.btAction = b_2.b(view, R.id.buttonAction, "field 'btAction'", Button.class);
        // Clicks go to MapActivity.onClick, which starts a download only for buttonAction.
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
    }
}
