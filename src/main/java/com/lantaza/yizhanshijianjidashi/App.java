package com.lantaza.yizhanshijianjidashi;

import android.app.Application;

import com.xiaozhou.gremorelib.AdManager;

/**
 * 应用入口：初始化广告/合规 SDK，并注册前后台切换时唤起开屏的回调。
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AdManager.init(this);
        registerActivityLifecycleCallbacks(new SplashLifecycleCallbacks());
    }
}
