package com.lantaza.yizhanshijianjidashi;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.yizhanshijianjidashi.base.BaseActivity;
import com.lantaza.yizhanshijianjidashi.widget.TopBar;

import kotlinx.coroutines.x_2;

/**
 * 退款教程：静态的步骤说明，底部按钮与顶栏返回键一样关闭本页。
 */
public class RefundTutorialActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TopBar topBar = new TopBar(this);
        topBar.setTitle("退款教程");
        LinearLayout root = createPage(topBar, 0xFFFBF7F2);

        LinearLayout content = addScrollContent(root);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = x_2.k(this, 20);
        content.setPadding(pad, pad, pad, pad);

        ImageView icon = new ImageView(this);
        icon.setImageResource(R.drawable.ic_refund);
        icon.setColorFilter(0xFFFF6A45);
        content.addView(icon, new LinearLayout.LayoutParams(x_2.k(this, 48), x_2.k(this, 48)));

        String[] steps = {
            "1. 打开付款时使用的支付应用，进入账单页面。",
            "2. 找到对应的扣款记录，点击进入账单详情。",
            "3. 在详情页选择“联系商家”或“申请退款”，填写原因后提交。",
            "4. 如仍有疑问，可在「反馈 & 投诉」中提交产品反馈。"
        };
        for (String step : steps) {
            TextView tv = new TextView(this);
            tv.setText(step);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(0xFF26202B);
            tv.setLineSpacing(x_2.k(this, 4), 1f);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
            lp.topMargin = x_2.k(this, 14);
            content.addView(tv, lp);
        }

        TextView back = new TextView(this);
        back.setText("我知道了");
        back.setGravity(Gravity.CENTER);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        back.setTypeface(Typeface.DEFAULT_BOLD);
        back.setTextColor(0xFFFF6A45);
        back.setBackgroundResource(R.drawable.bg_refund_soft_btn);
        // Same branch as the top bar's back button: it finishes the bar's activity.
        back.setOnClickListener(new TargetClickDispatcher(5, topBar));
        LinearLayout.LayoutParams backLp = new LinearLayout.LayoutParams(-1, x_2.k(this, 48));
        backLp.topMargin = x_2.k(this, 28);
        content.addView(back, backLp);
        setContentView(root);
    }
}
