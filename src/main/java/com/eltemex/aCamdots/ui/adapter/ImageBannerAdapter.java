/*
 * Banner adapter that shows each HomeBannerBean as a full-size image, either from a drawable
 * resource or from a URL through Glide. updateData(list) replaces the backing list's contents in
 * place and refreshes; updateData() only refreshes after callers have changed items themselves.
 */
package com.eltemex.aCamdots.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.data.bean.HomeBannerBean;
import com.eltemex.aCamdots.view.viewholder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<HomeBannerBean, ImageHolder> {

    Context context;

    public ImageBannerAdapter(List<HomeBannerBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    //更新数据
    public void updateData(List<HomeBannerBean> data) {
        // Clears mDatas before copying, so data must be a different list from mDatas or nothing is
        // left to copy.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void updateData() {
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        ImageView imageView = new ImageView(parent.getContext());
        // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.
                LayoutParams.MATCH_PARENT));
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, HomeBannerBean data, int position, int size) {
        // viewType 1: 本地资源图片，3: 网络图片
        if (data.viewType == 1) {
            holder.imageView.setImageResource(data.imageRes);
        } else if (data.viewType == 3) {
            // The placeholder shows until the URL image loads.
            Glide.with(context).load(data.imageUrl).placeholder(R.drawable.default_image_holder).into(holder.imageView);
        }
    }
}
