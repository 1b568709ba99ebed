package media;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.collection.ArrayMap;

import bitmap.AnimatedResource;
import bitmap.BitmapHolder;
import bitmap.DecodeListener;
import bitmap.MarkableInputStream;

import cache.LockEntry;
import cache.LockPool;

import com.baidu.oauth.sdkbqt.auth.i_2;
import com.bumptech.glide.load.data.DataFetcher;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.lantaza.yizhanshijianjidashi.ui.HomeFragment;
import com.xiaozhou.gremorelib.IShowListener;
import com.xiaozhou.gremorelib.outmanager.listener.IOutRewardCallback;
import com.xiaozhou.gremorelib.oututils.DebugPrint;

import convert.ConvertCallback;

import decode.HeaderDecodedListener;

import engine.CacheStrategy;
import engine.FetcherCallback;
import engine.ModeCacheStrategy;
import engine.OriginalKey;
import engine.ResourceHolder;
import engine.SourceLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

import load.DataOrigin;
import load.FileEncoder;
import load.HeaderParser;
import load.HeaderReader;
import load.LoadOptions;
import load.SourceKey;

import model.LoadRequest;

import recycle.BitmapRecycler;
import recycle.BitmapStrategy;
import recycle.ByteArrayPool;
import recycle.KeyPool;
import recycle.LinkedNode;
import recycle.ReusableKey;
import recycle.SizeConfigKey;

import registry.ClassEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.BitmapUtils;
import util.BufferUtils;
import util.FailureTrackingStream;

public final class MediaRequestHandler implements HeaderReader, DataFetcher.DataCallback, BitmapStrategy, FileEncoder, DecodeListener, IOutRewardCallback, Callback, TTNativeExpressAd.ExpressAdInteractionListener {
    public static MediaRequestHandler sInstance;
    public int mode;
    public Object holder;
    public Object delegate;

    public MediaRequestHandler(int mode, int unused) {
        this.mode = mode;
    }

    public static String buildVideoCommand(String str, String str2, String quality, File file) {
        int hashCode = str2.hashCode();
        // Stays 65535 for any format other than AVI, FLV or WEBM, which then takes the libx264
        // default branch. A null format throws at hashCode.
        char c2 = 65535;
        // The hash test only narrows the branch. equals decides, so a colliding string still ends
        // in the default.
        if (hashCode != 65204) {
            if (hashCode != 69712) {
                if (hashCode == 2660249 && str2.equals("WEBM")) {
                    c2 = 2;
                }
            } else if (str2.equals("FLV")) {
                c2 = 1;
            }
        } else if (str2.equals("AVI")) {
            c2 = 0;
        }
        if (c2 == 0) {
            // The scale filter rounds each dimension down to an even number, for example 1919x1081
            // to 1918x1080, as yuv420p output needs even sizes.
            return String.format(Locale.US, "-hide_banner -y -i '%s' -vf \"%s\" -c:v libxvid -q:v %d -c:a libmp3lame -b:a 128k '%s'", str, "scale=trunc(iw/2)*2:trunc(ih/2)*2", Integer.valueOf(pickQualityValue(quality, new int[]{2, 3, 5, 8})), file.getAbsolutePath());
        } else if (c2 != 1) {
            // For crf, lower numbers mean higher quality. The presets therefore run from 16 for
            // the first preset to 28 for the last.
            return c2 != 2 ? String.format(Locale.US, "-hide_banner -y -i '%s' -vf \"%s\" -c:v libx264 -crf %d -preset veryfast -pix_fmt yuv420p -c:a aac -b:a 128k -ar 44100 '%s'", str, "scale=trunc(iw/2)*2:trunc(ih/2)*2", Integer.valueOf(pickQualityValue(quality, new int[]{16, 20, 24, 28})), file.getAbsolutePath()) : String.format(Locale.US, "-hide_banner -y -i '%s' -vf \"%s\" -c:v libvpx-vp9 -crf %d -b:v 0 -deadline realtime -cpu-used 4 -pix_fmt yuv420p -c:a libopus -b:a 128k '%s'", str, "scale=trunc(iw/2)*2:trunc(ih/2)*2", Integer.valueOf(pickQualityValue(quality, new int[]{16, 24, 32, 40})), file.getAbsolutePath());
        } else {
            return String.format(Locale.US, "-hide_banner -y -i '%s' -vf \"%s\" -c:v flv1 -q:v %d -c:a libmp3lame -b:a 128k -ar 44100 '%s'", str, "scale=trunc(iw/2)*2:trunc(ih/2)*2", Integer.valueOf(pickQualityValue(quality, new int[]{2, 4, 8, 12})), file.getAbsolutePath());
        }
    }

