package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import util.MapBuilder;

class InitRunnable implements Runnable {
    @Override
    public void run() {
        // Registered before the init call so the caller's callback is already in place when the
        // result is reported.
        LivePluginHelper.addInitListener(liveInitCallback);
        //是否切后台关闭applog
        if (LivePluginHelper.getStopAppLogOnEnterBackground()) {
            builder.addHostInitExtra(MapBuilder.of("stop_applog_on_background", "1"));
        }
        // Must come after the extra is added, because the builder is handed on here; the helper's
        // shared callback is passed, not the caller's.
        LiveReflectFacade.initLiveInPlugin(context, appId, builder, runInLiveProcess, LivePluginHelper.LiveInitCallback.INSTANCE);
    }

    public InitRunnable(ILiveInitCallback liveInitCallback,
                        ILiveHostContextParam.Builder builder,
                        Application context, String appId, boolean runInLiveProcess) {
        this.liveInitCallback = liveInitCallback;
        this.builder = builder;
        this.context = context;
        this.appId = appId;
        this.runInLiveProcess = runInLiveProcess;
    }

    final ILiveInitCallback liveInitCallback;
    final ILiveHostContextParam.Builder builder;
    final Application context;
    final String appId;
    final boolean runInLiveProcess;
}
