// Stand-in for the ad/consent SDK's IRemoveProgressListener: asked to stop progress updates.
package com.xiaozhou.gremorelib.outmanager.listener;

public abstract class IRemoveProgressListener {
    public abstract void removeProgressListener();
}
