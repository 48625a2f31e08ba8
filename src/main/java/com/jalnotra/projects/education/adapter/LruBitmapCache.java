/*
 * Access-ordered LinkedHashMap for ImageLoader that holds at most 10 bitmaps strongly and demotes
 * the overflow into the loader's soft cache.
 */
package com.jalnotra.projects.education.adapter;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

class LruBitmapCache extends LinkedHashMap {

    final ImageLoader owner;

    LruBitmapCache(ImageLoader owner, int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
        this.owner = owner;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        // Called after each insert: when an eleventh entry arrives, the least recently used entry
        // is wrapped in a SoftReference and returned for removal.
        if ( size() > 10)
        {
                /*Removed Object moved to softReference*/
            owner.softCache.put((String) eldest.getKey(), new SoftReference<Bitmap>((Bitmap) eldest.getValue()));
            return true;
        }

        return false;
    }
}
