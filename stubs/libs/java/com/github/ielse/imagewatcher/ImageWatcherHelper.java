// Stand-in for ImageWatcher's ImageWatcherHelper (not served by any reachable registry).
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/** Shows the tapped image full screen over the activity's content. */
public class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher.Loader loader;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    /** {@code imageViews} maps positions in {@code urls} to their thumbnails; the clicked one is shown. */
    public void show(ImageView clicked, SparseArray<ImageView> imageViews, List<Uri> urls) {
        int i = imageViews.indexOfValue(clicked);
        ImageWatcher watcher = new ImageWatcher(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(watcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        watcher.show(loader, urls.get(i < 0 ? 0 : imageViews.keyAt(i)));
    }
}
