/*
 * Runs the account screen: it shows the user's email, nickname and picture, and routes taps to the
 * profile, feedback, agreement, about, photo, warranty and logout screens. The static flag
 * LoginActivity.isTG selects the mode. With 1, the email is cleared and the logout controls are
 * hidden; otherwise they are shown. onResume sets the email from LoginActivity.loginEmail, and the
 * lifecycle observer added in initData then fills the fields from UserRepository when the flag is
 * 0. onClick dispatches on the view id through Router.
 */
package com.eltemex.aCamdots.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.Router;
import com.eltemex.aCamdots.UserAgreementActivity;
import com.eltemex.aCamdots.base.BaseFragment;
import com.eltemex.aCamdots.data.UserRepository;
import com.eltemex.aCamdots.data.user.LoginManger;
import com.eltemex.aCamdots.databinding.FragmentMineBinding;
import com.eltemex.aCamdots.ui.activity.AboutActivity;
import com.eltemex.aCamdots.ui.activity.FeedBackActivity;
import com.eltemex.aCamdots.ui.activity.LoginActivity;
import com.eltemex.aCamdots.ui.activity.PhotoActivity1;
import com.eltemex.aCamdots.ui.activity.UserInfoActivity;
import com.eltemex.aCamdots.ui.activity.WebViewActivity;
import com.ligo.libcommon.utils.imageloader.ImageLoaderUtil;

public class MineFragment extends BaseFragment<FragmentMineBinding> implements View.OnClickListener, LifecycleOwner {

    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     */
    private Context mContext;

    /**
     * Leaves mContext null; Android recreates fragments through this no-argument constructor.
     */
    public MineFragment() {

    }

    public MineFragment(Context context) {
        this.mContext = context;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // For fragments, the ON_RESUME event is sent after onResume() returns. A non-empty
        // repository email therefore overwrites the loginEmail text set there.
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (Lifecycle.Event.ON_RESUME.equals(event)) {
                if (LoginActivity.isTG == 0) {
                    // Without a stored user the observer returns early, so the values set in
                    // onResume stay in place.
                    if (UserRepository.getUser() == null) {
                        return;
                    }
                    String email = UserRepository.getUser().email;
                    String nickname = UserRepository.getUser().nickname;
                    if (!TextUtils.isEmpty(email)) {
                        mBinding.tvEmail.setText(email);
                    }

                    if (!TextUtils.isEmpty(nickname)) {
                        mBinding.tvUserNickname.setText(nickname);
                    }

                    // The portrait is loaded as a round image on every resume, whether or not the
                    // email and nickname were empty.
                    ImageLoaderUtil.getInstance().loadRoundImage(getContext(), UserRepository.getUser().portrait, mBinding.ivProfile);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any flag value other than 1 takes the second branch and shows the email and logout
        // button.
        if (LoginActivity.isTG == 1) {
            mBinding.tvEmail.setText("");
            mBinding.ii1.setVisibility(View.GONE);
            mBinding.btnLoginOut.setVisibility(View.GONE);

        } else {
            mBinding.ii1.setVisibility(View.VISIBLE);
            mBinding.tvEmail.setText(LoginActivity.loginEmail);
            mBinding.btnLoginOut.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initEvent() {
        mBinding.ivProfile.setBackgroundResource(R.drawable.tx);
        mBinding.rlHead.setOnClickListener(this);
        mBinding.llFeedback.setOnClickListener(this);
        mBinding.llUserAgreement.setOnClickListener(this);
        mBinding.llAbout.setOnClickListener(this);
        mBinding.btnLoginOut.setOnClickListener(this);
        mBinding.llUserPhoto.setOnClickListener(this);

        mBinding.ivProfile.setOnClickListener(this);
        // Passes the flag's current value to the layout binding once; later changes to the static
        // flag reach the binding only if this line runs again.
        mBinding.setShow3(LoginActivity.isTG);

        mBinding.llWarranty.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_user_photo:
                Router.start(getContext(), PhotoActivity1.class);
                break;
            case R.id.rl_head:
                // The header opens the profile only with flag 0; with any other value the tap does
                // nothing.
                if (LoginActivity.isTG == 0) {
                    Router.start(getContext(), UserInfoActivity.class);
                }
                break;
            case R.id.ll_feedback:

                Router.start(getContext(), FeedBackActivity.class);

                break;
            case R.id.ll_user_agreement:

                Router.start(requireContext(), UserAgreementActivity.class);

                break;
            case R.id.ll_about:

                Router.start(getContext(), AboutActivity.class);

                break;

            case R.id.btn_login_out:

                // logOut is called first, and only then is the login screen started; this fragment
                // is not closed here.
                LoginManger.logOut(getContext());

                Router.start(getContext(), LoginActivity.class);

                break;


            case R.id.iv_profile:
                // With flag 1 the picture leads to login, otherwise to the profile, so unlike the
                // header it always navigates.
                if (LoginActivity.isTG == 1) {
                    Router.start(getContext(), LoginActivity.class);
                } else {
                    Router.start(getContext(), UserInfoActivity.class);
                }
                break;
            case R.id.ll_warranty:
                // Opens the warranty page in the in-app web screen, titled with the warranty
                // string.
                WebViewActivity.start(getContext(), 0, "https://warranty.vendor.example/club", getString(R.string.warranty));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

}
