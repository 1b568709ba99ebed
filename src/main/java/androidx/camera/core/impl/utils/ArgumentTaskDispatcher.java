/*
 * Runs one of several UI and loading actions, chosen by the integer id in a, with b as the target
 * object and c as the argument, so a single Runnable class can be posted, passed to runOnUiThread
 * or queued. Some cases chain into others by creating a new instance. Case 12 builds a crop
 * overlay and posts case 22 to size the crop box. Case 15 decodes a thumbnail and posts case 16 to
 * show it. Case 19 moves a loaded track list onto the UI thread as case 13, which builds the music
 * choices. Many ids return without doing anything.
 */
package androidx.camera.core.impl.utils;

public final class ArgumentTaskDispatcher implements java.lang.Runnable {
    /**
     * Selects the case that run executes. Ids 0 to 10, 23 to 28 and any unknown value do nothing.
     */
    public final int a;
    /**
     * Target of the action. Its expected type depends on a, and each case casts it directly, so a
     * mismatched type throws ClassCastException when run is called.
     */
    public final java.lang.Object b;
    /**
     * Argument of the action, also cast per case. Cases 11 and 12 put the activity in different
     * fields: case 11 reads it from c, case 12 from b.
     */
    public final java.lang.Object c;

    /**
     * Stores the id, target and argument as given. The fields are final, so the action is fixed at
     * construction.
     */
    public ArgumentTaskDispatcher(int id, java.lang.Object target, java.lang.Object argument) {
        this.a = id;
        this.b = target;
        this.c = argument;
    }

