package com.lantaza.yizhanshijianjidashi.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import openid.OpenIdProxy;
import openid.OpenIdService;

/** OUID 调用入参（包名 / 签名 SHA1 / binder），也用作项目更新参数。 */
public final class OuidRequest {
    /** 项目更新：是否加水印。 */
    public Object watermark;
    /** OpenID 服务的 binder 代理；项目更新时为片段列表。 */
    public Object binder;
    /** 项目更新：是否含 BGM。 */
    public Object hasBgm;

    /** 包名；项目更新时为项目名。 */
    public String packageName;
    /** 签名 SHA1；项目更新时为画面比例。 */
    public String signatureDigest;

    /** 通过 OpenID 服务获取 OUID，结果为空时返回空串。 */
    public final String fetchOuid(Context context) throws RemoteException {
        // A missing package name defaults to this app's own. The resolved value stays in the field
        // for later calls.
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        if (TextUtils.isEmpty(signatureDigest)) {
            // If the package has no signature or the lookup fails, this stays null and null is
            // written to the parcel.
            signatureDigest = sha1(resolveSignatureBytes(context, packageName));
        }
        // binder must hold an OpenIdProxy here; any other object fails with ClassCastException.
        OpenIdService service = (OpenIdService) binder;
        OpenIdProxy proxy = (OpenIdProxy) service;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String ouid;
        try {
            // The write order is the wire contract: token, package, digest, then the literal
            // "OUID", sent as transaction 1. Reordering breaks the call.
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageName);
            data.writeString(signatureDigest);
            data.writeString("OUID");
            proxy.remote.transact(1, data, reply, 0);
            // This rethrows an exception reported by the remote side before the result is read.
            reply.readException();
            ouid = reply.readString();
        } finally {
            // Both parcels go back to the pool even when transact throws.
            reply.recycle();
            data.recycle();
        }
        return TextUtils.isEmpty(ouid) ? "" : ouid;
    }

    @SuppressWarnings("deprecation")
    private static byte[] resolveSignatureBytes(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures != null && signatures.length > 0) {
                return signatures[0].toByteArray();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String sha1(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            if (digest == null) {
                return null;
            }
            byte[] hash = digest.digest(data);
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // ORing with 0x100 forces three hex digits, so substring keeps exactly two. For
                // example, 0x0A becomes "10a", and "0a" is kept.
                hex.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
