// Stand-in for ARouter (com.alibaba.android.arouter.launcher): the served ARouter finds its routes by
// scanning the APK's dex files, so under Robolectric it finds none; this one reads @Route from the
// manifest's activities.
package com.alibaba.android.arouter.launcher;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static Application application;

    public static void init(Application application) {
        ARouter.application = application;
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(application, path);
    }
}
