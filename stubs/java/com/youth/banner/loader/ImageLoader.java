// Stand-in for youth banner 1.4 (com.youth.banner) loader.ImageLoader, not served on Maven Central: puts one image
// (path, URL or resource, as given to Banner.update) into a page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
