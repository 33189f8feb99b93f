/*
 * Checks that a screen's data binding points at the views its layout inflated: UserInfoActivity's
 * mBinding is cast to ActivityUserInfoBinding, and the included toolbar's title, reached through
 * ilHead, must show the account-information text.
 */
package com.eltemex.aCamdots.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.databinding.ActivityUserInfoBinding;
import com.eltemex.aCamdots.ui.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void aScreenBindsItsLayoutAndTheIncludedToolbar() {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ActivityUserInfoBinding binding = (ActivityUserInfoBinding) activity.mBinding;
        // assertSame, not equals: the binding must hold the very view findViewById returns, not a
        // second copy.
        assertSame(activity.findViewById(R.id.toolbar_title), binding.ilHead.toolbarTitle);
        assertEquals(activity.getString(R.string.account_information), binding.ilHead.toolbarTitle.getText().toString());
    }
}
