// Stands in for the vendor camera SDK (no registry serves it): a simulated camera kept in memory.
package com.evsalor.reliant.customer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.evsalor.pancam.customer.ICatchIPancamPreview;
import com.evsalor.reliant.customer.type.ICatchFile;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Files of the simulated camera: the pictures and videos found under the card folder (sub-folders
 * included, so a file under an "emr" folder has "emr" in its path). A file's path is its local path.
 */
public class ICatchCameraPlayback {
    private volatile boolean cancelDownload;

    public List<ICatchFile> listFiles() {
        List<ICatchFile> files = new ArrayList<>();
        if (ICatchCameraSession.isSdCardPresent()) {
            collect(ICatchCameraSession.getCameraFolder(), files);
        }
        Collections.sort(files, (a, b) -> a.getFilePath().compareTo(b.getFilePath()));
        return files;
    }

    private void collect(File dir, List<ICatchFile> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            if (f.isDirectory()) {
                collect(f, out);
                continue;
            }
            int type = typeOf(f.getName());
            if (type == ICatchFile.TYPE_IMAGE) {
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(f.getPath(), o);
                out.add(new ICatchFile(type, f.getPath(), f.getName(), f.length(), o.outWidth, o.outHeight));
            } else if (type == ICatchFile.TYPE_VIDEO) {
                int[] size = videoSize(f);
                out.add(new ICatchFile(type, f.getPath(), f.getName(), f.length(), size[0], size[1]));
            }
        }
    }

    private static int typeOf(String name) {
        String n = name.toLowerCase(Locale.US);
        if (n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png")) {
            return ICatchFile.TYPE_IMAGE;
        }
        if (n.endsWith(".mp4") || n.endsWith(".mov") || n.endsWith(".avi") || n.endsWith(".ts")) {
            return ICatchFile.TYPE_VIDEO;
        }
        return 0;
    }

    /** From the file's metadata; without it, the video size the camera is set to record. */
    private static int[] videoSize(File f) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(f.getPath());
            String w = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (w != null && h != null) {
                return new int[]{Integer.parseInt(w), Integer.parseInt(h)};
            }
        } catch (RuntimeException ignored) {
            // not a readable media file: fall back to the recording size
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
        String[] wh = new ICatchCameraProperty().getCurrentStringPropertyValue(54789).split(" ")[0].split("x");
        return new int[]{Integer.parseInt(wh[0]), Integer.parseInt(wh[1])};
    }

    /** Copies the file to localPath; false on error or when cancelled (the partial copy is removed). */
    public boolean downloadFile(ICatchFile file, String localPath) {
        cancelDownload = false;
        File target = new File(localPath);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(file.getFilePath()); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                if (cancelDownload) {
                    throw new IOException("cancelled");
                }
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            target.delete();
            return false;
        }
    }

    /** The whole file in memory, or null when it cannot be read. */
    public ICatchFrameBuffer downloadFile(ICatchFile file) {
        try (InputStream in = new FileInputStream(file.getFilePath())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new ICatchFrameBuffer(out.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }

    public boolean cancelFileDownload() {
        cancelDownload = true;
        return true;
    }

    /** A JPEG at most 160 pixels wide. */
    public ICatchFrameBuffer getThumbnail(ICatchFile file) {
        return preview(file, 160);
    }

    /** A JPEG at most 640 pixels wide. */
    public ICatchFrameBuffer getQuickview(ICatchFile file) {
        return preview(file, 640);
    }

    private ICatchFrameBuffer preview(ICatchFile file, int maxWidth) {
        Bitmap src = null;
        if (file.getFileType() == ICatchFile.TYPE_IMAGE) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inSampleSize = Math.max(1, file.getFileWidth() / maxWidth);
            src = BitmapFactory.decodeFile(file.getFilePath(), o);
        } else {
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            try {
                r.setDataSource(file.getFilePath());
                src = r.getFrameAtTime(0);
            } catch (RuntimeException ignored) {
                // no decodable frame: a drawn card with the file name is used instead
            } finally {
                try {
                    r.release();
                } catch (Exception ignored) {
                }
            }
        }
        if (src == null) {
            src = Bitmap.createBitmap(maxWidth, maxWidth * 9 / 16, Bitmap.Config.ARGB_8888);
            ICatchIPancamPreview.paintFrame(src, 0, file.getFileName());
        } else if (src.getWidth() > maxWidth) {
            src = Bitmap.createScaledBitmap(src, maxWidth, Math.max(1, src.getHeight() * maxWidth / src.getWidth()), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return new ICatchFrameBuffer(out.toByteArray());
    }

    public boolean deleteFile(ICatchFile file) {
        return new File(file.getFilePath()).delete();
    }
}
