/*
 * Builds encoder argument strings for video and image conversion, turns a path or URI into a
 * readable local file, and also serves as an ad-event listener, a network callback, a reward-end
 * hook, a keyed list registry and a result poster. The untyped fields holder and delegate mean
 * something different to each role, and each method casts them to the type it expects. So a method
 * only works on an instance built for its role: resolveLocalPath needs holder to be a Context, and
 * postToHandler needs delegate to be a Handler, as the Context constructor sets up. The static
 * command builders and deleteRecursively use no instance state.
 */
package media;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;




import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.lantaza.yizhanshijianjidashi.ui.HomeFragment;
import com.xiaozhou.gremorelib.IShowListener;
import com.xiaozhou.gremorelib.outmanager.listener.IOutRewardCallback;
import com.xiaozhou.gremorelib.oututils.DebugPrint;

import convert.ConvertCallback;



import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;





import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Most instance methods cast holder and delegate without checking, so calling a method meant for
 * another role throws ClassCastException.
 */
public final class MediaRequestHandler implements IOutRewardCallback, Callback, TTNativeExpressAd.ExpressAdInteractionListener {
    /**
     * Created lazily by getInstance with mode 0 and with holder and delegate left null.
     */
    public static MediaRequestHandler sInstance;
    public int mode;
    public Object holder;
    public Object delegate;

    public MediaRequestHandler(int mode, int unused) {
        this.mode = mode;
    }

