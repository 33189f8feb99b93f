/*
 * Shows a two-column grid of guide images. initData fills datas with six maps, each holding a
 * manual link under "url" and a drawable id under "res", then attaches the grid layout, the
 * spacing decoration and the adapter. The adapter binds each item's "res" image and opens
 * OperateActivity on a click, whichever item was tapped.
 */
package com.eltemex.aCamdots;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.databinding.ActivityFastGuideBinding;
import com.eltemex.aCamdots.ui.activity.OperateActivity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FastGuideActivity extends BaseActivity<ActivityFastGuideBinding> {

    /**
     * One map per grid item; onBindViewHolder casts "res" to Integer, so each map must hold an
     * Integer under that key or binding throws.
     */
    private List<HashMap<String, Object>> datas = new ArrayList<>();

    private RecyclerView.Adapter<GuideViewHolder> adapter = new RecyclerView.Adapter<GuideViewHolder>() {
        @NonNull
        @Override
        public GuideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GuideViewHolder(View.inflate(parent.getContext(), R.layout.item_guide, null));
        }

        @Override
        public void onBindViewHolder(@NonNull GuideViewHolder holder, int position) {
            HashMap<String, Object> model = datas.get(position);
            holder.imageView.setImageResource((Integer) model.get("res"));
            // A new listener is set on every bind, replacing the one from the view's previous
            // position.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, OperateActivity.class));
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    };

    @Override
    protected void initData(Bundle savedInstanceState) {

        String d1 = "https://files.example/manuals/d1.pdf";
        String d2 = "https://files.example/manuals/d2.pdf";
        String d4 = "https://files.example/manuals/d4.pdf";
        String d5 = "https://files.example/manuals/d5.pdf";
        String d1_pro = "https://files.example/manuals/d1pro.pdf";
        String dl12pro = "https://files.example/manuals/dl12pro.pdf";
        {

            // Each braced block scopes its own hashMap, so the same name can be reused for all six
            // entries; the order here is the grid order.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("url", d1);
            hashMap.put("res", R.drawable.d1);
            datas.add(hashMap);
        }
        {

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("url", d2);
            hashMap.put("res", R.drawable.d2);
            datas.add(hashMap);
        }
        {

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("url", d4);
            hashMap.put("res", R.drawable.d4);
            datas.add(hashMap);
        }
        {

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("url", d5);
            hashMap.put("res", R.drawable.d5);
            datas.add(hashMap);
        }
        {

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("url", d1_pro);
            hashMap.put("res", R.drawable.d1pro);
            datas.add(hashMap);
        }
        {

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("url", dl12pro);
            hashMap.put("res", R.drawable.dl12pro);
            datas.add(hashMap);
        }

        // The span count of 2 must match the first-row check in SpaceItemDecoration, which gives a
        // top offset only to positions below 2.
        mBinding.recycleview.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The 16 is used directly as Rect offsets, which are in pixels, not dp.
        mBinding.recycleview.addItemDecoration(new SpaceItemDecoration(16));
        mBinding.recycleview.setAdapter(adapter);
    }

    static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        int mSpace;

        @Override
        public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Neighbouring items each add their own side offset, so with 16 the gap between
            // columns is 32, while the gap between rows is 16 because only the bottom offset
            // applies there.
            outRect.left = mSpace;
            outRect.right = mSpace;
            outRect.bottom = mSpace;

            // Only the first row (adapter positions 0 and 1) gets a top offset.
            if (parent.getChildAdapterPosition(view) < 2) {//如果是第一行的View，则添加上边距
                outRect.top = mSpace;
            }
        }

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_fast_guide;
    }

    @Override
    protected int customGetTitle() {
        return R.string.caozuo;
    }

    /**
     * Inner, non-static class that looks up the image view by id once, so binding doesn't need to
     * search for it again.
     */
    class GuideViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public GuideViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
