/*
 * AsyncTask that opens the first URL passed to execute on a background thread and decodes it to a
 * bitmap. On the main thread it then sets that bitmap on the avatar given to the constructor.
 */
package com.obnotia.misentinel.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.obnotia.misentinel.ui.widget.CircleImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the photo at the given URL into the avatar; on failure the avatar keeps its image.
 */
public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {

    private final CircleImageView imagen;

    public DownloadImageTask(CircleImageView imagen) {
        this.imagen = imagen;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        // Any exception, such as a malformed URL or a failed connection, becomes null;
        // try-with-resources closes the stream.
        try (InputStream in = new URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Null means the download failed or the data could not be decoded, so the avatar's current
        // image stays.
        if (bitmap != null) imagen.setImageBitmap(bitmap);
    }
}
