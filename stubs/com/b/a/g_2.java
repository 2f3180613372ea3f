package com.b.a;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

/** Stand-in for the image loader: sets a frame of the video file at a path into an ImageView. */
public class g_2 {
    private String path;

    public static g_2 a(Context context) {
        return new g_2();
    }

    public g_2 a(String path) {
        this.path = path;
        return this;
    }

    public void a(ImageView view) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            view.setImageBitmap(retriever.getFrameAtTime());
        } finally {
            try {
                retriever.release();
            } catch (java.io.IOException ignored) {
            }
        }
    }
}
