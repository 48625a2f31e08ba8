/*
 * Runnable posted by ImageLoader with a delay; running it empties that loader's strong and soft
 * caches.
 */
package com.jalnotra.projects.education.adapter;

class CacheClearTask implements Runnable {

    public void run() {
        owner.clearCaches();
    }

    CacheClearTask(ImageLoader imageloader) {
        super();
        this.owner = imageloader;
    }

    final ImageLoader owner;
}