    /**
     * Takes the input path, container name, quality preset and output file. An unknown container
     * falls to the H.264/AAC branch. Every branch scales width and height down to even numbers, so
     * a 1279x721 input becomes 1278x720.
     */
    public static String buildVideoCommand(String str, String str2, String quality, File file) {
        // The path goes inside '…', so its own single quotes are escaped.
        str = app.export.MediaHelper.escapeQuotes(str);
        // The hash switch is always followed by an equals check, because different strings can
        // share a hash code; any other container leaves c2 at 65535.
        int hashCode = str2.hashCode();
        char c2 = 65535;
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
            // Lower -q:v means higher quality, so "original" picks 2 and an unmatched preset picks
            // 3.
            return String.format(Locale.US, "-hide_banner -y -i '%s' -vf \"%s\" -c:v libxvid -q:v %d -c:a libmp3lame -b:a 128k '%s'", str, "scale=trunc(iw/2)*2:trunc(ih/2)*2", Integer.valueOf(pickQualityValue(quality, new int[]{2, 3, 5, 8})), file.getAbsolutePath());
        } else if (c2 != 1) {
            // For WEBM, -b:v 0 lets the crf value alone set quality; for the H.264 default,
            // "standard" gives crf 24.
            return c2 != 2 ? String.format(Locale.US, "-hide_banner -y -i '%s' -vf \"%s\" -c:v libx264 -crf %d -preset veryfast -pix_fmt yuv420p -c:a aac -b:a 128k -ar 44100 '%s'", str, "scale=trunc(iw/2)*2:trunc(ih/2)*2", Integer.valueOf(pickQualityValue(quality, new int[]{16, 20, 24, 28})), file.getAbsolutePath()) : String.format(Locale.US, "-hide_banner -y -i '%s' -vf \"%s\" -c:v libvpx-vp9 -crf %d -b:v 0 -deadline realtime -cpu-used 4 -pix_fmt yuv420p -c:a libopus -b:a 128k '%s'", str, "scale=trunc(iw/2)*2:trunc(ih/2)*2", Integer.valueOf(pickQualityValue(quality, new int[]{16, 24, 32, 40})), file.getAbsolutePath());
        } else {
            return String.format(Locale.US, "-hide_banner -y -i '%s' -vf \"%s\" -c:v flv1 -q:v %d -c:a libmp3lame -b:a 128k -ar 44100 '%s'", str, "scale=trunc(iw/2)*2:trunc(ih/2)*2", Integer.valueOf(pickQualityValue(quality, new int[]{2, 4, 8, 12})), file.getAbsolutePath());
        }
    }

    /**
     * Synchronized so that two threads calling it for the first time still create only one
     * instance.
     */
    public static synchronized MediaRequestHandler getInstance() {
        if (sInstance == null) {
            sInstance = new MediaRequestHandler(0, 0);
        }
        return sInstance;
    }


    /**
     * Deletes depth-first, because a directory cannot be deleted while it still has entries. The
     * results of delete are ignored, so a file that cannot be removed also leaves its parent in
     * place. For a plain file, listFiles returns null and only the file itself is deleted.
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

    /**
     * -frames:v 1 writes only the first frame. PNG is lossless with a compression level, WEBP uses
     * quality from 100 down to 60, BMP and GIF take no quality setting, and JPG or any unknown
     * format uses -q:v, where lower is better. For example, JPG with "standard" gives values[2],
     * which is 5.
     */
    public static String buildImageCommand(String inputPath, String format, String quality, File outputFile) {
        inputPath = app.export.MediaHelper.escapeQuotes(inputPath);
        int idx;
        String command;
        switch (format) {
            case "BMP": idx = 2; break;
            case "GIF": idx = 3; break;
            case "JPG": idx = 4; break;
            case "PNG": idx = 0; break;
            case "WEBP": idx = 1; break;
            default: idx = -1; break;
        }
        switch (idx) {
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
            case 2:
            case 3:
                command = String.format(Locale.US,
                        "-hide_banner -y -i '%s' -frames:v 1 '%s'",
                        inputPath, outputFile.getAbsolutePath());
                break;
            default:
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
        // A null quality throws NullPointerException, and values must have at least four entries.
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


    public final String resolveLocalPath(File dir, String str) {
        if (str == null) {
            return null;
        }
        try {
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
            if ("content".equals(parse.getScheme()) && "media".equals(parse.getAuthority())) {
                // If the query yields no usable path, control falls through to the stream copy
                // below.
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
            // A segment with no dot gets ".media". Otherwise the text from the last '.' is kept,
            // so "a.b.mp4" gives ".mp4".
            if (lastPathSegment2 == null || !lastPathSegment2.contains(".")) {
                lastPathSegment = ".media";
            } else {
                lastPathSegment = lastPathSegment2.substring(lastPathSegment2.lastIndexOf(46));
            }
            File file = new File(dir, "input" + lastPathSegment);
            // The output file is opened before the null check, so a null stream leaves an empty
            // file behind and returns null.
            try (InputStream openInputStream = ((Context) this.holder).getContentResolver().openInputStream(parse);
                 OutputStream fileOutputStream = new FileOutputStream(file)) {
                if (openInputStream == null) {
                    return null;
                }
                byte[] bArr = new byte[8192];
                while (true) {
                    int read = openInputStream.read(bArr);
                    // read returns -1 at end of stream, which ends the copy.
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
            }
            // An empty copy counts as failure.
            return (file.exists() && file.length() > 0) ? file.getAbsolutePath() : null;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * True when delegate is non-null; a delegate that is not a Boolean throws ClassCastException.
     */
    public final boolean hasDelegate() {
        return ((Boolean) this.delegate) != null;
    }

    @Override
    public void onAdClicked(View view, int i2) {
        kotlinx.coroutines.x_2.c("BannerShower");
    }

    @Override
    public void onAdShow(View view, int i2) {
        kotlinx.coroutines.x_2.c("BannerShower");
        // holder is the listener and delegate is the ad. The listener gets the ad's eCPM, or an
        // empty string when there is no ad or mediation manager.
        IShowListener iShowListener = (IShowListener) this.holder;
        if (iShowListener != null) {
            TTNativeExpressAd tTNativeExpressAd = (TTNativeExpressAd) this.delegate;
            MediationBaseManager mediationManager;
            String ecpm;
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
        // Logs only the cause and message of the throwable; nothing is retried.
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
        // Expects holder and delegate to be the event and scene name strings; the response itself
        // is not read.
        DebugPrint.d("reportSelfLog", "onResponse eventName:" + (String) this.holder + ",sceneName:" + (String) this.delegate);
    }

    @Override
    public void onRewardEnd() {
        // Runs the holder Runnable only while the fragment is attached, so work on a detached
        // fragment is skipped.
        if (!((HomeFragment) this.delegate).isAdded()) {
            return;
        }
        ((Runnable) this.holder).run();
    }


    /**
     * holder keeps the keys in insertion order without duplicates, and delegate maps each key to a
     * list created on first request. The live list is returned, so the caller's additions are
     * kept, but the list itself has no synchronization.
     */
    public final synchronized List getOrAddEntries(String str) {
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


    public final void postToHandler(ConvertCallback convertCallback, boolean z, File file, String str) {
        // A null callback is a silent no-op; otherwise the job runs later on the delegate
        // Handler's thread, not within this call.
        if (convertCallback == null) {
            return;
        }
        ((Handler) this.delegate).post(new androidx.fragment.app.JobResultDispatcher(convertCallback, z, file, str, 3));
    }


    /**
     * Same fields as the next constructor with the arguments in a different order; both are needed
     * because call sites use either order.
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


    public MediaRequestHandler(Context context) {
        this.mode = 20;
        // A handler on the main looper makes postToHandler deliver callbacks on the main thread.
        this.delegate = new Handler(Looper.getMainLooper());
        // Keeping the application context stops the instance from holding a shorter-lived context
        // such as an Activity.
        this.holder = context.getApplicationContext();
    }

}
