/*
 * Stores and reads strings, ints and booleans in one SharedPreferences file, with every accessor
 * going through getSharedPreferences. Before opening the file, that method tries by reflection to
 * point the context's preferences directory at a folder under getFilesDir(). Writes use commit, so
 * each call blocks until the value is written. Audio formats are kept under a "<name>_audioFormat"
 * key as a URL-encoded, Java-serialized MAudioFormat, and reading one back accepts only the
 * classes that isAudioFormatClass lets through. When a key is missing, reads return defaults: ""
 * for strings, 0 for ints, and true for booleans unless a default is passed.
 */
package com.pelnotix.libmediacomponent.engine;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.util.Log;

import com.pelnotix.libmediacomponent.engine.streaming.type.MAudioFormat;
import com.pelnotix.libmediacomponent.utils.log.MediaLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.net.URLDecoder;

public class CameraPreferences {
    private final static String TAG = "CameraPreferences";
    /**
     * The single file name used by every reader and writer here, so all keys share one namespace.
     */
    private final static String FILE_NAME = "storeInfo";
    public final static String PUSH_TEST = "pushTest";
    public static final String FILE_PATH = "BpSCamResoure/databases"; // SharedPreferences xml存放路径, under getFilesDir()
    public static final boolean isDebug = true;


    /**
     * commit writes synchronously; its boolean success result is ignored here and in the other
     * writers.
     */
    public static void writeDataByName(Context context, String name, String str_data) {
        SharedPreferences settings = getSharedPreferences(context, FILE_NAME);
        SharedPreferences.Editor sp = settings.edit();
        sp.putString(name, str_data);
        sp.commit();
    }

    public static String readStringDataByName(Context context, String name) {
        SharedPreferences settings = getSharedPreferences(context, FILE_NAME);
        // A missing key yields "", which getAudioFormatFromPreferences treats as no stored format.
        return settings.getString(name, "");
    }

    /**
     * Stores exactly what writeIntDataByName stores; only that method also logs the write.
     */
    public static void writeDataByName(Context context, String name, int int_data) {
        SharedPreferences settings = getSharedPreferences(context, FILE_NAME);
        SharedPreferences.Editor sp = settings.edit();
        sp.putInt(name, int_data);
        sp.commit();
    }

    public static void writeDataByName(Context context, String name, boolean bool_data) {
        SharedPreferences settings = getSharedPreferences(context, FILE_NAME);
        SharedPreferences.Editor sp = settings.edit();
        sp.putBoolean(name, bool_data);
        sp.commit();
    }

    public static int readIntDataByName(Context context, String name) {
        SharedPreferences settings = getSharedPreferences(context, FILE_NAME);
        // 0 is both the default and a storable value, so callers cannot tell a missing key from a
        // stored zero.
        int int_data = settings.getInt(name, 0);
        MediaLog.d(TAG, "readIntDataByName" + " name=" + name + " value=" + int_data);
        return int_data;

    }

    public static void writeIntDataByName(Context context, String name, int int_data) {
        MediaLog.d(TAG, "writeIntDataByName" + " name=" + name + " value=" + int_data);
        SharedPreferences settings = getSharedPreferences(context, FILE_NAME);
        SharedPreferences.Editor sp = settings.edit();
        sp.putInt(name, int_data);
        sp.commit();
    }

    public static boolean readBoolDataByName(Context context, String name) {
        SharedPreferences settings = getSharedPreferences(context, FILE_NAME);
        // A missing flag reads as true; use the three-argument overload when absence should mean
        // false.
        return settings.getBoolean(name, true);
    }

    public static boolean readBoolDataByName(Context context, String name, boolean defaultValue) {
        SharedPreferences settings = getSharedPreferences(context, FILE_NAME);
        return settings.getBoolean(name, defaultValue);
    }

