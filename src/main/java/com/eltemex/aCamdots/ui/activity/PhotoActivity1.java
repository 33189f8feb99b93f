/*
 * Shows the activity_photo1 layout with the local album title. The title is set only if the title
 * view exists, but toolbar_back is used without a null check, so the layout must contain it.
 */
package com.eltemex.aCamdots.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltemex.aCamdots.R;

public class PhotoActivity1 extends AppCompatActivity {

    Spinner spinner;
    ArrayAdapter<String> adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo1);
        if (findViewById(R.id.toolbar_title) != null) {
            ((TextView)findViewById(R.id.toolbar_title)).setText(getString(R.string.local_album));
        }
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
    }
}
