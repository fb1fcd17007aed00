/*
 * Copies an input stream into a file, overwriting it, and reports success as a boolean instead of
 * throwing. The static copy method never reads the protected context field, which subclasses such
 * as ContextResourceCacheWriter fill in.
 */
package com.ixtavio.android.children.cache;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResourceCacheWriter {

    protected Context context;

    public static final String TAG = ResourceCacheWriter.class
            .getSimpleName();

    /**
     * Overwrites the file. When file is non-null, both streams are closed in finally. Open, read
     * and write errors are logged and give false; a copy that fails while reading or writing
     * deletes its partial file.
     */
    public static boolean writeStreamToFile(File file, InputStream from) {
        boolean written = false;
        if (file != null) {
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file, false);
                // Copies in 8 KiB chunks until read returns -1; a 20000-byte source takes three
                // reads of 8192, 8192 and 3616 bytes.
                byte[] buf = new byte[8*1024];
                int len;
                try {
                    while ((len = from.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                    // Set only once the loop has reached end of stream, so any read or write
                    // exception leaves the result false.
                    written = true;
                } catch (IOException e) {
                    Log.d(TAG,
                            "[CONTENT] failed to write resource in cache "
                                    + file.getName());
                    // Deletes the partly written file; the outer catch deletes nothing because
                    // there the file could not be opened.
                    file.delete();
                }
            } catch (IOException e) {
                Log.d(TAG,
                        "[CONTENT] failed to write resource in cache "
                                + file.getName());
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The source stream is closed here even though the caller opened it, so callers
                // must not reuse it after this call.
                if (from != null) {
                    try {
                        from.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // With a null file nothing is opened or closed, including from, and false is returned.
            Log.e(TAG, "Avec un nom de fichier c'est mieux pour enregistrer le contenu.");
        }
        return written;
    }

}
