/*
 * Starts the given activity with an explicit intent and no extras. The Activity overload is picked
 * whenever the caller passes an Activity.
 */
package com.eltemex.aCamdots;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class Router {


    public static void start(Context context, Class<? extends Activity> clazz) {
        context.startActivity(new Intent(context, clazz));
    }

    public static void start(Activity context, Class<? extends Activity> clazz) {
        context.startActivity(new Intent(context, clazz));
    }

}
