package com.eltemex.aCamdots.camera.sunplus;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera screens that are open, registered when created and removed when destroyed.
 */
public class ExitApp {
    private static final ExitApp INSTANCE = new ExitApp();
    private final List<Activity> activities = new ArrayList<>();

    public static ExitApp getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
