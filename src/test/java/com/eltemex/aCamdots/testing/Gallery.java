package com.eltemex.aCamdots.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.eltemex.aCamdots.R;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.tools.DoubleUtils;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLegacyMatrix;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The phone's photo gallery (MediaStore) for the picker tests: photos on disk, listed by SQL as
 * MediaStore lists them and opened by their content uri; and a user's taps through the picker.
 */
public class Gallery extends ContentProvider {
    /**
     * Robolectric's legacy Matrix empties a matrix that is set from itself, where Android leaves it
     * as it is; the crop screen does this with its image matrix. Crop tests run with this shadow.
     */
    @Implements(Matrix.class)
    public static class SelfSetMatrix extends ShadowLegacyMatrix {
        @RealObject
        private Matrix real;

        @Implementation
        @Override
        protected void set(Matrix src) {
            if (src != real) super.set(src);
        }
    }

    private static final Pattern SQL_LIMIT = Pattern.compile("\\s*(\\d+)\\s+offset\\s+(\\d+)\\s*");
    private SQLiteDatabase db;

    /** Registers the gallery; the user has let apps read photos; a screen that isn't declared fails to open, as on a phone. */
    public static Gallery install() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        return Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, width INTEGER, height INTEGER,"
                + " duration INTEGER, _size INTEGER, bucket_display_name TEXT, _display_name TEXT, bucket_id INTEGER,"
                + " date_added INTEGER, media_type INTEGER, relative_path TEXT, datetaken INTEGER)");
        return true;
    }

    /** A camera photo of noise (a real JPEG, over the picker's 1 KB floor) added to the gallery. */
    public File add(String name) throws IOException {
        File dir = cameraFolder();
        File file = new File(dir, name);
        ImageIO.write(noise(name), "jpg", file);
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("mime_type", "image/jpeg");
        row.put("width", 64);
        row.put("height", 48);
        row.put("duration", 0);
        row.put("_size", file.length());
        row.put("bucket_display_name", "Camera");
        row.put("_display_name", name);
        row.put("bucket_id", dir.getPath().hashCode());
        row.put("date_added", file.lastModified() / 1000);
        row.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        db.insert("files", null, row);
        return file;
    }

    private static File cameraFolder() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        return dir;
    }

    private static BufferedImage noise(String seed) {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(seed.hashCode());
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) image.setRGB(x, y, random.nextInt());
        }
        return image;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return query(uri, projection, selection, selectionArgs, sortOrder, (String) null);
    }

    /** The picker pages with the SQL limit key ("60 offset 0") that a plain provider ignores. */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        Matcher limit = SQL_LIMIT.matcher(args.getString("android:query-arg-sql-limit", "-1 offset 0"));
        return query(uri, projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit.matches() ? limit.group(2) + "," + limit.group(1) : null);
    }

    private Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, String limit) {
        String id = uri.getLastPathSegment();
        if (id != null && id.matches("\\d+")) { // one item, content://media/external/images/media/<id>
            selection = "_id=?";
            selectionArgs = new String[]{id};
        }
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder, limit);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor item = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!item.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(item.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    /** A new photo's entry (the picker asks for one before it opens the camera), filed under DCIM/Camera. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        values.put("_data", new File(cameraFolder(), values.getAsString("_display_name")).getPath());
        values.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("files", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    /**
     * Opens the picker that the screen started, ticks the photos at the given grid places and
     * confirms, a moment later (the picker ignores a tap within 800 ms of the last).
     */
    public static PictureSelectorActivity pick(Activity from, int... places) throws ReflectiveOperationException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.picture_recycler);
        Ui.until("the gallery's photos", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        Ui.laidOut(grid);
        for (int place : places) {
            grid.getChildAt(place).findViewById(R.id.btnCheck).performClick();
        }
        letThePickerTakeATap();
        picker.findViewById(R.id.picture_tv_ok).performClick();
        ShadowLooper.idleMainLooper();
        return picker;
    }

    /** The picker ignores a tap within 800 ms of its last one, timed in a static field that outlives a test. */
    public static void letThePickerTakeATap() throws ReflectiveOperationException {
        Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    /**
     * The phone's camera app answers the picker's camera screen, which the screen started: it
     * writes a photo into the gallery entry it was given, a moment after the tap.
     */
    public static PictureSelectorCameraEmptyActivity takePhoto(Activity from) throws Exception {
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "com.example.camera.Capture";
        shadowOf(from.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        PictureSelectorCameraEmptyActivity screen = Robolectric.buildActivity(PictureSelectorCameraEmptyActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        Intent capture = untilStarted(screen, MediaStore.ACTION_IMAGE_CAPTURE);
        try (Cursor entry = screen.getContentResolver().query(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), new String[]{"_data"}, null, null, null)) {
            entry.moveToFirst();
            ImageIO.write(noise("camera"), "jpg", new File(entry.getString(0)));
        }
        letThePickerTakeATap();
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent());
        return screen;
    }

    /** Crops as the crop screen that the picker opened shows the photo, and hands the result back. */
    public static void crop(Activity picker) {
        Intent asked = untilStarted(picker, UCropActivity.class.getName());
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, asked).setup().get();
        UCropView view = crop.findViewById(R.id.ucrop);
        Ui.until("the photo to crop", () -> view.getCropImageView().getDrawable() != null);
        shadowOf(crop).clickMenuItem(R.id.menu_crop);
        Ui.until("the cropped photo", crop::isFinishing);
        shadowOf(picker).receiveResult(asked, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /** Waits until the activity starts, for a result, the screen or action named. */
    private static Intent untilStarted(Activity activity, String name) {
        Intent[] found = new Intent[1];
        Ui.until(name, () -> {
            for (ShadowActivity.IntentForResult next; found[0] == null && (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                if (name.equals(next.intent.getAction()) || next.intent.getComponent() != null && name.equals(next.intent.getComponent().getClassName())) found[0] = next.intent;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
