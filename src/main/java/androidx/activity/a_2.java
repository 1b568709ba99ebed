/*
 * Static helpers that build strings, camera surface combinations, a shared counter map, a
 * solid-colour drawable and a linear remap. The string helpers fall into three groups: those that
 * build a fresh result from a prefix, those that append to a caller-owned StringBuilder and return
 * its whole text, and those that return the builder so the caller can keep appending. The surface
 * helpers add configurations to a SurfaceCombination the caller supplies, and c also returns a
 * fresh one.
 */
package androidx.activity;

import android.graphics.drawable.GradientDrawable;

import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class a_2 {

    /**
     * Each call makes a new, empty map whose individual get and put calls are synchronized.
     * Iterating over it still needs a synchronized block on the returned map.
     */
    public static Map A() {
        Map<String, Integer> requestCounts = new HashMap<>();
        Map<String, Integer> syncRequestCounts = Collections.synchronizedMap(requestCounts);
        return syncRequestCounts;
    }

    /**
     * Adds the two configurations in argument order: first (type, size), then (type1, size1).
     */
    public static void B(SurfaceConfig.ConfigType type, SurfaceConfig.ConfigSize size, SurfaceCombination combination, SurfaceConfig.ConfigType type1, SurfaceConfig.ConfigSize size1) {
        SurfaceConfig surfaceConfig1 = SurfaceConfig.create(type, size);
        combination.addSurfaceConfig(surfaceConfig1);
        SurfaceConfig surfaceConfig2 = SurfaceConfig.create(type1, size1);
        combination.addSurfaceConfig(surfaceConfig2);
    }

    /**
     * Plain concatenation turns a null argument into the text null instead of throwing, unlike the
     * StringBuilder(String) helpers below.
     */
    public static String C(String str1, String str2) {
        return str1 + str2;
    }

    public static String D(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }

    /**
     * Shifts x by x1, scales by x2 and offsets by y1. For example, x = 5, x1 = 2, x2 = 3, y1 = 1
     * gives (5 - 2) * 3 + 1 = 10.
     */
    public static float a(float x, float x1, float x2, float y1) {
        return (x - x1) * x2 + y1;
    }

    public static GradientDrawable b(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        return drawable;
    }

    /**
     * The config goes into combination, but combination1 is what gets added to list, and the
     * returned combination is new and empty.
     */
    public static SurfaceCombination c(SurfaceConfig.ConfigType type, SurfaceConfig.ConfigSize size, SurfaceCombination combination, ArrayList list, SurfaceCombination combination1) {
        SurfaceConfig surfaceConfig = SurfaceConfig.create(type, size);
        combination.addSurfaceConfig(surfaceConfig);
        list.add(combination1);
        SurfaceCombination newSurfaceCombination = new SurfaceCombination();
        return newSurfaceCombination;
    }

    /**
     * Counts back from the end: offset 1 returns the last element and offset 2 the one before it.
     * Offset 0, or an offset larger than the list size, makes get throw IndexOutOfBoundsException.
     */
    public static Object d(List list, int offset) {
        int index = list.size() - offset;
        Object item = list.get(index);
        return item;
    }

    /**
     * new StringBuilder(str) throws NullPointerException when str is null. For example, e("n=", 5)
     * returns "n=5".
     */
    public static String e(String str, int i) {
        return new StringBuilder(str).append(i).toString();
    }

    public static String f(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static String g(String str1, int i1, String str2, int i2) {
        return new StringBuilder(str1).append(i1).append(str2).append(i2).toString();
    }

    public static String h(String str, long l) {
        return new StringBuilder(str).append(l).toString();
    }

    public static String i(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String j(String prefix, File file) {
        return new StringBuilder(prefix).append(file).toString();
    }

    public static String k(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    public static String l(String prefix, String s1, String s2) {
        return new StringBuilder(prefix).append(s1).append(s2).toString();
    }

    /**
     * Appends to the caller's builder, so the returned text includes whatever sb already held.
     * With sb holding "a", i = 3 and c = ';', the result is "a3;", and sb keeps that content.
     */
    public static String m(StringBuilder sb, int i, char c) {
        StringBuilder appendedInt = sb.append(i);
        StringBuilder appendedChar = appendedInt.append(c);
        String string = sb.toString();
        return string;
    }

    public static String n(StringBuilder sb, int i, String s) {
        StringBuilder sb2 = sb.append(i);
        StringBuilder sb3 = sb2.append(s);
        return sb.toString();
    }

    public static String o(StringBuilder sb, long l, String s) {
        StringBuilder appendedLong = sb.append(l);
        StringBuilder appendedString = appendedLong.append(s);
        String result = sb.toString();
        return result;
    }

    public static String p(StringBuilder sb, String str, char ch) {
        StringBuilder withStr = sb.append(str);
        StringBuilder withChar = withStr.append(ch);
        String result = sb.toString();
        return result;
    }

    public static String q(StringBuilder sb, String s1, String s2) {
        StringBuilder sb2 = sb.append(s1);
        StringBuilder sb3 = sb2.append(s2);
        return sb.toString();
    }

    public static String r(StringBuilder sb, String s1, String s2, String s3) {
        StringBuilder step1 = sb.append(s1);
        StringBuilder step2 = step1.append(s2);
        StringBuilder step3 = step2.append(s3);
        String result = step3.toString();
        return result;
    }

    /**
     * A Throwable without a message returns null from getMessage, and append writes that as the
     * text null.
     */
    public static String s(Throwable t, StringBuilder sb) {
        String message = t.getMessage();
        StringBuilder appended = sb.append(message);
        return sb.toString();
    }

    /**
     * Appending to an empty builder turns a null initial into the text null, where the constructor
     * form used by u would throw.
     */
    public static StringBuilder t(String initial) {
        StringBuilder sb = new StringBuilder();
        StringBuilder result = sb.append(initial);
        return result;
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending; u("w=", 4, "px")
     * holds "w=4px".
     */
    public static StringBuilder u(String str, int i, String str2) {
        StringBuilder sb = new StringBuilder(str);
        StringBuilder sbWithInt = sb.append(i);
        StringBuilder sbWithStr = sbWithInt.append(str2);
        return sb;
    }

    public static StringBuilder v(String str1, int i1, String str2, int i2, String str3) {
        StringBuilder sb = new StringBuilder(str1);
        StringBuilder sb1 = sb.append(i1);
        StringBuilder sb2 = sb1.append(str2);
        StringBuilder sb3 = sb2.append(i2);
        StringBuilder sb4 = sb3.append(str3);
        return sb;
    }

    public static StringBuilder w(String prefix, long value, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        StringBuilder sbWithLong = sb.append(value);
        StringBuilder sbWithSuffix = sbWithLong.append(suffix);
        return sb;
    }

    public static StringBuilder x(String s1, String s2) {
        StringBuilder appended1 = new StringBuilder().append(s1);
        StringBuilder appended2 = appended1.append(s2);
        return appended2;
    }

    public static StringBuilder y(String base, String mid, String end) {
        StringBuilder sb = new StringBuilder(base);
        StringBuilder withMid = sb.append(mid);
        StringBuilder withEnd = withMid.append(end);
        return sb;
    }

    public static StringBuilder z(String initial, String string2, String format1, String format2, String format3) {
        StringBuilder sb = new StringBuilder(initial);
        StringBuilder sb1 = sb.append(string2);
        StringBuilder sb2 = sb1.append(format1);
        StringBuilder sb3 = sb2.append(format2);
        StringBuilder sb4 = sb3.append(format3);
        return sb;
    }

}
