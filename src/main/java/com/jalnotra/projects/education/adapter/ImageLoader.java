/*
 * Two-level bitmap cache with network fallback for list rows. display checks a strong LRU map of
 * up to 10 entries, then a map of soft references that holds what the LRU map evicts. On a miss it
 * shows a placeholder and starts a DownloadImageTask, which later calls put and redraws the
 * adapter. Each display call also pushes back a delayed task that empties both caches.
 */
package com.jalnotra.projects.education.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalnotra.projects.education.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ImageLoader {

    /**
     * Access-ordered LinkedHashMap: initial capacity 5, load factor 0.75, ordered by access. Its
     * eviction hook moves the eldest entry into softCache once size exceeds 10.
     */
    private HashMap lruCache = new LruBitmapCache(this, 5, 0.75f, true);
    ConcurrentHashMap softCache = new ConcurrentHashMap(5);
    private Runnable clearTask = new CacheClearTask(this);
    /**
     * The Handler binds to the constructing thread's Looper, so the clear task runs on that
     * thread.
     */
    private Handler handler = new Handler();

    private void scheduleClear() {
        // Removing first means only one clear is pending. The caches empty 120000 ms, two minutes,
        // after the most recent display call.
        handler.removeCallbacks(clearTask);
        handler.postDelayed(clearTask, 120000);
    }

    final void clearCaches() {
        lruCache.clear();
        softCache.clear();
    }

    private Bitmap getSoftCached(String url) {
        Bitmap bitmap = null;
        SoftReference softReference = (SoftReference) softCache.get(url);
        if (softReference != null) {
            Bitmap cachedBitmap = (Bitmap) softReference.get();
            // The referent was garbage collected, so the stale key is dropped and the lookup
            // reports a miss.
            if (cachedBitmap == null)
                softCache.remove(url);
            else
                bitmap = cachedBitmap;
        }
        return bitmap;
    }

    private Bitmap getCached(String url) {
        synchronized (lruCache) {
            Bitmap bitmap = (Bitmap) lruCache.get(url);
            if (bitmap != null) {
                // Removing and re-inserting moves the entry to the most recent end, so it is
                // evicted last.
                lruCache.remove(url);
                lruCache.put(url, bitmap);
                return bitmap;
            }
        }
        return null;
    }

    public Bitmap get(String url) {
        Bitmap cached = getCached(url);
        if( cached == null ) {
            cached = getSoftCached(url);
        }
        return cached;
    }

    public void put(String url, Bitmap bitmap) {
        // A null URL or bitmap is silently skipped. Entries enter only the LRU map and reach
        // softCache only through eviction.
        if ((bitmap != null) && (url != null)) {
            synchronized (lruCache) {
                lruCache.put(url, bitmap);
            }
        }
    }

    public void display(String url, BaseAdapter adapter, ViewHolder holder) {
        scheduleClear();
        Bitmap bitmap = get(url);
        if (bitmap == null) {
            ImageView imageView = holder.icon;
            // The placeholder shows until the download finishes and the adapter redraw calls
            // display again, which then finds the bitmap in the cache.
            imageView.setImageResource(R.drawable.empty_photo);
            (new DownloadImageTask(this)).execute(url, adapter, holder);
        } else {
            ImageView imageView = holder.icon;
            imageView.setImageBitmap(bitmap);
        }
    }

    public Bitmap download( String resource ) {
        // decode image
        URL url;
        InputStream is = null;

        try {
            url = new URL(resource);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            // Connect and read each time out after 10 seconds; a timeout lands in the IOException
            // branch.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setInstanceFollowRedirects(true);
            is = conn.getInputStream();
        }  catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Decoding returns null when the data cannot be decoded, and DownloadImageTask does not
        // cache a null result.
        Bitmap bm = BitmapFactory.decodeStream(is);
        try {
            if (is != null)
                is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bm;
    }
}
