package com.eltemex.aCamdots.camera.sunplus.tool;

import android.content.Intent;

import com.eltemex.aCamdots.App;
import com.eltemex.aCamdots.Constant;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.FileOperation;
import com.eltemex.aCamdots.camera.sunplus.bean.SunplusMinuteFile;
import com.eltemex.aCamdots.camera.sunplus.bean.SunplusMinuteFileDownLoadInfo;
import com.eltemex.aCamdots.ui.fragment.AlbumFragment;
import com.eltemex.aCamdots.util.FileTypeUtil;
import com.evsalor.reliant.customer.type.ICatchFile;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads camera files to the phone, one job at a time, into the app's video or photo folder.
 * Observers hear each job's state (1 waiting, 2 downloading with progress, 4 done, 5 failed) on
 * the download thread.
 */
public class SunplusMinuteFileDownloadManager {
    private static final SunplusMinuteFileDownloadManager INSTANCE = new SunplusMinuteFileDownloadManager();
    private final List<DownloadObserver> observers = new CopyOnWriteArrayList<>();
    private ExecutorService worker = Executors.newSingleThreadExecutor();
    private volatile boolean stopped;

    public static SunplusMinuteFileDownloadManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(DownloadObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(DownloadObserver observer) {
        observers.remove(observer);
    }

    /** Where a camera file of this name is saved on the phone. */
    public String getDownloadPath(String name) {
        String dir = FileTypeUtil.getFileType(name) == FileTypeUtil.TYPE_PHOTO
                ? Constant.FilePath.PHOTO_PATH : Constant.FilePath.VIDEO_PATH;
        return dir + "/" + name;
    }

    /** Queues the job; its files are fetched in order, and the first failure fails the job. */
    public synchronized void download(SunplusMinuteFile minuteFile) {
        SunplusMinuteFileDownLoadInfo info = new SunplusMinuteFileDownLoadInfo(minuteFile);
        info.state = 1;
        notifyObservers(info);
        worker.execute(() -> run(info));
    }

    /** Cancels the running download and drops the queued ones (each reported as failed). */
    public synchronized void stop() {
        stopped = true;
        FileOperation.getInstance().cancelDownload();
        for (Runnable queued : worker.shutdownNow()) {
            queued.run();
        }
        worker = Executors.newSingleThreadExecutor();
        stopped = false;
    }

    private void run(SunplusMinuteFileDownLoadInfo info) {
        if (stopped) {
            info.state = 5;
            notifyObservers(info);
            return;
        }
        List<ICatchFile> files = info.minuteFile.fileDomains;
        long total = 0;
        for (ICatchFile f : files) {
            total += f.getFileSize();
        }
        long done = 0;
        info.state = 2;
        for (ICatchFile f : files) {
            String path = getDownloadPath(f.getFileName());
            boolean[] ok = new boolean[1];
            Thread copy = new Thread(() -> ok[0] = FileOperation.getInstance().downloadFile(f, path));
            copy.start();
            // progress is polled from the size of the file being written
            while (copy.isAlive() && !stopped) {
                info.progress = total == 0 ? 0 : (int) ((done + new File(path).length()) * 100 / total);
                notifyObservers(info);
                try {
                    copy.join(300);
                } catch (InterruptedException e) {
                    break;
                }
            }
            try {
                copy.join();
            } catch (InterruptedException ignored) {
                // stop() cancelled the copy, which then ends at once
            }
            if (!ok[0] || stopped) {
                info.state = 5;
                notifyObservers(info);
                return;
            }
            done += f.getFileSize();
            Intent intent = new Intent(AlbumFragment.ACTION_FRESH);
            intent.putExtra("isVideo", FileTypeUtil.getFileType(path) == FileTypeUtil.TYPE_VIDEO);
            App.getInstance().sendBroadcast(intent);
        }
        info.progress = 100;
        info.state = 4;
        notifyObservers(info);
    }

    private void notifyObservers(SunplusMinuteFileDownLoadInfo info) {
        for (DownloadObserver o : observers) {
            o.onDownloadStateChanged(info);
        }
    }

    public interface DownloadObserver {
        void onDownloadStateChanged(SunplusMinuteFileDownLoadInfo downLoadInfo);
    }
}
