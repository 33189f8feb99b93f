/*
 * Holds the views of one add_device_item2 row, looked up once by id. cNormal and ivAdd are toggled
 * by the adapter so that a row shows either a device card or the add button.
 */
package com.eltemex.aCamdots.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eltemex.aCamdots.R;

public class AddDeviceHolder extends RecyclerView.ViewHolder {

    CardView cNormal;
    ImageView ivAdd;

    ImageView photo;
    ImageView del;
    TextView name;
    LinearLayout l1;

    public AddDeviceHolder(View itemView) {
        super(itemView);
        cNormal = itemView.findViewById(R.id.c_normal);
        ivAdd = itemView.findViewById(R.id.iv_add);
        photo =itemView.findViewById(R.id.iv_icon1);
        del = itemView.findViewById(R.id.del1);
        name =itemView.findViewById(R.id.tv_name11);
        l1 =itemView.findViewById(R.id.l1);
    }
}