    /**
     * === 从偏好设置中获取音频格式===
     */
    public static MAudioFormat getAudioFormatFromPreferences(Context context, String name) {
        // For example, name "cam1" reads the key "cam1_audioFormat".
        String formatString = CameraPreferences.readStringDataByName(context, name + "_audioFormat");
        if (formatString == null || formatString.equals("")) {
            Log.d(TAG, "end getAudioFormatFromPreferences formatString is null");
            return null;
        }
        try {
            return deSerializationAudioFormat(formatString);
        } catch (Exception e) {
            e.printStackTrace();
            MediaLog.d(TAG, "end getAudioFormatFromPreferences Exception:" + e.getClass().getSimpleName());
            return null;
        }
    }

    /** 对URL编码的格式化对象字符串进行解码并反序列化 */
    public static MAudioFormat deSerializationAudioFormat(String str) throws Exception {
        // After URL decoding, ISO-8859-1 maps each char in the range 0 to 255 to exactly one byte,
        // so the stored text must carry the serialized bytes one char per byte.
        str = URLDecoder.decode(str, "UTF-8");
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(str.getBytes
                ("ISO-8859-1"));
        // resolveClass runs for each class descriptor in the stream before that class is loaded,
        // so a disallowed class stops reading with InvalidClassException.
        ObjectInputStream ois = new ObjectInputStream(byteArrayInputStream) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                if (!isAudioFormatClass(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "Unexpected class in audio format data");
                }
                return super.resolveClass(desc);
            }
        };
        // 返回生成的格式化对象
        MAudioFormat audioFormat = (MAudioFormat) ois.readObject();
        ois.close();
        byteArrayInputStream.close();
        return audioFormat;
    }

    private static boolean isAudioFormatClass(String name) {
        String className = name;
        // Strips array dimensions, for example "[[I" becomes "I".
        while (className.startsWith("[")) {
            className = className.substring(1);
        }
        // Single-letter JVM primitive descriptors, so arrays of primitives are accepted.
        if (className.length() == 1 && "ZBCSIJFD".contains(className)) {
            return true;
        }
        // Unwraps object array element names, for example "[Ljava.lang.String;" becomes
        // "java.lang.String".
        if (className.startsWith("L") && className.endsWith(";")) {
            className = className.substring(1, className.length() - 1);
        }
        String formatClass = MAudioFormat.class.getName();
        // The prefix keeps its trailing dot, and startsWith then accepts every class in
        // MAudioFormat's package as well as in its subpackages.
        String formatPackage = formatClass.substring(0, formatClass.lastIndexOf('.') + 1);
        if (className.startsWith(formatPackage)) {
            return true;
        }
        // String and the boxed primitives, along with their Enum and Number supertypes, are
        // allowed so their values can appear in the format object; any other class is rejected.
        switch (className) {
            case "java.lang.String":
            case "java.lang.Enum":
            case "java.lang.Number":
            case "java.lang.Boolean":
            case "java.lang.Byte":
            case "java.lang.Character":
            case "java.lang.Short":
            case "java.lang.Integer":
            case "java.lang.Long":
            case "java.lang.Float":
            case "java.lang.Double":
                return true;
            default:
                return false;
        }
    }


    private static SharedPreferences getSharedPreferences(Context context, String name) {
        Field field;
        try {
            // mBase is ContextWrapper's wrapped context; if context is not a ContextWrapper,
            // field.get throws IllegalArgumentException, which is caught below.
            field = ContextWrapper.class.getDeclaredField("mBase");
            field.setAccessible(true);
            Object obj = field.get(context);
            // The field is looked up on the wrapped context's own runtime class, so
            // NoSuchFieldException follows if that class does not declare it.
            field = obj.getClass().getDeclaredField("mPreferencesDir");
            field.setAccessible(true);
            // The override is reapplied on every call, just before the file is opened.
            field.set(obj, new File(context.getFilesDir(), FILE_PATH));
            return context.getSharedPreferences(name,
                    Context.MODE_PRIVATE);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        // Reached only after a caught reflection failure; the file then opens from whatever
        // preferences directory the context already uses.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

}
