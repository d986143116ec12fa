/*
 * Shows a grid of other apps. The presenter delivers the list through showApps, which wraps it in
 * an adapter whose click handler opens that app's store page. onCreate sets the title that launch
 * put into the intent and a grid layout whose column count comes from a resource.
 */
package com.brilavel.downloader.ui.activities.more;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import com.brilavel.downloader.model.entity.AppItem;
import com.brilavel.downloader.ui.activities.more.adapter.MoreAdapter;
import com.brilavel.downloader.ui.base.BaseActivity;

import vrchatskinsnaruto.vr.chat.skins.naruto.vrchat.avatars.sasuke.sakura.boruto.R;

public class MoreActivity extends BaseActivity<MoreContract.MoreContractPresenter> implements MoreContract.MoreContractView {
    @BindView(R.id.recyclerViewItems)
    RecyclerView rvItems;

    @Override
    public void showApps(List<AppItem> apps) {
        MoreAdapter adapter = new MoreAdapter(apps, appId -> {
            try {
                // Tries the store app's market scheme first; if no activity handles it, the same
                // package id is opened as a web page instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                        + appId)));
            }
        });

        rvItems.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_more;
    }

    @Override
    protected boolean useToolbar() {
        return true;
    }

    public static void launch(Context context, String title) {
        Intent intent = new Intent(context, MoreActivity.class);
        // The "title" key must match the one onCreate reads; without the extra the title is null.
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        // The column count comes from an integer resource, so it can differ per screen
        // configuration.
        rvItems.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.more_apps_columns)));
    }
}
