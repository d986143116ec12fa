/*
 * Holds the bound views of one main-list row, filled through setImage and setTitle, with bind
 * tying the card's tap to the MainAdapter listener.
 */
package com.brilavel.downloader.ui.activities.main.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilavel.downloader.model.entity.Element;
import com.bumptech.glide.Glide;

import vrchatskinsnaruto.vr.chat.skins.naruto.vrchat.avatars.sasuke.sakura.boruto.R;

/**
 * One row of the main list: the element's image and name on a card that reports a tap.
 */
public class MainHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cardViewElement)
    CardView cvElement;

    @BindView(R.id.imageViewElement)
    ImageView ivElement;

    @BindView(R.id.textViewElement)
    TextView tvElement;

    private final Context context;

    public MainHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // Binding after super fills the three view fields from the row layout; they are null
        // before this line.
        ButterKnife.bind(this, itemView);
    }

    public void setImage(String url) {
        // Glide loads the URL in the background and sets the image when it is ready.
        Glide.with(context).load(url).into(ivElement);
    }

    public void setTitle(String title) {
        tvElement.setText(title);
    }

    public void bind(MainAdapter.OnItemClickListener listener, Element element) {
        // The lambda keeps this element, and a new call replaces the old listener, so a reused row
        // reports the element it was last bound to.
        cvElement.setOnClickListener(v -> listener.onItemClick(element));
    }
}
