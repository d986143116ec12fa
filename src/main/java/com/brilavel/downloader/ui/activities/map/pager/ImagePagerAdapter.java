/*
 * Supplies one page per image address to a ViewPager. Each page inflates the item layout, has
 * Glide load the address at its position into the page's image, and is added to the pager. The
 * same view is returned as the page key, which isViewFromObject compares by identity and
 * destroyItem removes.
 */
package com.brilavel.downloader.ui.activities.map.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import vrchatskinsnaruto.vr.chat.skins.naruto.vrchat.avatars.sasuke.sakura.boruto.R;

public class ImagePagerAdapter extends PagerAdapter {
    private String[] images;
    private Context context;

    public ImagePagerAdapter(String[] images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key is the inflated page view itself, so an identity check is enough; the cast
        // requires the item layout's root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_pager, container, false);
        ImageView imageView = itemView.findViewById(R.id.imageViewPager);
        Glide.with(context).load(images[position]).into(imageView);
        ((ViewPager) container).addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);
    }
}
