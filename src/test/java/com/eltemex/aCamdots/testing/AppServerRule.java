package com.eltemex.aCamdots.testing;

import com.eltemex.aCamdots.data.UserRepository;
import com.eltemex.aCamdots.ui.activity.LoginActivity;

import org.junit.rules.ExternalResource;

import standin.appserver.AppServer;

/**
 * Runs the app's server stand-in for one test, and starts the test with the session of a fresh
 * install (the app's static session state, and the picture picker's guard against a second tap
 * within 800 ms, outlive a test inside Robolectric's sandbox).
 */
public class AppServerRule extends ExternalResource {
    public AppServer server;

    @Override
    protected void before() throws Throwable {
        server = AppServer.start();
        UserRepository.setToken("");
        UserRepository.setUser(null);
        LoginActivity.isTG = 0;
        LoginActivity.loginEmail = null;
        Gallery.letThePickerTakeATap();
    }

    @Override
    protected void after() {
        AppServer.stop();
    }
}
