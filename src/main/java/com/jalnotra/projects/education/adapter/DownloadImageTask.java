/*
 * AsyncTask that fetches one image. The worker thread downloads it through ImageLoader; the UI
 * thread caches a non-null result and makes the adapter redraw, so rows find it in the cache.
 */
package com.jalnotra.projects.education.adapter;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.BaseAdapter;

class DownloadImageTask extends AsyncTask<Object,Void,Bitmap>  {

    final ImageLoader owner;
    String url;
    BaseAdapter adapter;

    /**
     * Expects params[0] as the URL string and params[1] as the adapter; any further params are
     * ignored.
     */
    protected Bitmap downloadImage(Object... params) {
        this.url = (String)params[0];
        this.adapter = (BaseAdapter)params[1];
        return owner.download(url);
    }

    protected void onImageLoaded( Bitmap bm ) {
        if (bm != null)
        {
            owner.put(url, bm);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        return downloadImage(params);
    }

    @Override
    protected void onPostExecute( Bitmap result ) {
        onImageLoaded(result);
    }

    DownloadImageTask(ImageLoader imageLoader) {
        super();
        owner = imageLoader;
    }
}
