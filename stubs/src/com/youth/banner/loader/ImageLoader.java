/* Stand-in for youth Banner 1.x (com.youth.banner), not served by any registry reachable here. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads the image of one banner page (a path, URL or anything the subclass reads).
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
