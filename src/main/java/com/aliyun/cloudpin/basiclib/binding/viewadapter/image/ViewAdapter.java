/*
 * Loads a bound url into an ImageView with Glide and falls back to a placeholder resource.
 */
package com.aliyun.cloudpin.basiclib.binding.viewadapter.image;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

public class ViewAdapter {

    /**
     * 加载网络图片: the placeholder shows until the image arrives, and stays when the url is empty.
     */
    @BindingAdapter(value = {"url", "placeholderRes"}, requireAll = false)
    public static void setImageUri(ImageView imageView, String url, int placeholderRes) {
        if (TextUtils.isEmpty(url)) {
            // With requireAll false, an unbound placeholderRes arrives as 0, so the view keeps
            // whatever it already showed.
            if (placeholderRes != 0) {
                imageView.setImageResource(placeholderRes);
            }
            return;
        }
        // A placeholderRes of 0 here gives Glide no placeholder, so the old image can stay until
        // the load ends.
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(placeholderRes)
                .into(imageView);
    }
}
