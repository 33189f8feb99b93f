/*
 * Lists the feedback categories from R.array.report_type in a vertical RecyclerView, each row
 * pairing a label with the icon at the same index. Tapping a row opens ReportQuestionActivity with
 * every extra this screen received plus the chosen label under "type", then closes this list. The
 * adapter reads the types array the activity loads in initData, so that array must be filled
 * before the adapter binds.
 */
package com.eltemex.aCamdots.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.databinding.ActivityReportTypeBinding;

public class ReportTypeActivity extends BaseActivity<ActivityReportTypeBinding> {

    /**
     * Four drawables, read by list position in onBindViewHolder alongside the labels from
     * R.array.report_type.
     */
    private static final int[] ICONS = {R.drawable.report_type_0, R.drawable.report_type_1,
            R.drawable.report_type_2, R.drawable.report_type_3};
    private String[] types;
    private Context mContext;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_report_type;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        setTitle(R.string.feedback);
        types = getResources().getStringArray(R.array.report_type);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rv.setAdapter(new TypeAdapter());
    }

    class TypeAdapter extends RecyclerView.Adapter<TypeHolder> {

        @NonNull
        @Override
        public TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_type, null);
            return new TypeHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TypeHolder holder, int position) {
            holder.content.setText(types[position]);
            // one icon drawable per report type, in the order of the array
            holder.icon.setBackgroundResource(ICONS[position]);
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ReportQuestionActivity.class);
                // Copies every extra this screen was started with before adding "type", so any
                // extra the caller passed here, including one under the "8567" key that
                // ReportQuestionActivity reads, is forwarded to the form.
                Bundle extras = getIntent().getExtras();
                if (extras == null) {
                    extras = new Bundle();
                }
                extras.putString("type", types[position]);
                intent.putExtras(extras);
                startActivity(intent);
                // Finishing here takes this list off the back stack, so leaving the form does not
                // return to it.
                finish();
            });
        }

        @Override
        public int getItemCount() {
            // types is loaded in initData before the adapter is attached; if it were still null,
            // the list would show no rows instead of failing.
            return types != null ? types.length : 0;
        }
    }

    static class TypeHolder extends RecyclerView.ViewHolder {
        public TextView content;
        public ImageView icon;

        public TypeHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
