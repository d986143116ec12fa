package com.brilavel.downloader.ui.activities.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.b_2;

import vrchatskinsnaruto.vr.chat.skins.naruto.vrchat.avatars.sasuke.sakura.boruto.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // rvItems is assigned from source by the id recyclerViewItems as a RecyclerView; onCreate
        // uses it right after super.onCreate.
        target.rvItems = b_2.a(source, R.id.recyclerViewItems, "field 'rvItems'", RecyclerView.class);
    }
}
