/*
 * Collects static helpers for the app. It builds styled views in code (buttons, an in-window toast
 * bubble, a confirm dialog and a bottom-sheet picker) and loads and shows one full-screen video ad
 * held in a shared field. It also builds a JSON result Intent, hashes and AES-encrypts strings,
 * and supplies small Kotlin runtime helpers for casts, arity checks, coroutine context elements
 * and closing resources. For ads, loadFullInterstitial either shows an ad that is already ready or
 * starts a load guarded by secondFullInterstitialLoading, and showSecondFullInterstitial reads
 * fullScreenVideoAd. Nothing in this object clears that flag or assigns that field, so both are
 * left to other code, such as the callback passed to the load.
 */
package com.bumptech.glide

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.lantaza.yizhanshijianjidashi.DialogClickListener
import com.lantaza.yizhanshijianjidashi.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.xiaozhou.gremorelib.AdManager
import com.xiaozhou.gremorelib.IShowListener
import com.xiaozhou.gremorelib.fk.manager.FkManager
import com.xiaozhou.gremorelib.outmanager.StepProcessor

import ad.FullScreenRewardCallback
import ad.VideoAdCallback
import app.dialog.BooleanCallback
import app.dialog.ChoiceClickListener
import app.dialog.DismissSheetListener
import app.dialog.MediaTypeListener
import app.dialog.OptionItem
import app.dialog.TextEffectRunnable
import ui.StatusBarHelper

import java.io.Closeable
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.spec.AlgorithmParameterSpec
import java.util.ArrayList
import java.util.Base64
import java.util.Collections
import java.util.LinkedHashSet
import java.util.function.Function

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.jvm.internal.markers.KMutableList

import kotlinx.coroutines.x_2

import org.json.JSONException
import org.json.JSONObject

/**
 * All state lives in mutable static fields with no lock around them, so the ad flag and the ad
 * field are read and written without synchronization.
 */
object d_2 {
    /**
     * Gate for logDebug and logError: while false, both return before writeLog builds any text.
     */
    @JvmField
    var logEnabled = false
    /**
     * Read only by logCurrentThread.
     */
    @JvmField
    var loadCanLog = false
    const val ZERO_VALUE = 0
    /**
     * Raised just before a full-screen load starts. While it is true, loadFullInterstitial ends
     * the listener with onForceEnd(false) instead of starting a second load. No method here lowers
     * it again.
     */
    @JvmField
    var secondFullInterstitialLoading = false
    @JvmField
    var rewardLoading = false
    @JvmField
    var flagE = false
    @JvmField
    var lastMessage = ""
    @JvmField
    var rewardVideoAd: TTRewardVideoAd? = null

    /** 全屏视频广告 */
    @JvmField
    var fullScreenVideoAd: TTFullScreenVideoAd? = null

    /**
     * Returns a centered, bold, 15sp label on a rounded GradientDrawable whose radius comes from
     * x_2.k(context, 16f). Primary with danger gets one flat fill. Primary alone gets a
     * three-colour gradient from top-left to bottom-right. Non-primary gets a flat fill with a
     * stroke of width x_2.k(context, 1f). isDanger only matters when isPrimary is true. Size,
     * margins and click handling are left to the caller.
     */
    @JvmStatic
    fun createButton(context: Context, text: String?, isPrimary: Boolean, isDanger: Boolean): TextView {
        val tv = TextView(context)
        tv.text = text
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        tv.typeface = Typeface.DEFAULT_BOLD
        tv.gravity = Gravity.CENTER
        val bg = GradientDrawable()
        val r = x_2.k(context, 16f)
        bg.cornerRadius = r.toFloat()
        if (isPrimary) {
            if (isDanger) {
                bg.setColor(-45699)
            } else {
                bg.orientation = GradientDrawable.Orientation.TL_BR
                bg.colors = intArrayOf(-30116, -41846, -7709441)
            }
            tv.setTextColor(-1)
        } else {
            bg.setColor(-1)
            bg.setStroke(x_2.k(context, 1f), -1910579)
            tv.setTextColor(-9673360)
        }
        tv.background = bg
        return tv
    }

