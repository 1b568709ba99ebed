package base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

/**
 * Dialog built from a view binding: no title, a transparent window so the layout's own background
 * shows. The view is built once, when the dialog is first created; a later setupView call (the
 * policy dialog's onAttachedToWindow) finds it built and does nothing.
 */
public abstract class BaseBindingDialog extends Dialog {
    public ViewBinding binding;

    public BaseBindingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** 加载布局并返回其绑定。 */
    public abstract ViewBinding createBinding();

    /** 设置点击、文字与窗口大小；binding 已可用。 */
    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    public void setupView() {
        if (binding != null) {
            return;
        }
        binding = createBinding();
        setContentView(binding.getRoot());
        initView();
    }
}
