package com.telrobex.photo.internal;

/**
 * Posted to the loader's handler, so the callback runs on the thread that created the loader.
 */
class ThumbnailPostRunnable implements Runnable {
    final ThumbnailTask task;

    ThumbnailPostRunnable(ThumbnailTask task) {
        this.task = task;
    }

    public void run() {
        this.task.callback.onLoaded(this.task.view, this.task.result, this.task.imagePath);
    }
}
