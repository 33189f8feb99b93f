/*
 * Checks that SettingStaticTable.getValue turns a camera's raw setting strings into the app's own
 * text. Several spellings of one minute, with or without a Context, give R.string.min1 and "Mute"
 * gives R.string.off. Values the table does not know, such as "1080P" and "low", come back
 * unchanged, and null gives null.
 */
package com.eltemex.aCamdots.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.eltemex.aCamdots.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingStaticTableTest {

    @Test
    public void cameraValuesShowAsTheirTextInEverySpellingAndOthersPassThrough() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.min1), SettingStaticTable.getValue(context, "1MIN"));
        assertEquals(context.getString(R.string.min1), SettingStaticTable.getValue(context, "60s"));
        assertEquals(context.getString(R.string.min1), SettingStaticTable.getValue("1 Min"));
        assertEquals(context.getString(R.string.off), SettingStaticTable.getValue("Mute"));
        assertEquals("1080P", SettingStaticTable.getValue(context, "1080P"));
        assertEquals("low", SettingStaticTable.getValue("low"));
        assertNull(SettingStaticTable.getValue(null));
    }
}
