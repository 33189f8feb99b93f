package com.eltemex.aCamdots.data.user;

import android.content.Context;

import com.eltemex.aCamdots.Constant;
import com.eltemex.aCamdots.data.UserRepository;
import com.ligo.libcommon.utils.SpUtils;

public class LoginManger {

    /**
     * Undoes what a login stores: the token, user and uid, in memory and in the saved settings, so
     * the next start opens the login screen.
     */
    public static void logOut(Context context) {
        UserRepository.setToken("");
        UserRepository.setUser(null);
        SpUtils.putString(Constant.SpKey.KEY_UID, "");
    }
}
