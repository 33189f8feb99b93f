/*
 * Shows the activity_operate_second layout with a hard-coded toolbar title string; the toolbar
 * back button closes the screen.
 */
package com.eltemex.aCamdots.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltemex.aCamdots.R;

public class OperateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operate_second);

        TextView toolbar_title = findViewById(R.id.toolbar_title);

        toolbar_title.setText("安装相机");
        findViewById(R.id.toolbar_back).setOnClickListener(v->finish());
    }
}