    // Runs the action selected by a, with b as its target and c as its argument.
    @Override
    public final void run() {
        int id = this.a;
        // Only case 15 uses this, as the starting decode sample size before it is doubled.
        int sampleSize = 1;
        java.lang.Object argument = this.c;
        java.lang.Object target = this.b;
        switch (id) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
                // In this case c must be the camera activity and b an optional follow-up runnable.
                // The second constructor takes its arguments in that order.
                final com.lantaza.yizhanshijianjidashi.CameraActivity activity = (com.lantaza.yizhanshijianjidashi.CameraActivity) argument;
                final java.lang.Runnable runnable = (java.lang.Runnable) target;
                int cameraRequestCode = com.lantaza.yizhanshijianjidashi.CameraActivity.REQUEST_CODE;
                // Forces a NullPointerException here if the activity argument is null.
                activity.getClass();
                try {
                    // Future.get blocks until the provider future completes and rethrows its
                    // failure. That failure is caught below, and the follow-up runnable is then
                    // skipped.
                    activity.cameraProvider = (androidx.camera.lifecycle.ProcessCameraProvider) activity.cameraProviderFuture.get();
                    activity.bindCameraUseCases();
                    if (runnable != null) {
                        runnable.run();
                    }
                    break;
                } catch (java.lang.Exception e) {
                    // Any exception from getting the provider or binding the use cases ends here,
                    // passing the activity and a fixed message to d_2.D.
                    com.bumptech.glide.d_2.D(activity, "相机初始化失败");
                    break;
                }
            case 12:
                // Builds a full-screen crop editor over the editor activity's root FrameLayout,
                // using the clip's path, rotation and filter index from the timeline and the
                // activity's current ratio string.
                final com.lantaza.yizhanshijianjidashi.EditorActivity editorActivity = (com.lantaza.yizhanshijianjidashi.EditorActivity) target;
                final app.export.ClipTimeline timeline = (app.export.ClipTimeline) argument;
                android.widget.FrameLayout container = editorActivity.b.root;
                final java.lang.String path = timeline.clip.uri;
                final java.lang.String ratio = editorActivity.ratio;
                final int rotation = timeline.rotation;
                final int filterIndex = timeline.filterIndex;
                final com.lantaza.yizhanshijianjidashi.ClipActionHandler clipActionHandler = new com.lantaza.yizhanshijianjidashi.ClipActionHandler(editorActivity, timeline);
                android.widget.FrameLayout overlay = new android.widget.FrameLayout(editorActivity);
                overlay.setBackgroundColor(-16777216);
                // A clickable view consumes the touches it receives, so taps on the overlay do not
                // reach the editor views underneath.
                overlay.setClickable(true);
                // MATCH_PARENT in both dimensions makes the overlay cover the whole root
                // container.
                container.addView(overlay, new android.widget.FrameLayout.LayoutParams(-1, -1));
                android.widget.LinearLayout topBar = new android.widget.LinearLayout(editorActivity);
                topBar.setOrientation(0);
                topBar.setGravity(16);
                int horizontalPadding = kotlinx.coroutines.x_2.k(editorActivity, 20.0f);
                topBar.setPadding(horizontalPadding, kotlinx.coroutines.x_2.k(editorActivity, 12.0f), horizontalPadding, kotlinx.coroutines.x_2.k(editorActivity, 12.0f));
                ui.StatusBarHelper.applyStatusBarPadding(topBar);
                android.widget.TextView cancelView = new android.widget.TextView(editorActivity);
                cancelView.setText("取消");
                cancelView.setTextSize(2, 14.0f);
                cancelView.setTextColor(-855638017);
                // Layout weights of 1, 2 and 1 with zero width give cancel a quarter, the title
                // half and apply a quarter of the bar's width.
                topBar.addView(cancelView, new android.widget.LinearLayout.LayoutParams(0, -2, 1.0f));
                android.widget.TextView titleView = new android.widget.TextView(editorActivity);
                titleView.setText("裁剪画面");
                titleView.setTextSize(2, 15.0f);
                titleView.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
                titleView.setTextColor(-1);
                titleView.setGravity(android.view.Gravity.CENTER);
                topBar.addView(titleView, new android.widget.LinearLayout.LayoutParams(0, -2, 2.0f));
                android.widget.TextView applyView = new android.widget.TextView(editorActivity);
                applyView.setText("应用");
                applyView.setTextSize(2, 14.0f);
                applyView.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
                applyView.setTextColor(-38331);
                applyView.setGravity(8388613);
                topBar.addView(applyView, new android.widget.LinearLayout.LayoutParams(0, -2, 1.0f));
                android.widget.LinearLayout content = new android.widget.LinearLayout(editorActivity);
                content.setOrientation(1);
                content.addView(topBar);
                android.widget.FrameLayout previewFrame = new android.widget.FrameLayout(editorActivity);
                // A zero height with weight 1 lets the preview take all vertical space left after
                // the top bar, ratio strip and hint.
                content.addView(previewFrame, new android.widget.LinearLayout.LayoutParams(-1, 0, 1.0f));
                android.widget.ImageView previewImage = new android.widget.ImageView(editorActivity);
                previewImage.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
                try {
                    // A path that starts with "/" is loaded as a local file, and anything else is
                    // parsed as a Uri. Load exceptions are swallowed, leaving the preview empty
                    // while the rest of the overlay still builds.
                    if (path.startsWith("/")) {
                        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(previewImage);
                        java.io.File file = new java.io.File(path);
                        requestManager.load(file).into(previewImage);
                    } else {
                        com.bumptech.glide.Glide.with(previewImage).load(android.net.Uri.parse(path)).into(previewImage);
                    }
                } catch (java.lang.Exception ignored) {
                }
                previewFrame.addView(previewImage, new android.widget.FrameLayout.LayoutParams(-1, -1));
                final com.lantaza.yizhanshijianjidashi.widget.CropBoxView cropBoxView = new com.lantaza.yizhanshijianjidashi.widget.CropBoxView(editorActivity);
                previewFrame.addView(cropBoxView, new android.widget.FrameLayout.LayoutParams(-1, -1));
                android.widget.HorizontalScrollView ratioScroller = new android.widget.HorizontalScrollView(editorActivity);
                ratioScroller.setHorizontalScrollBarEnabled(false);
                android.widget.LinearLayout ratioBar = new android.widget.LinearLayout(editorActivity);
                ratioBar.setOrientation(0);
                int ratioPadding = kotlinx.coroutines.x_2.k(editorActivity, 20.0f);
                ratioBar.setPadding(ratioPadding, kotlinx.coroutines.x_2.k(editorActivity, 14.0f), ratioPadding, 0);
                ratioScroller.addView(ratioBar);
                content.addView(ratioScroller, new android.widget.LinearLayout.LayoutParams(-1, -2));
                final android.widget.TextView hintView = new android.widget.TextView(editorActivity);
                hintView.setTextSize(2, 11.0f);
                hintView.setTextColor(-1275068417);
                hintView.setGravity(android.view.Gravity.CENTER);
                android.widget.LinearLayout.LayoutParams hintParams = new android.widget.LinearLayout.LayoutParams(-1, -2);
                hintParams.topMargin = kotlinx.coroutines.x_2.k(editorActivity, 10.0f);
                hintParams.bottomMargin = kotlinx.coroutines.x_2.k(editorActivity, 24.0f);
                hintView.setLayoutParams(hintParams);
                content.addView(hintView);
                overlay.addView(content, new android.widget.FrameLayout.LayoutParams(-1, -1));
                // Asks for window insets to be dispatched again, because the overlay was attached
                // after the last dispatch.
                androidx.core.view.ViewCompat.requestApplyInsets(overlay);
                int ratioIndex = -1;
                // The null check runs before the string switch. A ratio outside the four listed
                // values leaves ratioIndex at -1.
                ratio.getClass();
                switch (ratio) {
                    case "1:1":
                        ratioIndex = 0;
                        break;
                    case "3:4":
                        ratioIndex = 1;
                        break;
                    case "4:3":
                        ratioIndex = 2;
                        break;
                    case "16:9":
                        ratioIndex = 3;
                        break;
                }
                float scale;
                // Maps the ratio to the scale passed to the layout runnable. For example, "1:1"
                // gives 0.8, "3:4" gives 0.7, "4:3" and "16:9" both give 0.94, and any other ratio
                // gives 0.62.
                switch (ratioIndex) {
                    case 0:
                        scale = 0.8f;
                        break;
                    case 1:
                        scale = 0.7f;
                        break;
                    case 2:
                    case 3:
                        scale = 0.94f;
                        break;
                    default:
                        scale = 0.62f;
                        break;
                }
                // Defaults to 9 by 16 parts. "16:9" parses to {16, 9}. A string without a colon
                // fails on split[1] with an index exception, which is swallowed, so the default
                // stays.
                float[] ratioParts = {9.0f, 16.0f};
                try {
                    java.lang.String[] split = ratio.split(":");
                    ratioParts = new float[]{Float.parseFloat(split[0]), Float.parseFloat(split[1])};
                } catch (java.lang.Exception ignored) {
                }
                // Posting defers the preview and crop layout until the preview frame's message
                // queue runs it, with the scale and parsed parts computed above.
                previewFrame.post(new crop.CropLayoutRunnable(previewFrame, scale, ratioParts, previewImage, cropBoxView));
                // A one-element array lets the ratio listeners and the apply listener share and
                // replace the current selection, which starts as "自由".
                final java.lang.String[] selected = {"自由"};
                final java.util.ArrayList optionViews = new java.util.ArrayList();
                int index = 0;
                // Reads exactly six labels from CropOptions.LABELS, so that array must hold at
                // least six entries. Each option gets the shared selection, the crop box, the
                // preview frame, the option view list and the hint, and every option except the
                // first gets an 8-unit left margin.
                while (index < 6) {
                    final java.lang.String label = crop.CropOptions.LABELS[index];
                    android.widget.TextView optionView = new android.widget.TextView(editorActivity);
                    optionView.setText(label);
                    optionView.setTextSize(2, 12.0f);
                    optionView.setPadding(kotlinx.coroutines.x_2.k(editorActivity, 14.0f), kotlinx.coroutines.x_2.k(editorActivity, 8.0f), kotlinx.coroutines.x_2.k(editorActivity, 14.0f), kotlinx.coroutines.x_2.k(editorActivity, 8.0f));
                    android.widget.LinearLayout.LayoutParams optionParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
                    if (index > 0) {
                        optionParams.leftMargin = kotlinx.coroutines.x_2.k(editorActivity, 8.0f);
                    }
                    optionView.setLayoutParams(optionParams);
                    optionView.setOnClickListener(new crop.RatioClickListener(selected, label, cropBoxView, previewFrame, optionViews, hintView));
                    ratioBar.addView(optionView);
                    optionViews.add(optionView);
                    index++;
                }
                crop.CropOptions.highlight(selected[0], optionViews);
                java.lang.String initialOption = selected[0];
                // Applies the initial "自由" selection through case 22 on a later turn of the
                // frame's queue. That case leaves the box unchanged if the box still has zero
                // width or height.
                previewFrame.post(new androidx.camera.core.impl.utils.ArgumentTaskDispatcher(22, cropBoxView, initialOption));
                hintView.setText("拖动四角调整裁剪范围，按住内部可移动位置");
                // Both listeners receive the container and the overlay. The apply listener also
                // gets the rotation, the filter index, the clip handler and the shared selection
                // array, so it sees whichever option was chosen last.
                cancelView.setOnClickListener(new com.lantaza.yizhanshijianjidashi.ClickDispatcher(5, container, overlay));
                applyView.setOnClickListener(new crop.ApplyCropClickListener(cropBoxView, rotation, filterIndex, container, overlay, clipActionHandler, selected));
                return;
            case 13:
                // Runs on the UI thread through case 19. If the activity is finishing, no list is
                // built or shown.
                com.lantaza.yizhanshijianjidashi.RewardCallback musicCallback = (com.lantaza.yizhanshijianjidashi.RewardCallback) target;
                java.util.List tracks = (java.util.List) argument;
                com.lantaza.yizhanshijianjidashi.EditorActivity musicActivity = musicCallback.activity;
                if (!musicActivity.isFinishing()) {
                    java.util.ArrayList options = new java.util.ArrayList();
                    java.lang.String musicName;
                    // The remove entry appears only when both a background music path and a name
                    // are set, and it shows the name.
                    if (musicActivity.bgMusicPath != null && (musicName = musicActivity.bgMusicName) != null) {
                        options.add(new app.dialog.OptionItem("移除当前背景音乐", "remove", musicName));
                    }
                    for (app.export.ArticleItem track : (java.util.List<app.export.ArticleItem>) tracks) {
                        // Each track becomes an entry whose key is "online:" followed by its
                        // article id, with the author as the secondary text. The local option is
                        // always appended last, after the tracks.
                        options.add(new app.dialog.OptionItem(track.title, "online:" + track.articleId, track.author));
                    }
                    options.add(new app.dialog.OptionItem("从本地音乐选择", "local", null));
                    // The selection handler is a ChoiceDispatcher with id 7, given the same
                    // callback and the same track list that produced the entries.
                    com.bumptech.glide.d_2.showBottomSheetList(musicActivity, "背景音乐", options, null, new androidx.camera.camera2.interop.ChoiceDispatcher(7, musicCallback, tracks));
                    return;
                }
                return;
            case 14:
                com.lantaza.yizhanshijianjidashi.SplashActivity splashActivity = (com.lantaza.yizhanshijianjidashi.SplashActivity) target;
                android.view.View animatedView = (android.view.View) argument;
                int splashState = com.lantaza.yizhanshijianjidashi.SplashActivity.DEFAULT_STATE;
                // Makes the view fully opaque and starts the float-up animation only while the
                // splash activity is not finishing.
                if (!splashActivity.isFinishing()) {
                    animatedView.setAlpha(1.0f);
                    animatedView.startAnimation(android.view.animation.AnimationUtils.loadAnimation(splashActivity, com.lantaza.yizhanshijianjidashi.R.anim.anim_float_up));
                    return;
                }
                return;
            case 15:
                final java.lang.String imagePath = (java.lang.String) target;
                final android.widget.ImageView thumbnailView = (android.widget.ImageView) argument;
                int loadRequestCode = com.lantaza.yizhanshijianjidashi.ui.GalleryFragment.REQUEST_CODE;
                try {
                    // A missing file or any exception leaves the thumbnail view untouched.
                    if (new java.io.File(imagePath).exists()) {
                        android.graphics.BitmapFactory.Options boundsOptions = new android.graphics.BitmapFactory.Options();
                        // This pass reads only the image dimensions into outWidth and outHeight
                        // without allocating pixels. If the file cannot be decoded, both stay -1,
                        // the loop below never runs, the full decode returns null and nothing is
                        // posted.
                        boundsOptions.inJustDecodeBounds = true;
                        android.graphics.BitmapFactory.decodeFile(imagePath, boundsOptions);
                        // Double the sample size until the longer side is at most 480 px.
                        while (java.lang.Math.max(boundsOptions.outWidth, boundsOptions.outHeight) / sampleSize > 480) {
                            sampleSize *= 2;
                        }
                        android.graphics.BitmapFactory.Options decodeOptions = new android.graphics.BitmapFactory.Options();
                        decodeOptions.inSampleSize = sampleSize;
                        final android.graphics.Bitmap thumbnail = android.graphics.BitmapFactory.decodeFile(imagePath, decodeOptions);
                        if (thumbnail != null) {
                            // The decoded bitmap goes back to the view through post, which runs
                            // case 16 on the view's UI thread.
                            thumbnailView.post(new androidx.camera.core.impl.utils.ArgumentTaskDispatcher(16, thumbnailView, thumbnail));
                        }
                        break;
                    }
                } catch (java.lang.Exception ignored) {
                }
                break;
            case 16:
                android.widget.ImageView targetView = (android.widget.ImageView) target;
                android.graphics.Bitmap bitmap = (android.graphics.Bitmap) argument;
                int bindRequestCode = com.lantaza.yizhanshijianjidashi.ui.GalleryFragment.REQUEST_CODE;
                // A view that left the window after the decode started is skipped, so the bitmap
                // is never set on it.
                if (targetView.isAttachedToWindow()) {
                    targetView.setImageBitmap(bitmap);
                    return;
                }
                return;
            case 17:
                com.lantaza.yizhanshijianjidashi.ui.HomeFragment homeFragment = (com.lantaza.yizhanshijianjidashi.ui.HomeFragment) target;
                android.widget.TextView gradientText = (android.widget.TextView) argument;
                // A null binding means the fragment's views are gone, so the text is left alone.
                if (homeFragment.binding == null) {
                    return;
                }
                int width = gradientText.getWidth();
                int height = gradientText.getHeight();
                // Before layout the size is zero and no shader is set. Otherwise the gradient runs
                // diagonally from the top-left to the bottom-right corner across three colors at
                // stops 0, 0.48 and 1, clamped at the ends, and invalidate redraws the text with
                // it.
                if (width > 0 && height > 0) {
                    gradientText.getPaint().setShader(new android.graphics.LinearGradient(0.0f, 0.0f, width, height, new int[]{-30116, -41846, -7709441}, new float[]{0.0f, 0.48f, 1.0f}, android.graphics.Shader.TileMode.CLAMP));
                    gradientText.invalidate();
                    return;
                }
                return;
            case 18:
                // Passes the activity and the string straight to d_2.D.
                com.bumptech.glide.d_2.D((android.app.Activity) target, (java.lang.String) argument);
                return;
            case 19:
                // The loader callback must be a RewardCallback instance or this cast throws. The
                // track list is handed to case 13 on the activity's UI thread.
                com.lantaza.yizhanshijianjidashi.RewardCallback loadedCallback = (com.lantaza.yizhanshijianjidashi.RewardCallback) ((export.ArticleLoaderCallback) target);
                loadedCallback.getClass();
                loadedCallback.activity.runOnUiThread(new androidx.camera.core.impl.utils.ArgumentTaskDispatcher(13, loadedCallback, (java.util.List) argument));
                return;
            case 20:
                export.ArticleLoaderCallback failureCallback = (export.ArticleLoaderCallback) target;
                ((java.lang.Exception) argument).getMessage();
                com.lantaza.yizhanshijianjidashi.RewardCallback errorCallback = (com.lantaza.yizhanshijianjidashi.RewardCallback) failureCallback;
                errorCallback.getClass();
                // Whatever the exception, the UI-thread work is a TaskDispatcher with id 11 for
                // the same callback.
                errorCallback.activity.runOnUiThread(new androidx.camera.core.impl.TaskDispatcher(11, errorCallback));
                return;
            case 21:
                export.ArticleLoaderCallback ioFailureCallback = (export.ArticleLoaderCallback) target;
                ((java.io.IOException) argument).getMessage();
                com.lantaza.yizhanshijianjidashi.RewardCallback ioErrorCallback = (com.lantaza.yizhanshijianjidashi.RewardCallback) ioFailureCallback;
                ioErrorCallback.getClass();
                // IO failures take the same path as case 20 and post the same TaskDispatcher with
                // id 11.
                ioErrorCallback.activity.runOnUiThread(new androidx.camera.core.impl.TaskDispatcher(11, ioErrorCallback));
                return;
            case 22:
                com.lantaza.yizhanshijianjidashi.widget.CropBoxView boxView = (com.lantaza.yizhanshijianjidashi.widget.CropBoxView) target;
                java.lang.String option = (java.lang.String) argument;
                int viewWidth = boxView.getWidth();
                int viewHeight = boxView.getHeight();
                // A zero width or height would divide by zero in the fractions below, so the box
                // is left unchanged until it has a size.
                if (!(viewWidth == 0 || viewHeight == 0)) {
                    option.getClass();
                    float aspect;
                    // Known ratio labels map to width-over-height values, and "居中放大" uses a
                    // square. Every other label, including "自由", passes aspect 0 to the view.
                    switch (option) {
                        case "16:9":
                            aspect = 1.7777778f;
                            break;
                        case "9:16":
                            aspect = 0.5625f;
                            break;
                        case "4:3":
                            aspect = 1.3333334f;
                            break;
                        case "1:1":
                            aspect = 1.0f;
                            break;
                        case "居中放大":
                            aspect = 1.0f;
                            break;
                        default:
                            aspect = 0.0f;
                            break;
                    }
                    boxView.setAspect(aspect);
                    boxView.setFree("自由".equals(option));
                    if ("自由".equals(option)) {
                        // The free option puts the box at fixed fractions, inset 8 percent on
                        // every side.
                        boxView.setBox(0.08f, 0.08f, 0.92f, 0.92f);
                    } else {
                        // The box fits the largest rectangle of the aspect that fits in the view,
                        // scaled by 0.6 for "居中放大" and 0.84 otherwise, then centred, and is stored
                        // as fractions of the view size. For a 1000x800 view with "16:9", the
                        // width is 0.84 times min(1000, 1422.2), which is 840, and the height is
                        // 472.5. That gives left 0.08, top 0.2046875, right 0.92 and bottom
                        // 0.7953125.
                        float boxScale = "居中放大".equals(option) ? 0.6f : 0.84f;
                        // Labels that mapped to aspect 0 are laid out as squares here.
                        float safeAspect = aspect > 0.0f ? aspect : 1.0f;
                        float cropWidth = boxScale * java.lang.Math.min(viewWidth, viewHeight * safeAspect);
                        float cropHeight = cropWidth / safeAspect;
                        float left = ((viewWidth - cropWidth) / 2.0f) / viewWidth;
                        float top = ((viewHeight - cropHeight) / 2.0f) / viewHeight;
                        boxView.setBox(left, top, (cropWidth / viewWidth) + left, (cropHeight / viewHeight) + top);
                    }
                }
                return;
            case 23:
                return;
            case 24:
                return;
            case 25:
                return;
            case 26:
                return;
            case 27:
                return;
            case 28:
                return;
            default:
                return;
        }
    }

    /**
     * Takes the argument first and a Runnable target last, which matches case 11, where b is an
     * optional follow-up runnable.
     */
    public ArgumentTaskDispatcher(java.lang.Object argument, java.lang.Runnable target, int id) {
        this.a = id;
        this.c = argument;
        this.b = target;
    }
}
