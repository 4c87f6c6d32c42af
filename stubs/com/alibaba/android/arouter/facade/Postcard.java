// Stand-in for ARouter's Postcard (com.alibaba.android.arouter.facade): starts the manifest activity whose
// @Route has the path, with the extras given.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

public final class Postcard {
    private static Map<String, Class<?>> routes;
    private final Context application;
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(Context application, String path) {
        this.application = application;
        this.path = path;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    /** From the given context, else from the application as a new task; a path with no activity opens nothing. */
    public Object navigation(Context context) {
        Context from = context != null ? context : application;
        Class<?> target = routes(from).get(path);
        // An unknown path returns null and does nothing more in this stub, whereas ARouter logs
        // the lost route and passes it to a registered degrade service.
        if (target == null) return null;
        Intent intent = new Intent(from, target).putExtras(extras);
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
        return null;
    }

    private static synchronized Map<String, Class<?>> routes(Context context) {
        if (routes == null) {
            Map<String, Class<?>> found = new HashMap<>();
            try {
                for (ActivityInfo activity : context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                    Class<?> type = Class.forName(activity.name);
                    Route route = type.getAnnotation(Route.class);
                    if (route != null) found.put(route.path(), type);
                }
            } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            routes = found;
        }
        return routes;
    }
}
