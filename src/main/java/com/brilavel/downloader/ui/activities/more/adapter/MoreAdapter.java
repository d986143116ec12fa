/*
 * RecyclerView adapter over a list of AppItem. Each row inflates the app item layout into a
 * MoreHolder and is filled from the item at its position. The item's package name is passed to the
 * holder together with the one listener shared by all rows.
 */
package com.brilavel.downloader.ui.activities.more.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import com.brilavel.downloader.model.entity.AppItem;

import vrchatskinsnaruto.vr.chat.skins.naruto.vrchat.avatars.sasuke.sakura.boruto.R;

public class MoreAdapter extends RecyclerView.Adapter<MoreHolder> {
    private List<AppItem> apps;
    private OnAppClickListener listener;

    public MoreAdapter(List<AppItem> apps, OnAppClickListener listener) {
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public MoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MoreHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // The count reads the list held by reference, so later changes to that list appear only
        // after a notify call.
        return apps.size();
    }

    public void bindHolder(MoreHolder holder, int position) {
        holder.setImage(apps.get(position).getImage());
        holder.setTitle(apps.get(position).getTitle());
        // The listener is given the package name rather than the position, so the click handler
        // needs no access to the list.
        holder.setListener(listener, apps.get(position).getPackageName());
    }

    public MoreHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);

        return new MoreHolder(view, parent.getContext());
    }

    /**
     * Callback for a chosen app; appId carries the package name set in bindHolder.
     */
    public interface OnAppClickListener {
        void onAppClick(String appId);
    }
}
