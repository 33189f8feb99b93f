/*
 * Requests and checks runtime permissions in five groups, storage, camera, location, microphone
 * and phone, chosen by the request codes declared here, and handles the overlay permission through
 * the system settings screen. requestPermissions and checkSelfPermission map a code to one
 * permission to test; for storage and location the request also includes the paired read or coarse
 * permission. ALL_REQUEST_CODE sends both methods to their all-groups counterparts. Requests are
 * asynchronous: the answer arrives later in the activity's permission callback with the same
 * request code, and the overlay screen's result comes back through onActivityResult with
 * ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE.
 */
package com.evsalor.baseutil;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evsalor.baseutil.log.AppLog;

import java.util.LinkedList;
import java.util.List;

public class PermissionTools {
    /**
     * These codes are handed to the platform and come back in the activity's result callbacks, so
     * they have to stay distinct from other request codes the activity uses.
     */
    public static final int ALL_REQUEST_CODE = 102;
    public static final int STORAGE_REQUEST_CODE = 103;
    public static final int CAMERA_REQUEST_CODE = 104;
    public static final int LOCATION_REQUEST_CODE = 105;
    public static final int MICROPHONE_REQUEST_CODE = 106;
    public static final int PHONE_REQUEST_CODE = 107;
    public static final int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 108;
    private static String TAG = PermissionTools.class.getSimpleName();

    /**
     * 请求单个权限
     *
     * @param requestCode {@link PermissionTools#STORAGE_REQUEST_CODE}
     *                    {@link PermissionTools#CAMERA_REQUEST_CODE}
     *                    {@link PermissionTools#LOCATION_REQUEST_CODE}
     *                    {@link PermissionTools#MICROPHONE_REQUEST_CODE}
     *                    {@link PermissionTools#PHONE_REQUEST_CODE}
     *                    {@link PermissionTools#ALL_REQUEST_CODE}
     */
    public static void requestPermissions(Activity context, int requestCode) {
        AppLog.d(TAG, "Start requestPermissions requestCode =" + requestCode);

        // Below API 23 permissions are granted at install time, so nothing is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        String[] request = null;
        String systemRequest = null;
        // The storage, camera, location, microphone and phone codes are mapped here; the all code
        // asks for every group.
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                systemRequest = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                request = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                break;
            case CAMERA_REQUEST_CODE:
                systemRequest = Manifest.permission.CAMERA;
                request = new String[]{Manifest.permission.CAMERA};
                break;
            case LOCATION_REQUEST_CODE:
                systemRequest = Manifest.permission.ACCESS_FINE_LOCATION;
                request = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                break;
            case MICROPHONE_REQUEST_CODE:
                systemRequest = Manifest.permission.RECORD_AUDIO;
                request = new String[]{Manifest.permission.RECORD_AUDIO};
                break;
            case PHONE_REQUEST_CODE:
                systemRequest = Manifest.permission.READ_PHONE_STATE;
                request = new String[]{Manifest.permission.READ_PHONE_STATE};
                break;
            case ALL_REQUEST_CODE:
                requestAllPermissions(context);
                return;
        }
        AppLog.d(TAG, "Start requestPermissions systemRequest =" + systemRequest);

        // Only the first permission of a group is checked; e.g. for storage, if write is already
        // granted no request is made, even though the request array also lists read.
        if (ContextCompat.checkSelfPermission(context, systemRequest) != PackageManager.PERMISSION_GRANTED) {
            // The dialog is asynchronous, so this method returns before the user answers.
            ActivityCompat.requestPermissions(context, request, requestCode);
        } else {
            AppLog.d(TAG, "permission has granted!");
        }

        AppLog.d(TAG, "End requestPermissions");
    }
    /**
     * 请求所有权限
     */
    public static void requestAllPermissions(Activity context) {
        AppLog.d(TAG, "Start request all necessary permissions");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        // Collects only the groups not yet granted, so one dialog covers them all; e.g. with
        // camera and phone granted, the list is write storage, read storage, fine location, coarse
        // location and record audio.
        List<String> permissionNeeded = new LinkedList<>();

        // As in requestPermissions, each group is judged by its first permission, and the paired
        // permission is added alongside it.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            permissionNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            permissionNeeded.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissionNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            permissionNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
            //权限需要
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }



        // When every group is granted no request is sent, so the activity gets no callback for
        // ALL_REQUEST_CODE.
        if (permissionNeeded.size() > 0) {
            ActivityCompat.requestPermissions(context, permissionNeeded.toArray(new String[permissionNeeded.size()]), ALL_REQUEST_CODE);
        } else {
            AppLog.d(TAG, "permission has granted!");
        }

        AppLog.d(TAG, "End requestPermissions");
    }

    /**
     * 判断某一权限是否授权
     *
     * @param requestCode {@link PermissionTools#STORAGE_REQUEST_CODE}
     *                    {@link PermissionTools#CAMERA_REQUEST_CODE}
     *                    {@link PermissionTools#LOCATION_REQUEST_CODE}
     *                    {@link PermissionTools#MICROPHONE_REQUEST_CODE}
     *                    {@link PermissionTools#PHONE_REQUEST_CODE}
     *                    {@link PermissionTools#ALL_REQUEST_CODE}
     */
    public static boolean checkSelfPermission(Activity context, int requestCode) {

        // Uses the same mapping as requestPermissions but tests only the leading permission of
        // each group, so READ_EXTERNAL_STORAGE and ACCESS_COARSE_LOCATION are not checked here.
        String systemRequest = null;
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                systemRequest = Manifest.permission.WRITE_EXTERNAL_STORAGE;

                break;
            case CAMERA_REQUEST_CODE:
                systemRequest = Manifest.permission.CAMERA;

                break;
            case LOCATION_REQUEST_CODE:
                systemRequest = Manifest.permission.ACCESS_FINE_LOCATION;
                break;
            case MICROPHONE_REQUEST_CODE:
                systemRequest = Manifest.permission.RECORD_AUDIO;

                break;
            case PHONE_REQUEST_CODE:
                systemRequest = Manifest.permission.READ_PHONE_STATE;
                break;
            case ALL_REQUEST_CODE:
                return checkAllSelfPermission(context);
        }


        if (ContextCompat.checkSelfPermission(context, systemRequest) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        return true;
    }

    /**
     * 判断所有权限是否授权
     */
    public static boolean checkAllSelfPermission(Activity context) {

        // Returns false at the first ungranted group, in the same order as requestAllPermissions;
        // true means write storage, camera, fine location, record audio and read phone state are
        // all granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            return false;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return false;

        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return false;

        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * 权限：当前App覆盖在其他Activity上时，需获取权限
     */
    public static void requestCanDrawOverlaysPermissions( Activity context) {
        // Opens the system overlay-permission screen, narrowed to this app by the package URI.
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);
        } catch (ActivityNotFoundException e){
            // If no activity handles the overlay action, the app details screen is opened instead
            // with the same request code, so the result handler cannot tell which screen was
            // shown.
            e.printStackTrace();
            AppLog.e(TAG, "requestCanDrawOverlaysPermissions e = " + e.getClass().getSimpleName() + ", " + e.getMessage());
            // 在一些特殊情况下就找不到设置界面,调整到应用详情界面
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);
        }

    }

    /**
     * 权限：判断当前App是否是被授权覆盖在其他Activity上
     */
    public static boolean checkCanDrawOverlaysPermissions(Activity context) {
        // Before API 23 there is no runtime overlay check, so true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        } else{
            return true;
        }

    }
}
