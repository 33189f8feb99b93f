/*
 * Maps each key to a hashed file name; get reads the file and refreshes its modification time, and
 * put writes it and then trims. The modification time is the recency order, and trim deletes the
 * oldest files until the folder's prefixed files fit maxBytes. Both public methods are
 * synchronized on the instance.
 */
package com.eltemex.aCamdots.camera.sunplus.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Bitmaps kept as JPEG files in a folder, one file per key, limited to maxBytes in all; when full,
 * the least recently used files are removed first.
 */
public class DiskLruCache {
    private static final String PREFIX = "lru_";
    private final File dir;
    private final long maxBytes;

    private DiskLruCache(File dir, long maxBytes) {
        this.dir = dir;
        this.maxBytes = maxBytes;
    }

    public static DiskLruCache openCache(Context context, File dir, int maxBytes) {
        dir.mkdirs();
        return new DiskLruCache(dir, maxBytes);
    }

    private File fileFor(String key) {
        // Hashing turns any key into a fixed-length file name; the prefix lets trim skip other
        // files in the folder.
        return new File(dir, PREFIX + MD5.Md5(key) + ".jpg");
    }

    /** null when the key is not cached. */
    public synchronized Bitmap get(String key) {
        File f = fileFor(key);
        if (!f.isFile()) {
            return null;
        }
        f.setLastModified(System.currentTimeMillis());
        return BitmapFactory.decodeFile(f.getPath());
    }

    public synchronized void put(String key, Bitmap bitmap) {
        File f = fileFor(key);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A half-written file is removed rather than left for get to decode.
            f.delete();
            return;
        }
        trim();
    }

    private void trim() {
        File[] files = dir.listFiles((d, name) -> name.startsWith(PREFIX));
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        // Oldest first, stopping once the total fits; for example, maxBytes 100 with files of 60
        // (oldest) and 50 deletes only the 60.
        for (int i = 0; i < files.length && total > maxBytes; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
