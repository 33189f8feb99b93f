/*
 * Displays camera menu entries as rows with a name and a current value. The label comes from the
 * entry's Name, and the value is looked up in AllWinnerRepository by the entry's Cmd. Both pass
 * through SettingStaticTable to get localized text. Row clicks go to one listener together with
 * the row position stored in the view's tag. clear and add do not notify the RecyclerView, so
 * callers must refresh it afterwards.
 */
package com.eltemex.aCamdots.camera.allwinner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.camera.SettingStaticTable;
import com.eltemex.aCamdots.camera.allwinner.sdk.data.AllWinnerRepository;
import com.eltemex.aCamdots.camera.allwinner.sdk.entity.MenuItemBean;

import java.util.ArrayList;
import java.util.List;

public class AllWinnerSettingAdapter extends RecyclerView.Adapter<AllWinnerSettingAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Holds a copy of the entries, so later changes to the list passed in do not reach the
     * adapter.
     */
    private List<MenuItemBean.MenuBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public AllWinnerSettingAdapter(List<MenuItemBean.MenuBean> data) {
        this.data.addAll(data);
    }

    public void clear() {
        if (data != null)
            data.clear();
    }

    public MenuItemBean.MenuBean getItem(int position) {
        if (data != null) {
            return data.get(position);
        }
        return null;
    }

    public void add(List<MenuItemBean.MenuBean> data) {
        if (this.data != null)
            this.data.addAll(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_setting, parent, false);
        // The adapter itself handles clicks for every row and reads the position back from the
        // tag.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Set on every bind because views are recycled. A stale tag would report the wrong
        // position on click.
        holder.itemView.setTag(position);
        // Trimmed because table keys only match exactly.
        holder.tvName.setText(SettingStaticTable.getValue(data.get(position).Name.trim()));
        String value = AllWinnerRepository.getInstance().getStateValue(data.get(position).Cmd);
        holder.tvValue.setText(SettingStaticTable.getValue(value));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(v, (int) v.getTag());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvValue;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvValue = itemView.findViewById(R.id.tv_value);
        }
    }
}
