// Stand-in for com.filepicker.imagebrowse.RemotePictureBrowseActivity of the maker's file-picker
// library (not served by any registry), written from its callers in this app.
package com.filepicker.imagebrowse;

import android.app.Activity;
import android.content.Intent;

import com.eltemex.aCamdots.data.bean.FileDomain;

import java.util.ArrayList;

/** Shows camera pictures, loaded from their download URLs, like PictureBrowseActivity. */
public class RemotePictureBrowseActivity extends PictureBrowseActivity {
    /**
     * Opens the pictures of files at position, for a result under requestCode. The list
     * extraFiles and mode are taken as the caller gives them (it passes an empty list and 2);
     * this browser does not use them.
     */
    public static void start(Activity activity, int requestCode, ArrayList<FileDomain> files,
                             ArrayList<String> extraFiles, int position, int mode) {
        ArrayList<String> urls = new ArrayList<>();
        for (FileDomain file : files) {
            urls.add(file.getDownloadPath());
        }
        Intent intent = new Intent(activity, RemotePictureBrowseActivity.class);
        intent.putStringArrayListExtra(KEY_LIST, urls);
        intent.putExtra(KEY_POSITION, position);
        activity.startActivityForResult(intent, requestCode);
    }
}