    @JvmStatic
    @JvmName("D")
    fun showToast(activity: Activity, message: String?) {
        // Views may only be touched on the main thread. From any other thread, an
        // ArgumentTaskDispatcher carrying the activity and message is posted to the main looper,
        // and this call returns without touching views.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post(androidx.camera.core.impl.utils.ArgumentTaskDispatcher(18, activity, message))
            return
        }
        // A finishing or destroyed activity is skipped, so no bubble is added to a window that is
        // going away.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return
        }
        val root = activity.getWindow().decorView as ViewGroup
        // At most one bubble exists at a time. A view tagged app_toast from an earlier call is
        // removed first, so rapid calls replace each other instead of stacking.
        val old = root.findViewWithTag<View>("app_toast")
        if (old != null) root.removeView(old)
        val v = TextView(activity)
        v.setTag("app_toast")
        v.text = message
        v.setTextColor(-1)
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        v.gravity = Gravity.CENTER
        val p = d_2.dipToPx(activity, 16f)
        v.setPadding(p, d_2.dipToPx(activity, 10f), p, d_2.dipToPx(activity, 10f))
        v.setBackgroundResource(R.drawable.bg_toast)
        // Long messages wrap within 300dp instead of spanning the screen.
        v.maxWidth = d_2.dipToPx(activity, 300f)
        val lp = FrameLayout.LayoutParams(-2, -2)
        lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        // Places the bubble 12dp below the status bar. For example, a 63 px status bar at density
        // 2.625 gives 63 + 31 = 94 px.
        lp.topMargin = StatusBarHelper.getStatusBarHeight(activity) + d_2.dipToPx(activity, 12f)
        root.addView(v, lp)
        // Starts at 86% scale and fully transparent, so the 220 ms animation grows and fades it in
        // with a slight overshoot.
        v.scaleX = 0.86f
        v.scaleY = 0.86f
        v.alpha = 0f
        v.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(220L).setInterpolator(OvershootInterpolator(1.2f)).start()
        Handler(Looper.getMainLooper()).postDelayed(TextEffectRunnable(v, 1), 2200L)
    }

    /**
     * Converts with the activity's display metrics and truncates toward zero, so 10.9 px becomes
     * 10. dpToPxDensity rounds instead.
     */
    @JvmStatic
    fun dipToPx(activity: Activity, value: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                value,
                activity.getResources().getDisplayMetrics()).toInt()
    }

    /**
     * Adds 0.5 before truncating, which rounds non-negative results to the nearest pixel. For
     * example, 10dp at density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26. For negative
     * input the rule differs: -1dp gives -2.125, which truncates to -2.
     */
    @JvmStatic
    fun dpToPxDensity(context: Context, dp: Float): Int {
        val scale = context.getResources().getDisplayMetrics().density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * Appends one element with a fixed precedence. A transform, when given, always wins, and its
     * result must be a CharSequence or null or the cast throws. Otherwise null and CharSequence
     * values go in directly, so a null appends the text null. A Char is appended as a character,
     * and anything else through toString().
     */
    @JvmStatic
    @Throws(IOException::class)
    fun appendElement(sb: StringBuilder, element: Any?, transform: Function1<Any?, Any?>?) {
        if (transform != null) sb.append(transform.invoke(element) as CharSequence?)
        else if (element == null || element is CharSequence) sb.append(element as CharSequence?)
        else if (element is Char) sb.append(element)
        else sb.append(element.toString())
    }

    /**
     * Builds a rounded card dialog in code: a bold title, a message, and a row with cancel on the
     * left and confirm on the right. Both buttons use ChoiceClickListener with the same dialog and
     * listener, told apart by 0 for cancel and 1 for confirm. No cancel or dismiss listener is set
     * here, so closing by back press or an outside tap does not pass through ChoiceClickListener.
     */
    @JvmStatic
    fun showConfirmDialog(context: Context,
        title: String?,
        message: String?,
        confirmText: String?,
        danger: Boolean,
        listener: BooleanCallback?) {
        val dialog = Dialog(context, R.style.AppDialog)
        val pad = x_2.k(context, 24f)
        val smallPad = x_2.k(context, 8f)
        val topPad = x_2.k(context, 20f)
        val btnGap = x_2.k(context, 12f)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        val cardBg = androidx.activity.a_2.b(-1)
        cardBg.cornerRadius = x_2.k(context, 24f).toFloat()
        content.setBackground(cardBg)
        content.setPadding(pad, pad, pad, pad)

        val t = TextView(context)
        t.text = title
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        t.typeface = Typeface.DEFAULT_BOLD
        t.setTextColor(-14278613)
        t.gravity = Gravity.CENTER
        content.addView(t, LinearLayout.LayoutParams(-1, -2))

        val m = TextView(context)
        m.text = message
        m.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        m.setTextColor(-9673360)
        m.gravity = Gravity.CENTER
        m.setLineSpacing(x_2.k(context, 4f).toFloat(), 1f)
        val mp = LinearLayout.LayoutParams(-1, -2)
        mp.topMargin = smallPad
        content.addView(m, mp)

        val buttons = LinearLayout(context)
        buttons.orientation = LinearLayout.HORIZONTAL
        val bl = LinearLayout.LayoutParams(-1, -2)
        bl.topMargin = topPad
        content.addView(buttons, bl)

        val cancel = d_2.createButton(context, "取消", false, false)
        // Width 0 with weight 1 on both buttons splits the row evenly. The cancel button's right
        // margin forms the gap between them.
        val cp = LinearLayout.LayoutParams(0, x_2.k(context, 48f), 1f)
        cp.rightMargin = btnGap
        buttons.addView(cancel, cp)
        cancel.setOnClickListener(ChoiceClickListener(dialog, listener, 0))

        val ok = d_2.createButton(context, confirmText, true, danger)
        val okp = LinearLayout.LayoutParams(0, x_2.k(context, 48f), 1f)
        buttons.addView(ok, okp)
        ok.setOnClickListener(ChoiceClickListener(dialog, listener, 1))

        dialog.setContentView(content)
        // Back press and outside taps close the dialog without either button being pressed.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val w = dialog.getWindow()
        if (w != null) {
            // A transparent window background lets the card's own rounded background show instead
            // of the default dialog frame.
            w.setBackgroundDrawable(ColorDrawable(0))
            // The window takes 78% of the screen width, capped by x_2.k(context, 300f). For
            // example, a 1080 px screen gives 842 px before the cap. The -2 keeps the height
            // wrapped to content.
            val width = (context.getResources().getDisplayMetrics().widthPixels * 0.78).toInt()
            w.setLayout(Math.min(width, x_2.k(context, 300f)), -2)
            w.setWindowAnimations(R.style.DialogAnimPop)
        }
        dialog.show()
    }

    /**
     * Shows a Material bottom sheet with a handle bar, a header holding the title and a close
     * icon, and a scrolling column with one row per option in list order. Rows are matched to
     * selectedValue with equals, so several options sharing that value are all marked. A marked
     * row gets a different fill and title colour plus a 已选 label. A click on any row goes to
     * DialogClickListener with the dialog, the listener, that row's item and 2.
     */
    @JvmStatic
    fun showBottomSheetList(context: Context,
                            title: String?,
                            options: ArrayList<OptionItem>,
                            selectedValue: String?,
                            listener: MediaTypeListener?) {
        val dialog = BottomSheetDialog(context)
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundResource(R.drawable.bg_sheet)
        root.setPadding(0, x_2.k(context, 8f), 0, x_2.k(context, 24f))

        val handle = View(context)
        val handleBg = androidx.activity.a_2.b(-1910579)
        handleBg.cornerRadius = x_2.k(context, 999f).toFloat()
        handle.setBackground(handleBg)
        val handleLp = LinearLayout.LayoutParams(x_2.k(context, 40f),
            x_2.k(context, 6f))
        handleLp.gravity = Gravity.CENTER_HORIZONTAL
        handleLp.topMargin = x_2.k(context, 4f)
        root.addView(handle, handleLp)

        val header = LinearLayout(context)
        header.orientation = LinearLayout.HORIZONTAL
        header.gravity = Gravity.CENTER_VERTICAL
        val headerPad = x_2.k(context, 24f)
        header.setPadding(headerPad,
            x_2.k(context, 12f), headerPad,
            x_2.k(context, 12f))
        val t = TextView(context)
        t.text = title
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        t.typeface = Typeface.DEFAULT_BOLD
        t.setTextColor(-14278613)
        header.addView(t, LinearLayout.LayoutParams(0, -2, 1f))
        val close = ImageView(context)
        close.setImageResource(R.drawable.ic_close)
        close.setColorFilter(-5988949)
        val sz = x_2.k(context, 20f)
        header.addView(close, LinearLayout.LayoutParams(sz, sz))
        // The close icon gets its own DismissSheetListener with mode 1, separate from the row
        // clicks.
        close.setOnClickListener(DismissSheetListener(dialog, 1))
        root.addView(header, LinearLayout.LayoutParams(-1, -2))

        val scroll = ScrollView(context)
        // fillViewport stretches the list to the scroll view's height when there are few options.
        scroll.setFillViewport(true)
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        val listPad = x_2.k(context, 16f)
        list.setPadding(listPad, 0, listPad, 0)
        scroll.addView(list)
        root.addView(scroll, LinearLayout.LayoutParams(-1, -2))

        for (item in options) {
            val selected = item.value == selectedValue
            val rowBg = GradientDrawable()
            rowBg.setColor(if (selected) -6950 else -264206)
            rowBg.cornerRadius = x_2.k(context, 16f).toFloat()
            val row = LinearLayout(context)
            row.orientation = LinearLayout.HORIZONTAL
            row.gravity = Gravity.CENTER_VERTICAL
            val rowPad = x_2.k(context, 16f)
            row.setPadding(rowPad, x_2.k(context, 14f), rowPad,
                x_2.k(context, 14f))
            row.setBackground(rowBg)

            val textCol = LinearLayout(context)
            textCol.orientation = LinearLayout.VERTICAL
            val primary = TextView(context)
            primary.text = item.title
            primary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            primary.typeface = Typeface.DEFAULT_BOLD
            primary.setTextColor(if (selected) -38331 else -14278613)
            textCol.addView(primary)
            val subtitle = item.subtitle
            // A subtitle line is added only when subtitle is non-null. An empty string still adds
            // an empty line and its 2dp gap.
            if (subtitle != null) {
                val secondary = TextView(context)
                secondary.text = subtitle
                secondary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                secondary.setTextColor(-5988949)
                val sl = LinearLayout.LayoutParams(-2, -2)
                sl.topMargin = x_2.k(context, 2f)
                textCol.addView(secondary, sl)
            }
            row.addView(textCol, LinearLayout.LayoutParams(0, -2, 1f))

            if (selected) {
                val state = TextView(context)
                state.text = "已选"
                state.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                state.typeface = Typeface.DEFAULT_BOLD
                state.setTextColor(-38331)
                row.addView(state)
            }

            val rowLp = LinearLayout.LayoutParams(-1, -2)
            rowLp.bottomMargin = x_2.k(context, 8f)
            list.addView(row, rowLp)
            // Each row's listener captures its own item, so the row itself does not need to be
            // read back on click.
            row.setOnClickListener(DialogClickListener(dialog, listener, item, 2))
        }

        dialog.setContentView(root)
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Works through its cases in order: no activity, then ads switched off by
     * AdManager.isNormalIntAdOpen(), then an ad already ready (shown at once), then a load already
     * in flight. Each case that neither shows nor loads calls onForceEnd(false) at once. Otherwise
     * it starts an asynchronous load, and from then on the listener is handed to
     * FullScreenRewardCallback with mode 0.
     */
    @JvmStatic
    fun loadFullInterstitial(activity: Activity?, listener: IShowListener) {
        if (activity == null) {
            listener.onForceEnd(false)
            return
        }
        if (!AdManager.isNormalIntAdOpen()) {
            listener.onForceEnd(false)
            return
        }
        // Readiness is checked before the loading flag, so a ready ad is shown even while another
        // load is marked in flight.
        if (isFullScreenReady) {
            showSecondFullInterstitial(activity, listener)
            return
        }
        if (secondFullInterstitialLoading) {
            listener.onForceEnd(false)
            return
        }
        val builder = AdSlot.Builder()
        val curConfigForId = FkManager.getCurConfigForId()
        // The remote config's adInfo.intCodeId2 is used only when the config, its adInfo and a
        // non-empty id all exist. Any gap in that chain falls back to StepProcessor.getIntId2()
        // instead of throwing.
        val codeId =
            if (curConfigForId != null && curConfigForId.adInfo != null && !TextUtils.isEmpty(
                    curConfigForId.adInfo.intCodeId2)
            ) curConfigForId.adInfo.intCodeId2
            else StepProcessor.getIntId2()
        val adSlot = builder.setCodeId(codeId)
            .setOrientation(1)
            .setMediationAdSlot(MediationAdSlot.Builder()
                .setMuted(true)
                .setVolume(0.1f)
                .setBidNotify(true)
                .build())
            .build()
        val mTTAdNative = AdManager.get().createAdNative(activity)
        // The flag is raised only after createAdNative returns. If that call throws, the flag
        // stays false and a later call can try again.
        secondFullInterstitialLoading = true
        mTTAdNative.loadFullScreenVideoAd(adSlot, FullScreenRewardCallback(activity, listener, 0))
    }

    /**
     * Shows the stored fullScreenVideoAd. It ends the listener with onForceEnd(false) when ads are
     * off, the activity is null, no ad is stored, or isFullScreenReady is false. The last three
     * cases also pass this tag to x_2.c. On success, VideoAdCallback with mode 1 is attached
     * before the show call, so events raised during the show reach the listener. The stored ad is
     * not cleared, so a later isFullScreenReady check decides whether it can be shown again.
     */
    @JvmStatic
    fun showSecondFullInterstitial(activity: Activity?, listener: IShowListener?) {
        if (!AdManager.isNormalIntAdOpen()) {
            listener?.onForceEnd(false)
            return
        }
        var tTFullScreenVideoAd: TTFullScreenVideoAd? = null
        // A null activity leaves the local null, which sends it down the no-ad branch below.
        if (activity != null) {
            tTFullScreenVideoAd = fullScreenVideoAd
        }
        if (tTFullScreenVideoAd == null) {
            listener?.onForceEnd(false)
            x_2.c("SecondFullInterstitialShower")
            return
        }
        if (!isFullScreenReady) {
            listener?.onForceEnd(false)
            x_2.c("SecondFullInterstitialShower")
            return
        }
        // The !! operators rely on the null check above, with no other writer changing the field
        // in between.
        fullScreenVideoAd!!.setFullScreenVideoAdInteractionListener(VideoAdCallback(listener, 1))
        fullScreenVideoAd!!.showFullScreenVideoAd(activity)
    }

    /**
     * True only when an ad is stored, the ad returns a mediation manager, and that manager reports
     * isReady(). The field is read up to three times while this is evaluated.
     */
    @JvmStatic
    val isFullScreenReady: Boolean
        get() = fullScreenVideoAd != null && fullScreenVideoAd!!.getMediationManager() != null && fullScreenVideoAd!!.getMediationManager()
            .isReady()

    @JvmStatic
    fun logCurrentThread() {
        if (loadCanLog) {
            val name = Thread.currentThread().name
        }
    }


    @JvmStatic
    fun buildCancelResult(): Intent {
        // Produces the JSON {"code":-201}. The empty message is left out by buildResult.
        return buildResult(-201, "")
    }

    @JvmStatic
    fun buildResult(code: Int, msg: String?): Intent {
        val intent = Intent()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("code", code)
            if (!TextUtils.isEmpty(msg)) {
                jsonObject.put("msg", msg)
            }
        } catch (e: JSONException) {
            logThrowable(e)
        }
        intent.putExtra("extra_oauth_result_json", jsonObject.toString())
        return intent
    }

    @JvmStatic
    fun md5Hex(input: String?): String? {
        if (input == null || input.isEmpty()) return null
        return try {
            val digest = MessageDigest.getInstance("MD5")
            val bytes = digest.digest(input.toByteArray(StandardCharsets.UTF_8))
            val sb = StringBuilder()
            for (b in bytes) {
                val hex = Integer.toHexString(b.toInt() and 0xFF)
                if (hex.length == 1) sb.append('0')
                sb.append(hex)
            }
            sb.toString()
        } catch (e: Exception) {
            e.message
            x_2.c("TokenCipherUtil")
            null
        }
    }

    @JvmStatic
    fun aesEncrypt(plainText: String?, salt: String?): String? {
        if (plainText == null || plainText.isEmpty() || salt == null || salt.isEmpty()) return plainText
        return try {
            // === 密钥派生 ===
            val md5Hex = md5Hex(salt)
            val keyBytes: ByteArray
            // A non-null result from md5Hex always has 32 characters, so this fallback runs only
            // when hashing failed.
            if (md5Hex != null && md5Hex.length >= 32) {
                keyBytes = md5Hex.substring(0, 16).toByteArray(StandardCharsets.UTF_8)
            } else {
                keyBytes = ByteArray(16)
                val saltBytes = salt.toByteArray(StandardCharsets.UTF_8)
                // Fallback key: the salt bytes copied into 16 bytes. For example, "abc" fills 3
                // bytes and leaves 13 zeros, while salts longer than 16 bytes are cut.
                System.arraycopy(saltBytes, 0, keyBytes, 0, Math.min(saltBytes.size, 16))
            }

            // === IV 派生 ===
            val ivMd5Hex = md5Hex(salt)
            val ivBytes: ByteArray
            if (ivMd5Hex != null && ivMd5Hex.length >= 32) {
                ivBytes = ivMd5Hex.substring(16, 32).toByteArray(StandardCharsets.UTF_8)
            } else {
                ivBytes = ByteArray(16)
            }

            // === AES 加密 ===
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val secretKey: SecretKey = SecretKeySpec(keyBytes, "AES")
            val ivParams: AlgorithmParameterSpec = IvParameterSpec(ivBytes)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParams)
            // PKCS5 pads up to the next multiple of 16 bytes. For example, 5 bytes of text encrypt
            // to 16 bytes (24 Base64 characters), and exactly 16 bytes encrypt to 32 bytes (44
            // characters).
            val encrypted = cipher.doFinal(plainText.toByteArray(StandardCharsets.UTF_8))
            Base64.getEncoder().encodeToString(encrypted)
        } catch (e: Exception) {
            e.message
            x_2.c("TokenCipherUtil")
            plainText
        }
    }

    @JvmStatic
    fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
        return if (element.key == key) EmptyCoroutineContext else element
    }

    @JvmStatic
    fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
        return if (element.key != key) null else element
    }

    @JvmStatic
    fun setOfElements(vararg elements: Any?): Set<Any?> {
        var result: Set<Any?> = emptySet()
        if (elements.size > 0) {
            if (elements.size != 0) {
                if (elements.size != 1) {
                    val set = LinkedHashSet<Any?>(c.hashCapacity(elements.size))
                    for (element in elements) {
                        set.add(element)
                    }
                    result = set
                } else {
                    result = Collections.singleton(elements[0])
                }
            }
        }
        return result
    }

    @JvmStatic
    fun throwClassCast(value: Any?, className: String): Nothing {
        val message = androidx.activity.a_2.D(if (value == null) "null" else value.javaClass.name, " cannot be cast to ", className)
        val e = ClassCastException(message)
        c.trimStackTraceTo(d_2::class.java.name, e)
        throw e
    }




    @JvmStatic
    fun logThrowable(e: Throwable?) {
        logError(e)
    }

    @JvmStatic
    fun logDebug(vararg args: Any?) {
        if (!logEnabled) {
            return
        }
        writeLog(args)
    }

    @JvmStatic
    fun logError(vararg args: Any?) {
        if (!logEnabled) {
            return
        }
        writeLog(args)
    }

    /** Joins the non-null arguments with "|"; the line is built but not written anywhere. */
    @JvmStatic
    fun writeLog(args: Array<out Any?>) {
        try {
            if (args.size == 0) {
                return
            }
            val buffer = StringBuffer()
            val length = args.size
            for (i in 0 until length) {
                val arg = args[i]
                if (arg != null) {
                    // The separator goes before every non-null argument except index 0. A null
                    // first argument therefore leaves a leading bar: (null, "a") gives "|a".
                    if (i != 0) {
                        buffer.append("|")
                    }
                    try {
                        // A Throwable contributes its full stack trace text instead of only its
                        // message.
                        if (arg is Throwable) {
                            buffer.append(Log.getStackTraceString(arg))
                        } else {
                            buffer.append(arg.toString())
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            return
        } catch (e: Throwable) {
            e.toString()
            return
        }
    }

    @JvmStatic
    fun asMutableList(value: Any?): List<Any?> {
        if (value is KMappedMarker && value !is KMutableList) {
            throwClassCast(value, "kotlin.collections.MutableList")
        }
        try {
            @Suppress("UNCHECKED_CAST")
            return value as List<Any?>
        } catch (e: ClassCastException) {
            c.trimStackTraceTo(d_2::class.java.name, e)
            throw e
        }
    }

    @JvmStatic
    fun checkIsFunction2(value: Any?) {
        if (value != null && !isFunctionOfArity(2, value)) {
            throwClassCast(value, "kotlin.jvm.functions.Function2")
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        if (closeable != null) {
            if (cause == null) {
                closeable.close()
            } else {
                try {
                    closeable.close()
                } catch (e: Throwable) {
                    x_2.addSuppressed(cause, e)
                }
            }
        }
    }



    @JvmStatic
    fun isFunctionOfArity(arity: Int, value: Any?): Boolean {
        return value is kotlin.Function<*> && (when (value) {
            is FunctionBase<*> -> value.arity
            is Function0<*> -> 0
            is Function1<*, *> -> 1
            is Function2<*, *, *> -> 2
            is Function3<*, *, *, *> -> 3
            is Function4<*, *, *, *, *> -> 4
            is Function5<*, *, *, *, *, *> -> 5
            is Function6<*, *, *, *, *, *, *> -> 6
            is Function7<*, *, *, *, *, *, *, *> -> 7
            is Function8<*, *, *, *, *, *, *, *, *> -> 8
            is Function9<*, *, *, *, *, *, *, *, *, *> -> 9
            is Function10<*, *, *, *, *, *, *, *, *, *, *> -> 10
            is Function11<*, *, *, *, *, *, *, *, *, *, *, *> -> 11
            is Function12<*, *, *, *, *, *, *, *, *, *, *, *, *> -> 12
            is Function13<*, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 13
            is Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 14
            is Function15<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 15
            is Function16<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 16
            is Function17<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 17
            is Function18<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 18
            is Function19<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 19
            is Function20<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 20
            is Function21<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 21
            is Function22<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 22
            else -> -1
        }) == arity
    }

    @JvmStatic
    fun isMediaContentUri(uri: Uri?): Boolean {
        return uri != null && "content" == uri.scheme && "media" == uri.authority
    }
}