    public static synchronized MediaRequestHandler getInstance() {
        if (sInstance == null) {
            sInstance = new MediaRequestHandler(0, 0);
        }
        return sInstance;
    }

    public static AnimatedResource decodeAnimated(ImageDecoder.Source source, int width, int height, LoadOptions options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderDecodedListener(width, height, options));
        // A source that decodes to a non-animated drawable is rejected as an IOException.
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        }
        return new AnimatedResource(2, (AnimatedImageDrawable) drawable);
    }

    /**
     * Children are deleted first, because File.delete fails on a non-empty directory. listFiles is
     * null for a plain file, and delete failures are ignored.
     */
    public static void deleteRecursively(File file) {
        if (file == null) {
            return;
        }
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File file2 : listFiles) {
                if (file2.isDirectory()) {
                    deleteRecursively(file2);
                } else {
                    file2.delete();
                }
            }
        }
        file.delete();
    }

    public static String getBitmapString(int width, int height, Bitmap.Config config) {
        return androidx.activity.a_2.v("[", width, "x", height, "], ").append(config).toString();
    }

    public static String buildImageCommand(String inputPath, String format, String quality, File outputFile) {
        int idx;
        String command;
        // A null format throws NullPointerException, as with any switch on a String. JPG and
        // unknown formats both take the default JPEG-style branch.
        switch (format) {
            case "BMP": idx = 2; break;
            case "GIF": idx = 3; break;
            case "JPG": idx = 4; break;
            case "PNG": idx = 0; break;
            case "WEBP": idx = 1; break;
            default: idx = -1; break;
        }
        switch (idx) {
            // PNG is lossless, so quality is ignored and only the compression level is fixed.
            case 0:
                command = String.format(Locale.US,
                        "-hide_banner -y -i '%s' -frames:v 1 -compression_level 6 '%s'",
                        inputPath, outputFile.getAbsolutePath());
                break;
            case 1:
                int webpQ = pickQualityValue(quality, new int[]{100, 90, 75, 60});
                command = String.format(Locale.US,
                        "-hide_banner -y -i '%s' -frames:v 1 -lossless 0 -quality %d '%s'",
                        inputPath, webpQ, outputFile.getAbsolutePath());
                break;
            // BMP and GIF get no quality setting at all.
            case 2:
            case 3:
                command = String.format(Locale.US,
                        "-hide_banner -y -i '%s' -frames:v 1 '%s'",
                        inputPath, outputFile.getAbsolutePath());
                break;
            default:
                // For ffmpeg's -q:v, lower is better, so the first preset maps to 1.
                int jpegQ = pickQualityValue(quality, new int[]{1, 2, 5, 8});
                command = String.format(Locale.US,
                        "-hide_banner -y -i '%s' -frames:v 1 -q:v %d '%s'",
                        inputPath, jpegQ, outputFile.getAbsolutePath());
                break;
        }
        return command;
    }

    // Quality presets: "original", "standard" and "data saving"; anything else picks the second value.
    public static int pickQualityValue(String quality, int[] values) {
        // A null quality throws NullPointerException rather than falling to the default.
        switch (quality) {
            case "\u539f\u753b":
                return values[0];
            case "\u6807\u51c6":
                return values[2];
            case "\u7701\u6d41":
                return values[3];
            default:
                return values[1];
        }
    }

    // Walks the buckets from least recently used, dropping empty ones, until a value can be taken.
    public final Object evictLast() {
        LinkedNode last = ((LinkedNode) this.holder).prev;
        while (!last.equals((LinkedNode) this.holder)) {
            ArrayList values = last.values;
            int size = values != null ? values.size() : 0;
            Object removed = null;
            if (size > 0) {
                removed = last.values.remove(size - 1);
            }
            if (removed != null) {
                return removed;
            }
            // An empty bucket is unlinked and forgotten, and its key is released. Stepping to prev
            // still works because the removed node's prev pointer is unchanged.
            LinkedNode prev = last.prev;
            prev.next = last.next;
            last.next.prev = prev;
            Object key = last.key;
            ((Map) this.delegate).remove(key);
            ((ReusableKey) key).release();
            last = last.prev;
        }
        return null;
    }

    public final String resolveLocalPath(File dir, String str) {
        if (str == null) {
            return null;
        }
        try {
            // Absolute paths and file URIs are returned only if the file exists. Nothing is copied
            // for them.
            if (str.startsWith("/")) {
                return new File(str).exists() ? str : null;
            }
            Uri parse = Uri.parse(str);
            if ("file".equals(parse.getScheme())) {
                String path = parse.getPath();
                if (path == null || !new File(path).exists()) {
                    return null;
                }
                return path;
            }
            // Media-store URIs are first resolved through the _data column, and only an existing
            // file is accepted.
            if ("content".equals(parse.getScheme()) && "media".equals(parse.getAuthority())) {
                try (Cursor query = ((Context) this.holder).getContentResolver().query(parse, new String[]{"_data"}, null, null, null)) {
                    if (query != null && query.moveToFirst()) {
                        String string = query.getString(0);
                        if (string != null && new File(string).exists()) {
                            return string;
                        }
                    }
                }
            }
            String lastPathSegment2 = parse.getLastPathSegment();
            String lastPathSegment;
            if (lastPathSegment2 == null || !lastPathSegment2.contains(".")) {
                lastPathSegment = ".media";
            } else {
                // 46 is the char code of '.'. For example, "clip.mp4" gives ".mp4", and a segment
                // without a dot gives ".media".
                lastPathSegment = lastPathSegment2.substring(lastPathSegment2.lastIndexOf(46));
            }
            // The copy always goes to dir/input plus the extension, overwriting an earlier copy
            // with the same extension.
            File file = new File(dir, "input" + lastPathSegment);
            try (InputStream openInputStream = ((Context) this.holder).getContentResolver().openInputStream(parse);
                 OutputStream fileOutputStream = new FileOutputStream(file)) {
                if (openInputStream == null) {
                    return null;
                }
                byte[] bArr = new byte[8192];
                while (true) {
                    int read = openInputStream.read(bArr);
                    // read returns -1 at end of stream. The buffer is never empty, so 0 never ends
                    // the loop early.
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
            }
            // An empty copy counts as failure. Any exception during lookup or copying also yields
            // null.
            return (file.exists() && file.length() > 0) ? file.getAbsolutePath() : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final void put(Bitmap bitmap) {
        KeyPool keyPool = (KeyPool) this.holder;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        // The key comes from the pool if one is free, otherwise a new one is created.
        // putIntoBucket then either keeps it or releases it.
        ReusableKey polled = (ReusableKey) ((Queue) keyPool.queue).poll();
        SizeConfigKey sizeConfigKey = (SizeConfigKey) (polled == null ? keyPool.create() : polled);
        sizeConfigKey.width = width;
        sizeConfigKey.height = height;
        sizeConfigKey.config = config;
        ((MediaRequestHandler) this.delegate).putIntoBucket(sizeConfigKey, bitmap);
    }

    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        KeyPool keyPool = (KeyPool) this.holder;
        ReusableKey polled = (ReusableKey) ((Queue) keyPool.queue).poll();
        // Same pooled key as put. pollFromBucket keeps or releases it, and the result is null when
        // no bitmap of this size and config is stored.
        SizeConfigKey sizeConfigKey = (SizeConfigKey) (polled == null ? keyPool.create() : polled);
        sizeConfigKey.width = width;
        sizeConfigKey.height = height;
        sizeConfigKey.config = config;
        return (Bitmap) ((MediaRequestHandler) this.delegate).pollFromBucket(sizeConfigKey);
    }

    @Override
    public final int getOrientation(HeaderParser headerParser) throws IOException {
        switch (this.mode) {
            case 4:
                try {
                    return headerParser.getOrientation((ByteBuffer) this.holder, (ByteArrayPool) this.delegate);
                } finally {
                    // Rewinding lets the next reader see the header from position 0 again.
                    BufferUtils.rewind((ByteBuffer) this.holder);
                }
            default:
                try {
                    return headerParser.getOrientation((InputStream) this.holder, (ByteArrayPool) this.delegate);
                } finally {
                    ((InputStream) this.holder).reset();
                }
        }
    }

    @Override
    public final void onLoadFailed(Exception exc) {
        SourceLoader sourceLoader = (SourceLoader) this.delegate;
        LoadRequest loadRequest = (LoadRequest) this.holder;
        LoadRequest current = sourceLoader.loadData;
        // A failure is reported only if this request is still the loader's current one.
        if (current != null && current == loadRequest) {
            FetcherCallback fetcherCallback = sourceLoader.callback;
            OriginalKey originalKey = sourceLoader.originalKey;
            DataFetcher dataFetcher = loadRequest.fetcher;
            fetcherCallback.onFetchFailed(originalKey, exc, dataFetcher, dataFetcher.getDataSource());
        }
    }

    @Override
    public final void onDecoded(Bitmap bitmap, BitmapRecycler bitmapRecycler) throws IOException {
        IOException exception = ((FailureTrackingStream) this.delegate).exception;
        if (exception != null) {
            // If the stream recorded a failure, the partly decoded bitmap goes back to the
            // recycler before the error is rethrown, so it is not lost.
            if (bitmap != null) {
                bitmapRecycler.put(bitmap);
            }
            throw exception;
        }
    }

    @Override
    public final boolean encode(Object obj, File file, LoadOptions options) {
        ResourceHolder resourceHolder = (ResourceHolder) obj;
        return ((FileEncoder) this.delegate).encode(new BitmapHolder(((BitmapDrawable) resourceHolder.get()).getBitmap(), (BitmapRecycler) this.holder), file, options);
    }

    @Override
    public final String logBitmap(Bitmap bitmap) {
        return getBitmapString(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public final int getStrategy(LoadOptions options) {
        return ((FileEncoder) this.delegate).getStrategy(options);
    }

    @Override
    public final String logBitmap(int width, int height, Bitmap.Config config) {
        return getBitmapString(width, height, config);
    }

    @Override
    public final void onBoundsObtained() {
        MarkableInputStream stream = (MarkableInputStream) this.holder;
        synchronized (stream) {
            // Once the bounds are known, the mark limit is capped at the buffer already allocated.
            stream.markLimit = stream.buffer.length;
        }
    }

    @Override
    public final void onDataReady(Object obj) {
        SourceLoader sourceLoader = (SourceLoader) this.delegate;
        LoadRequest loadRequest = (LoadRequest) this.holder;
        LoadRequest current = sourceLoader.loadData;
        // Callbacks from a request the loader has moved past are ignored by this identity check.
        if (current != null && current == loadRequest) {
            CacheStrategy cacheStrategy = sourceLoader.helper.diskCacheStrategy;
            // Null data is never cached and is always passed straight to onFetchReady.
            if (obj != null) {
                DataOrigin dataSource = loadRequest.fetcher.getDataSource();
                // Mode 1 never caches fetched data. Mode 2 caches anything not already from the
                // disk or memory cache. Any other mode caches only REMOTE data. Cached data is
                // parked and the job rescheduled instead of being delivered.
                switch (((ModeCacheStrategy) cacheStrategy).mode) {
                    case 1:
                        break;
                    case 2:
                        if (dataSource != DataOrigin.DATA_DISK_CACHE && dataSource != DataOrigin.MEMORY_CACHE) {
                            sourceLoader.dataToCache = obj;
                            sourceLoader.callback.reschedule();
                            return;
                        }
                        break;
                    default:
                        if (dataSource == DataOrigin.REMOTE) {
                            sourceLoader.dataToCache = obj;
                            sourceLoader.callback.reschedule();
                            return;
                        }
                        break;
                }
            }
            FetcherCallback fetcherCallback = sourceLoader.callback;
            SourceKey sourceKey = loadRequest.sourceKey;
            DataFetcher dataFetcher = loadRequest.fetcher;
            fetcherCallback.onFetchReady(sourceKey, obj, dataFetcher, dataFetcher.getDataSource(), sourceLoader.originalKey);
        }
    }

    @Override
    public final int getSize(Bitmap bitmap) {
        return BitmapUtils.byteSize(bitmap);
    }

    public final boolean hasDelegate() {
        // Throws ClassCastException if the delegate is not a Boolean.
        return ((Boolean) this.delegate) != null;
    }

    @Override
    public void onAdClicked(View view, int i2) {
        kotlinx.coroutines.x_2.c("BannerShower");
    }

    @Override
    public void onAdShow(View view, int i2) {
        kotlinx.coroutines.x_2.c("BannerShower");
        IShowListener iShowListener = (IShowListener) this.holder;
        if (iShowListener != null) {
            TTNativeExpressAd tTNativeExpressAd = (TTNativeExpressAd) this.delegate;
            MediationBaseManager mediationManager;
            String ecpm;
            // An empty ecpm string is passed when the ad or its mediation manager is missing.
            if (tTNativeExpressAd != null && (mediationManager = tTNativeExpressAd.getMediationManager()) != null) {
                ecpm = mediationManager.getShowEcpm().getEcpm();
            } else {
                ecpm = "";
            }
            iShowListener.onAdShow(ecpm);
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        DebugPrint.d("reportSelfLog", "oaid = " + th.getCause() + ";" + th.getMessage());
    }

    @Override
    public void onRenderFail(View view, String str, int i2) {
        kotlinx.coroutines.x_2.c("BannerShower");
    }

    @Override
    public void onRenderSuccess(View view, float f2, float f3) {
        kotlinx.coroutines.x_2.c("BannerShower");
    }

    @Override
    public void onResponse(Call call, Response response) {
        DebugPrint.d("reportSelfLog", "onResponse eventName:" + (String) this.holder + ",sceneName:" + (String) this.delegate);
    }

    @Override
    public void onRewardEnd() {
        // The action runs only while the fragment is still added.
        if (!((HomeFragment) this.delegate).isAdded()) {
            return;
        }
        ((Runnable) this.holder).run();
    }

    public final Object pollFromBucket(ReusableKey key) {
        // An existing bucket keeps its own key, so the lookup key is returned to its pool. A new
        // bucket takes ownership of the lookup key.
        LinkedNode linkedNode3 = (LinkedNode) ((Map) this.delegate).get(key);
        if (linkedNode3 == null) {
            linkedNode3 = new LinkedNode(key);
            ((Map) this.delegate).put(key, linkedNode3);
        } else {
            key.release();
        }
        // Unlink the node from its current position before relinking it after the sentinel.
        LinkedNode linkedNode4 = linkedNode3.prev;
        linkedNode4.next = linkedNode3.next;
        linkedNode3.next.prev = linkedNode4;
        // Move the entry to the head of the list.
        linkedNode3.prev = (LinkedNode) this.holder;
        linkedNode3.next = linkedNode3.prev.next;
        linkedNode3.next.prev = linkedNode3;
        linkedNode3.prev.next = linkedNode3;
        ArrayList values = linkedNode3.values;
        int size = values != null ? values.size() : 0;
        if (size > 0) {
            return linkedNode3.values.remove(size - 1);
        }
        return null;
    }

    @Override
    public final Bitmap removeLast() {
        return (Bitmap) ((MediaRequestHandler) this.delegate).evictLast();
    }

    public final synchronized List getOrAddEntries(String str) {
        // The name list records first-seen order, and the map holds one entry list per name.
        if (!((List) this.holder).contains(str)) {
            ((List) this.holder).add(str);
        }
        List list = (List) ((Map) this.delegate).get(str);
        if (list == null) {
            list = new ArrayList<>();
            ((Map) this.delegate).put(str, list);
        }
        return list;
    }

    public final synchronized ArrayList getResourceClasses(Class cls, Class cls2) {
        ArrayList arrayList = new ArrayList();
        // Entries are visited in the order their names were first registered, and each resource
        // class is listed once. An entry matches when cls is a subtype of its data class and its
        // resource class is a subtype of cls2.
        for (String str : (List<String>) this.holder) {
            List list = (List) ((Map) this.delegate).get(str);
            if (list != null) {
                for (ClassEntry classEntry : (List<ClassEntry>) list) {
                    if (classEntry.dataClass.isAssignableFrom(cls) && cls2.isAssignableFrom(classEntry.resourceClass) && !arrayList.contains(classEntry.resourceClass)) {
                        arrayList.add(classEntry.resourceClass);
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public String toString() {
        int i2 = this.mode;
        if (i2 == 9) {
            return "AttributeStrategy:\n  " + ((MediaRequestHandler) this.delegate);
        } else if (i2 != 10) {
            return super.toString();
        } else {
            StringBuilder n = new StringBuilder("GroupedLinkedMap( ");
            boolean z = false;
            for (LinkedNode linkedNode = ((LinkedNode) this.holder).next; !linkedNode.equals((LinkedNode) this.holder); linkedNode = linkedNode.next) {
                z = true;
                n.append('{');
                n.append(linkedNode.key);
                n.append(':');
                ArrayList list = linkedNode.values;
                n.append(list != null ? list.size() : 0);
                n.append("}, ");
            }
            // The trailing ", " is trimmed only if at least one entry was written, for example
            // "GroupedLinkedMap( {k:2} )".
            if (z) {
                n.delete(n.length() - 2, n.length());
            }
            n.append(" )");
            return n.toString();
        }
    }

    public final byte[] getBytes(int size) {
        ByteArrayPool byteArrayPool = (ByteArrayPool) this.delegate;
        // Without a pool, each call allocates a fresh array.
        if (byteArrayPool == null) {
            return new byte[size];
        }
        return (byte[]) byteArrayPool.get(size, byte[].class);
    }

    public final void postResult(ConvertCallback convertCallback, boolean z, File file, String str) {
        // A null callback is silently skipped.
        if (convertCallback == null) {
            return;
        }
        ((Handler) this.delegate).post(new androidx.fragment.app.a_2(convertCallback, z, file, str, 3));
    }

    public final void putIntoBucket(ReusableKey key, Object obj) {
        // Same key ownership rule as in pollFromBucket. New buckets go at the tail, so evictLast
        // reaches them first unless they are read.
        LinkedNode linkedNode3 = (LinkedNode) ((Map) this.delegate).get(key);
        if (linkedNode3 == null) {
            linkedNode3 = new LinkedNode(key);
            linkedNode3.next = linkedNode3;
            linkedNode3.prev = linkedNode3;
            // Insert the new entry at the tail of the list.
            LinkedNode linkedNode4 = (LinkedNode) this.holder;
            linkedNode3.prev = linkedNode4.prev;
            linkedNode3.next = linkedNode4;
            linkedNode4.prev = linkedNode3;
            linkedNode3.prev.next = linkedNode3;
            ((Map) this.delegate).put(key, linkedNode3);
        } else {
            key.release();
        }
        if (linkedNode3.values == null) {
            linkedNode3.values = new ArrayList();
        }
        linkedNode3.values.add(obj);
    }

    public final void releaseLock(String str) {
        LockEntry lockEntry;
        synchronized (this) {
            Object obj = ((Map) this.holder).get(str);
            com.bumptech.glide.c.s(obj);
            lockEntry = (LockEntry) obj;
            int i2 = lockEntry.interestedThreads;
            // Releasing more times than the lock was taken is rejected before the count can go
            // negative.
            if (i2 < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + lockEntry.interestedThreads);
            }
            int remaining = i2 - 1;
            lockEntry.interestedThreads = remaining;
            // The map entry is dropped only when the last interested thread releases it. The pool
            // keeps at most 10 spare entries, and extra ones are discarded.
            if (remaining == 0) {
                LockEntry lockEntry2 = (LockEntry) ((Map) this.holder).remove(str);
                // The entry removed must be the same one whose count reached zero. Anything else
                // means the map changed under this key, and the call fails.
                if (lockEntry2.equals(lockEntry)) {
                    LockPool lockPool = (LockPool) this.delegate;
                    synchronized (lockPool.queue) {
                        if (lockPool.queue.size() < 10) {
                            lockPool.queue.offer(lockEntry2);
                        }
                    }
                } else {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lockEntry + ", but actually removed: " + lockEntry2 + ", safeKey: " + str);
                }
            }
        }
        // Unlocking happens after the monitor is released, on the entry captured above, even when
        // that entry has already left the map and gone back to the pool.
        lockEntry.lock.unlock();
    }

    /**
     * The argument order differs from the next constructor, which takes holder first and mode
     * last.
     */
    public MediaRequestHandler(int mode, Object delegate, Object holder) {
        this.mode = mode;
        this.delegate = delegate;
        this.holder = holder;
    }

    public MediaRequestHandler(Object holder, Object delegate, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.delegate = delegate;
    }

    public MediaRequestHandler(int i2) {
        this.mode = i2;
        // The mode fixes what holder and delegate hold. Mode 9 pairs a key pool with a mode-10
        // grouped map. Mode 10 holds a sentinel node and a key-to-node map. Mode 11 holds a lock
        // map and a lock pool. Mode 18 holds a name list and a name-to-entries map.
        switch (i2) {
            case 9:
                this.holder = new KeyPool(0);
                this.delegate = new MediaRequestHandler(10);
                return;
            case 10:
                this.holder = new LinkedNode(null);
                this.delegate = new HashMap();
                return;
            case 11:
                this.holder = new HashMap();
                this.delegate = new LockPool(0);
                return;
            case 17:
                this.holder = new AtomicReference();
                this.delegate = new ArrayMap();
                return;
            case 18:
                this.holder = new ArrayList();
                this.delegate = new HashMap();
                return;
            default:
                this.holder = new HashMap();
                this.delegate = new HashMap();
                return;
        }
    }

    public MediaRequestHandler(Context context) {
        this.mode = 20;
        // A handler on the main looper makes postResult deliver callbacks on the main thread.
        this.delegate = new Handler(Looper.getMainLooper());
        // The application context is stored instead of the caller's, so this object does not keep
        // a shorter-lived context alive.
        this.holder = context.getApplicationContext();
    }

    public MediaRequestHandler(i_2 authSource) {
        this.mode = 3;
        this.delegate = authSource;
        this.holder = null;
    }

    public MediaRequestHandler(i_2 authSource, int unused) {
        this(authSource);
        this.mode = 3;
    }
}
