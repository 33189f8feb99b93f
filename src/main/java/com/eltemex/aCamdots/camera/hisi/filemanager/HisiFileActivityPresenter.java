/*
 * Fetches the camera's file list off the UI thread and hands the entries of the requested kind to
 * the view. initFile stores the filter type and the camera factory, then starts GetFileTask.
 * onPreExecute shows a loading message. doInBackground picks a camera wrapper from
 * CameraFactory.PRODUCT and turns each listed path into a FileDomain in mCameraFiles.
 * onPostExecute hides the loading message and either shows a no-file toast or passes the list to
 * the view. detachView turns off CameraManager.allowDownloads before detaching.
 */
package com.eltemex.aCamdots.camera.hisi.filemanager;

import android.os.AsyncTask;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.camera.CameraFactory;
import com.eltemex.aCamdots.camera.CameraManager;
import com.eltemex.aCamdots.camera.hisi.HisiCameraWrapper;
import com.eltemex.aCamdots.data.bean.FileDomain;
import com.eltemex.aCamdots.util.FileTypeUtil;
import com.ligo.libcommon.global.AppGlobals;
import com.ligo.libcommon.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HisiFileActivityPresenter extends HisiFileActivityContract.Presenter {

    /**
     * Written by doInBackground and read by onPostExecute; the view receives this same list object
     * rather than a separate list.
     */
    private List<FileDomain> mCameraFiles = new ArrayList<>();
    /**
     * Set by initFile: 88 keeps only videos and 32 only photos. Any other value passes the first
     * filter, but only pictures are added in the end.
     */
    private int mType;
    private CameraFactory cameraFactory;

    /**
     * mType and cameraFactory are set before execute() because doInBackground reads both on a
     * worker thread.
     */
    @Override
    public void initFile(int type) {
        this.mType = type;
        if(cameraFactory == null){
            cameraFactory = CameraFactory.getInstance();
        }
        new GetFileTask().execute();
    }

    /**
     * isDetached makes repeated calls do nothing, and downloads are turned off before the parent
     * detaches the view.
     */
    @Override
    public void detachView() {
        if(isDetached){
            return;
        }
        CameraManager.allowDownloads = false;
        super.detachView();
    }

    private class GetFileTask extends AsyncTask<Void,Void,Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.showLoading( AppGlobals.getApplication().getString(R.string.getting_filelist));
        }

        @Override
        protected Void doInBackground(Void... params) {
            HisiCameraWrapper cameraWrapper;
            // The static CameraFactory.PRODUCT chooses the camera source, and any product other
            // than the two checked falls back to getHisiCamera.
            if(CameraFactory.PRODUCT == CameraFactory.ID_HISI_V200)
            {
                cameraWrapper = new HisiCameraWrapper(cameraFactory.getCurHisiv200Camera());
            }else
            if(CameraFactory.PRODUCT == CameraFactory.ID_HISI_REV200) {
                cameraWrapper = new HisiCameraWrapper(cameraFactory.getHisiRev200Camera());
            } else {
                cameraWrapper = new HisiCameraWrapper(cameraFactory.getHisiCamera());
            }

            // Cleared before every listing, so an empty or failed listing shows no earlier files.
            mCameraFiles.clear();
            // A count of zero or less, or a getFileList status of -1, adds no entries, so
            // onPostExecute shows the no-file toast.
            int count = cameraWrapper.getFileCount();
            if (count > 0) {
                List< String> fileList = new ArrayList< String>();
                int status = cameraWrapper.getFileList(0, count, fileList);
                if (-1!=status){
                    for (String path: fileList){
                        int curFileType = FileTypeUtil.getFileType(path);
                        // Filters by extension before any per-file request, so a photo path in
                        // type 88 costs no getFileInfo call.
                        if((mType == 88 && curFileType != FileTypeUtil.TYPE_VIDEO) ||
                                (mType == 32 && curFileType != FileTypeUtil.TYPE_PHOTO)) {
                            continue;
                        }
                        Map< String, String> info = new HashMap< String, String>();
                        Map< String, String> thumbInfo = null;
                        try {
                            // status is reused. When the LRV lookup runs, it overwrites this
                            // result, so a large video is kept only if its LRV info succeeds. A
                            // missing or non-numeric size makes the check below throw, and the
                            // outer catch skips that file.
                            status = cameraWrapper.getFileInfo(path, info);
                            // Videos larger than 2 GB are handled through their low-res LRV copy,
                            // except on REV200, which keeps none
                            if ((Long.valueOf(info.get("size")) > Integer.MAX_VALUE) &&
                                    (mType == 88) && CameraFactory.PRODUCT != CameraFactory.ID_HISI_REV200){
                                thumbInfo = new HashMap< String, String>();
                                status = cameraWrapper.getFileInfo(path.replace(".MP4", ".LRV"), thumbInfo);
                            }
                            if (-1 != status) {
                                FileDomain fileDomain = new FileDomain();
                                try {
                                    // LargeSize always holds the original size. Example:
                                    // 3,000,000,000 exceeds 2,147,483,647, so for type 88 on a
                                    // product other than REV200, size becomes the LRV's size.
                                    fileDomain.LargeSize = Long.valueOf(info.get("size"));
                                    fileDomain.size = fileDomain.LargeSize;

                                    if (thumbInfo != null) {
                                        fileDomain.size = Long.valueOf(thumbInfo.get("size"));
                                    }
                                    fileDomain.fpath = path;
                                    // REV200 (PRODUCT 11) keeps no LRV copy, so its small path is
                                    // the original path.
                                    if (CameraFactory.PRODUCT == CameraFactory.ID_HISI_REV200) {
                                        fileDomain.setSmallpath(fileDomain.fpath);
                                    } else {
                                        fileDomain.setSmallpath(path.replace(".MP4", ".LRV"));
                                    }
                                    fileDomain.name = path.substring(path.lastIndexOf("/") + 1);
                                    fileDomain.isPicture = (FileTypeUtil.getFileType(fileDomain.name)
                                            == FileTypeUtil.TYPE_PHOTO);
                                    SimpleDateFormat fmt = (SimpleDateFormat) SimpleDateFormat
                                            .getInstance();
                                    String time = info.get("create");
                                    // A 14-character timestamp uses the compact pattern and
                                    // anything else the slashed one. A timestamp that fails to
                                    // parse throws ParseException, and the file is skipped.
                                    if (time.length() == "yyyyMMddHHmmss".length()) {
                                        fmt.applyPattern("yyyyMMddHHmmss");
                                    } else {
                                        fmt.applyPattern("yyyy/MM/dd HH:mm:ss");
                                    }
                                    fileDomain.timeCode = fmt.parse(time).getTime();
                                    fileDomain.baseUrl = "http://" + cameraWrapper.getIP()
                                            +
                                            "/";
                                    // Replaces everything after the last dot. For example,
                                    // "/DCIM/A.MP4" gives baseUrl + "/DCIM/A.THM".
                                    fileDomain.setThumbnailUrl(fileDomain.baseUrl + path.substring
                                            (0, path.lastIndexOf(".") + 1) + "THM");
                                    // Large videos download their LRV copy, and all other files
                                    // download from the listed path.
                                    if (thumbInfo != null) {
                                        fileDomain.setDownloadPath(fileDomain.baseUrl + fileDomain
                                                .getSmallpath());
                                    } else {
                                        fileDomain.setDownloadPath(fileDomain.baseUrl + path);
                                    }
                                    // A second filter on the parsed name: type 88 adds
                                    // non-pictures, and every other type adds only pictures.
                                    if (mType == 88) {
                                        if (!fileDomain.isPicture) {
                                            mCameraFiles.add(fileDomain);
                                        }
                                    } else {
                                        if (fileDomain.isPicture) {
                                            mCameraFiles.add(fileDomain);
                                        }
                                    }
                                } catch (NumberFormatException e) {
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The loading message is hidden on both branches, so the view never stays in the
            // loading state once the task finishes.
            if(mCameraFiles ==null ||mCameraFiles.size()==0){
                mView.hideLoading();
                ToastUtil.showShortToast(AppGlobals.getApplication(), AppGlobals.getApplication().getString(R.string.no_file));
            }else {
                mView.hideLoading();
                mView.respGetFileList(mCameraFiles);
            }
        }
    }
}
