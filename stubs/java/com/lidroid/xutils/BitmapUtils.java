// Stand-in for xUtils 2 BitmapUtils (not served by Maven Central): loads images from a URL on a worker thread, with a memory and a disk cache.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {
    private final File diskDir;
    private final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private final ExecutorService workers = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());

    /** The uri each view waits for, kept beside the view rather than in its tag, which the app uses. */
    private final java.util.Map<View, String> loading = new java.util.WeakHashMap<>();

    public BitmapUtils(Context context) {
        diskDir = new File(context.getCacheDir(), "xBitmapCache");
    }

    public <T extends View> void display(T container, String uri, BitmapDisplayConfig config) {
        display(container, uri, config, null);
    }

    public <T extends View> void display(final T container, final String uri, final BitmapDisplayConfig config,
                                         final BitmapLoadCallBack<T> callBack) {
        Bitmap cached = uri == null ? null : memory.get(uri);
        if (cached != null) {
            deliver(container, uri, cached, config, callBack, BitmapLoadFrom.MEMORY_CACHE);
            return;
        }
        if (config != null && config.getLoadingDrawable() != null) {
            show(container, config.getLoadingDrawable());
        }
        loading.put(container, uri);
        workers.execute(() -> {
            File file = getBitmapFileFromDiskCache(uri);
            BitmapLoadFrom from = file != null ? BitmapLoadFrom.DISK_CACHE : BitmapLoadFrom.URI;
            if (file == null) {
                file = download(uri);
            }
            final Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getPath(), options(config));
            if (bitmap != null) {
                memory.put(uri, bitmap);
            }
            main.post(() -> {
                // A null uri ends here with no callback and no failure drawable, leaving any
                // loading drawable in place; the library reports an empty uri to onLoadFailed
                // straight away.
                if (uri == null || !uri.equals(loading.get(container))) {
                    return;
                }
                if (bitmap != null) {
                    deliver(container, uri, bitmap, config, callBack, from);
                } else if (callBack != null) {
                    callBack.onLoadFailed(container, uri, config == null ? null : config.getLoadFailedDrawable());
                } else if (config != null && config.getLoadFailedDrawable() != null) {
                    show(container, config.getLoadFailedDrawable());
                }
            });
        });
    }

    private static <T extends View> void deliver(T container, String uri, Bitmap bitmap, BitmapDisplayConfig config,
                                                 BitmapLoadCallBack<T> callBack, BitmapLoadFrom from) {
        if (callBack != null) {
            callBack.onLoadCompleted(container, uri, bitmap, config, from);
        } else {
            show(container, new BitmapDrawable(container.getResources(), bitmap));
        }
    }

    private static void show(View container, Drawable drawable) {
        if (container instanceof ImageView) {
            ((ImageView) container).setImageDrawable(drawable);
        } else {
            container.setBackground(drawable);
        }
    }

    private static BitmapFactory.Options options(BitmapDisplayConfig config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (config != null) {
            options.inPreferredConfig = config.getBitmapConfig();
        }
        return options;
    }

    private File cacheFile(String uri) {
        return new File(diskDir, Integer.toHexString(uri.hashCode()) + "_" + uri.length());
    }

    private File download(String uri) {
        // Only http and https addresses are fetched here; a local file path gives null, where the
        // library's downloader also reads local files.
        if (uri == null || !(uri.startsWith("http://") || uri.startsWith("https://"))) {
            return null;
        }
        File file = cacheFile(uri);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK || (!diskDir.isDirectory() && !diskDir.mkdirs())) {
                return null;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            return file;
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    public File getBitmapFileFromDiskCache(String uri) {
        if (uri == null) {
            return null;
        }
        File file = cacheFile(uri);
        return file.isFile() ? file : null;
    }

    public Bitmap getBitmapFromMemCache(String uri, BitmapDisplayConfig config) {
        // config is ignored here, so one bitmap per uri is cached whatever config decoded it; the
        // library keys its memory cache on the uri together with the config.
        return uri == null ? null : memory.get(uri);
    }

    public void clearCache() {
        memory.evictAll();
        File[] files = diskDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public void clearCache(String uri) {
        if (uri != null) {
            memory.remove(uri);
            cacheFile(uri).delete();
        }
    }
}
