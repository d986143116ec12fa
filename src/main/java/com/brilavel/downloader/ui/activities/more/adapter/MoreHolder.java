/*
 * Holds the bound views of one apps-grid cell: the owner sets icon and title, then setListener
 * ties the whole cell to a package name.
 */
package com.brilavel.downloader.ui.activities.more.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import vrchatskinsnaruto.vr.chat.skins.naruto.vrchat.avatars.sasuke.sakura.boruto.R;

/**
 * One cell of the apps grid: icon and title; a tap reports the app's package name.
 */
public class MoreHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.constraintLayoutApp)
    ConstraintLayout clApp;

    @BindView(R.id.imageViewApp)
    ImageView ivApp;

    @BindView(R.id.textViewApp)
    TextView tvApp;

    private final Context context;

    public MoreHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // Binding after super fills the view fields from the cell layout.
        ButterKnife.bind(this, itemView);
    }

    public void setImage(String url) {
        // Glide fetches the URL in the background and fills the icon when done.
        Glide.with(context).load(url).into(ivApp);
    }

    public void setTitle(String title) {
        tvApp.setText(title);
    }

    public void setListener(MoreAdapter.OnAppClickListener listener, String packageName) {
        // The lambda keeps this package name, and calling again replaces the listener, so a reused
        // cell reports its newest app.
        clApp.setOnClickListener(v -> listener.onAppClick(packageName));
    }
}
