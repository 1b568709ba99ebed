package app.export;

import androidx.camera.core.impl.utils.ArgumentTaskDispatcher;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import export.ArticleLoaderCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reply of the music list request, on OkHttp's thread: the tracks go to the loader through
 * ArgumentTaskDispatcher kind 19, a bad reply through kind 20, a network failure through kind 21.
 */
public final class ArticleListCallback implements Callback {
    public final ArticleLoaderCallback loader;

    public ArticleListCallback(ArticleLoaderCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        new ArgumentTaskDispatcher(21, loader, e).run();
    }

    /** The reply is {"code":0,"data":[{"articleId","title","author","url"}, …]}; code 0 means success. */
    @Override
    public void onResponse(Call call, Response response) {
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            JsonObject root = JsonParser.parseString(body.string()).getAsJsonObject();
            if (root.get("code").getAsInt() != 0) {
                throw new IOException("code " + root.get("code").getAsInt());
            }
            List<ArticleItem> tracks = new Gson().fromJson(root.get("data"), new TypeToken<List<ArticleItem>>() {}.getType());
            new ArgumentTaskDispatcher(19, loader, tracks).run();
        } catch (Exception e) {
            new ArgumentTaskDispatcher(20, loader, e).run();
        }
    }
}
