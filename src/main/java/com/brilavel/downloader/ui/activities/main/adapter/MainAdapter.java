/*
 * Binds a list of Element items to cards in a RecyclerView, each card showing the element's image
 * and name. onCreateViewHolder and onBindViewHolder delegate to createHolder and bindHolder. Each
 * holder receives the shared click listener together with its own element.
 */
package com.brilavel.downloader.ui.activities.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilavel.downloader.model.entity.Element;

import java.util.List;

import vrchatskinsnaruto.vr.chat.skins.naruto.vrchat.avatars.sasuke.sakura.boruto.R;

public class MainAdapter extends RecyclerView.Adapter {

    public interface OnItemClickListener {
        void onItemClick(Element element);
    }

    private List<Element> items;
    private OnItemClickListener listener;

    public MainAdapter(List<Element> items, OnItemClickListener l) {
        // The given list is stored as is, and getItemCount and bindHolder read it directly, so it
        // must not be null.
        this.items = items;
        listener = l;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders and always returns a
        // MainHolder; viewType is not used.
        bindHolder((MainHolder) holder, position);
    }

    public MainHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_element, parent, false);
        return new MainHolder(root, parent.getContext());
    }

    public void bindHolder(MainHolder holder, int position) {
        holder.setImage(items.get(position).getImage());
        holder.setTitle(items.get(position).getName());
        holder.bind(listener, items.get(position));
    }
}
