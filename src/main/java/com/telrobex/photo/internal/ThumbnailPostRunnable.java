package com.telrobex.photo.internal;

/**
 * Posted to the loader's handler, so the callback runs on the thread that created the loader.
 * Without a callback the view takes the result, as display does on a cache hit.
 */
class ThumbnailPostRunnable implements Runnable {
    final ThumbnailTask task;

    ThumbnailPostRunnable(ThumbnailTask task) {
        this.task = task;
    }

    public void run() {
        if (this.task.callback == null) {
            this.task.view.setImageBitmap(this.task.result);
            return;
        }
        this.task.callback.onLoaded(this.task.view, this.task.result, this.task.imagePath);
    }
}
