package com.lantaza.yizhanshijianjidashi;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.lantaza.yizhanshijianjidashi.base.BaseActivity;
import com.lantaza.yizhanshijianjidashi.widget.TopBar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlinx.coroutines.x_2;

/**
 * 协议文档页。String extra "kind"：user 用户协议，privacy 隐私政策，其余为第三方共享个人信息清单；
 * 文档随应用打包在 res/raw，加载进 WebView，顶部细线显示加载进度。
 */
public class WebViewActivity extends BaseActivity {
    public WebView webView;
    public View progressLine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String kind = getIntent().getStringExtra("kind");
        TopBar topBar = new TopBar(this);
        LinearLayout root = createPage(topBar, Color.WHITE);

        progressLine = new View(this);
        progressLine.setBackgroundResource(R.drawable.bg_web_progress);
        root.addView(progressLine, new LinearLayout.LayoutParams(0, x_2.k(this, 2)));

        webView = new WebView(this);
        webView.setWebChromeClient(new ProgressClient(progressLine));
        root.addView(webView, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(root);

        int document;
        if ("user".equals(kind)) {
            topBar.setTitle("用户协议");
            document = R.raw.doc_user;
        } else if ("privacy".equals(kind)) {
            topBar.setTitle("隐私政策");
            document = R.raw.doc_privacy;
        } else {
            topBar.setTitle("第三方共享个人信息清单");
            document = R.raw.doc_third;
        }
        webView.loadDataWithBaseURL(null, readDocument(document), "text/html", "utf-8", null);
    }

    /** 读出 res/raw 里的文档全文（UTF-8）；读不出时为空串。 */
    public final String readDocument(int resId) {
        try (InputStream in = getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /** 按页面加载进度拉长进度线，加载完成后隐藏。 */
    public static final class ProgressClient extends WebChromeClient {
        public final View line;

        public ProgressClient(View line) {
            this.line = line;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
            lp.width = view.getWidth() * newProgress / 100;
            line.setLayoutParams(lp);
            line.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }
}
