/*
 * Serves the five intro drawables to a ViewPager, one inflated item view per page. instantiateItem
 * builds and attaches a view and returns that same view as the page key. That is why
 * isViewFromObject compares by identity, and why destroyItem can cast the key back to a View to
 * detach it.
 */
package com.aliyun.cloudpin.brief;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.aliyun.cloudpin.R;

import java.util.ArrayList;
import java.util.List;

public class BriefPagerAdapter extends PagerAdapter {
    private List<Integer> briefImages;

    public BriefPagerAdapter() {
        briefImages = new ArrayList<>();
        briefImages.add(R.drawable.brief_image1);
        briefImages.add(R.drawable.brief_image2);
        briefImages.add(R.drawable.brief_image3);
        briefImages.add(R.drawable.brief_image4);
        briefImages.add(R.drawable.brief_image5);
    }

    @Override
    public int getCount() {
        return briefImages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false so the item view itself comes back, and it is then added exactly
        // once below.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_brief, container, false);
        ImageView imageView = view.findViewById(R.id.briefImage);
        imageView.setImageResource(briefImages.get(position));

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
