/*
 * Builds the home screen: a three-slot image banner whose slots can be replaced by advertisements,
 * plus tappable items that each open a web page. initData runs useBanner, then initUrls, then
 * initEvent. The urls map filled by initUrls is read by onClick, using the tapped view's id as the
 * key. Each banner slot first shows an advertisement cached in an app-private file, then a fresh
 * one from the server, which is written back to that file. bannerBeanList is shared with the
 * adapter, so edits to its entries show once updateData is called.
 */
package com.eltemex.aCamdots.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.eltemex.aCamdots.HelpCenterActivity;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseFragment;
import com.eltemex.aCamdots.data.bean.AdvertisementInfoBean;
import com.eltemex.aCamdots.data.bean.AdvertisementPagebean;
import com.eltemex.aCamdots.data.bean.HomeBannerBean;
import com.eltemex.aCamdots.databinding.HomeFragmentBinding;
import com.eltemex.aCamdots.net.RequestMethods;
import com.eltemex.aCamdots.ui.activity.WebViewActivity;
import com.eltemex.aCamdots.ui.adapter.ImageBannerAdapter;
import com.ligo.libcommon.utils.LanguageUtil;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment<HomeFragmentBinding> implements View.OnClickListener {

    /**
     * Maps a view id to the page opened when that view is tapped; filled once by initUrls and read
     * only by onClick.
     */
    private Map<Integer, String> urls = new HashMap<>();

    private ImageBannerAdapter mBannerAdapter;
    /**
     * Handed to the adapter as the list it shows; getAdv edits its entries in place rather than
     * replacing them.
     */
    private List<HomeBannerBean> bannerBeanList = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        useBanner();
        initUrls();
        initEvent();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.d1pro.setOnClickListener(this);
        mBinding.d4.setOnClickListener(this);
        mBinding.d5.setOnClickListener(this);
        mBinding.dl12pro.setOnClickListener(this);
        mBinding.helpCenterQ1.setOnClickListener(this);
        mBinding.helpCenterQ2.setOnClickListener(this);
        mBinding.helpCenterQ3.setOnClickListener(this);
        mBinding.helpCenterQ4.setOnClickListener(this);
        mBinding.helpCenterQ5.setOnClickListener(this);
        mBinding.helpCenterQ6.setOnClickListener(this);
        mBinding.quickOperate.setOnClickListener(this);
        // These two items open the help center screen directly, without going through onClick and
        // the urls map.
        mBinding.moreHelpCenter.setOnClickListener(
                view -> startActivity(new Intent(mContext, HelpCenterActivity.class)));
        mBinding.moreHelpCenter2.setOnClickListener(
                view -> startActivity(new Intent(mContext, HelpCenterActivity.class)));
    }

    public void useBanner() {
        // The default entries must number at least three, because getAdv indexes slots 0 to 2 of
        // this list.
        bannerBeanList.addAll(HomeBannerBean.getHomeBannerData());
        mBannerAdapter = new ImageBannerAdapter(bannerBeanList, mContext);
        mBinding.gallery.setAdapter(mBannerAdapter);

        mBinding.gallery.setIndicator(new RectangleIndicator(getActivity()));
        // Converts 4 dp to pixels for the gap between indicator marks.
        mBinding.gallery.setIndicatorSpace(BannerUtils.dp2px(4));

        // Requests one advertisement per slot, for slots 0, 1 and 2.
        for (int i = 0; i < 3; i++) {
            getAdv(i);
        }
    }

    /**
     * Shows the cached ad for the banner slot, then refreshes it from the server.
     */
    private void getAdv(int pos) {
        AdvertisementInfoBean advertisementInfoBean = readAdv(pos);
        if (advertisementInfoBean != null) {
            // A cached ad switches the slot to view type 3 and replaces its image and link, so the
            // slot shows the cached cover until the server reply arrives.
            bannerBeanList.get(pos).viewType = 3;
            bannerBeanList.get(pos).imageUrl = advertisementInfoBean.cover;
            bannerBeanList.get(pos).linkUrl = advertisementInfoBean.link;
        }
        mBannerAdapter.updateData();
        // The request is keyed by slot index and the current language. Only the first
        // advertisement of a non-empty reply is used. A null or empty reply leaves the slot as it
        // was, cached or default.
        RequestMethods.advertisementGet(2, pos, LanguageUtil.getLanguage(), (AdvertisementPagebean pagebean) -> {
            if (pagebean != null && pagebean.data != null && pagebean.data.size() > 0) {
                AdvertisementInfoBean fetched = pagebean.data.get(0);
                // Stored before the view update, so a later launch can show this ad from cache
                // even if its request fails.
                saveAdv(pos, fetched);
                bannerBeanList.get(pos).viewType = 3;
                bannerBeanList.get(pos).imageUrl = fetched.cover;
                bannerBeanList.get(pos).linkUrl = fetched.link;
                mBannerAdapter.updateData();
            }
        });
    }


    /**
     * Returns the object serialized into the file named advdata plus the slot index, for example
     * advdata1 for slot 1. A missing or unreadable file, or an unknown class, is printed and
     * yields null, which getAdv treats as no cache.
     */
    private AdvertisementInfoBean readAdv(int pos) {
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = mContext.openFileInput("advdata" + pos);
            ois = new ObjectInputStream(fis);
            return (AdvertisementInfoBean) ois.readObject();

        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so an error closing one does not skip closing
            // the other.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Writes the ad to the same file name readAdv uses, replacing earlier content; MODE_PRIVATE
     * keeps the file within this app. Write errors are only printed and are not reported to
     * getAdv.
     */
    private void saveAdv(int pos, AdvertisementInfoBean advertisementInfoBean) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            fos = mContext.openFileOutput("advdata" + pos, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(advertisementInfoBean);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initUrls() {
        urls.put(R.id.d1pro, "https://cdn.shopify.com/s/files/1/0458/4072/8216/files/d1pro_0844741b-7f7c-436f-bc9f-34cb474744b3.pdf?v=1635411196");
        urls.put(R.id.d4, "https://cdn.shopify.com/s/files/1/0458/4072/8216/files/d4_1.pdf?v=1636451880");

        urls.put(R.id.d5, "https://cdn.shopify.com/s/files/1/0458/4072/8216/files/d5_1.pdf?v=1636451880");
        urls.put(R.id.dl12pro, "https://cdn.shopify.com/s/files/1/0458/4072/8216/files/dl12prov2.pdf?v=1634535332");

        urls.put(R.id.d1, "https://cdn.shopify.com/s/files/1/0458/4072/8216/files/d1.pdf?v=1614152525");
        urls.put(R.id.d2, "https://cdn.shopify.com/s/files/1/0458/4072/8216/files/d2_ff877f7e-2240-4203-a33c-10a89fce11a8.pdf?v=1598694447");

        // All six help center questions map to the same page.
        urls.put(R.id.help_center_q1, "https://vendor.example/pages/frequently-asked-question");
        urls.put(R.id.help_center_q2, "https://vendor.example/pages/frequently-asked-question");
        urls.put(R.id.help_center_q3, "https://vendor.example/pages/frequently-asked-question");
        urls.put(R.id.help_center_q4, "https://vendor.example/pages/frequently-asked-question");
        urls.put(R.id.help_center_q5, "https://vendor.example/pages/frequently-asked-question");
        urls.put(R.id.help_center_q6, "https://vendor.example/pages/frequently-asked-question");
        urls.put(R.id.quick_operate, "https://vendor.example/pages/user-manual");
    }

    @Override
    public void onClick(View v) {
        // Every view that initEvent points at this listener has an entry in urls, so the lookup
        // finds a page for each of them.
        String url = urls.get(v.getId());
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", url);
        // The web screen's title is the app name, whichever item was tapped.
        intent.putExtra("title", getString(R.string.app_name));
        Log.i("plpl", url);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.home_fragment;
    }
}
