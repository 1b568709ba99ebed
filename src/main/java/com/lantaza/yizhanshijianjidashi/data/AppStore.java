package com.lantaza.yizhanshijianjidashi.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lantaza.yizhanshijianjidashi.data.model.CollectItem;
import com.lantaza.yizhanshijianjidashi.data.model.Complaint;
import com.lantaza.yizhanshijianjidashi.data.model.Permissions;
import com.lantaza.yizhanshijianjidashi.data.model.Project;
import com.lantaza.yizhanshijianjidashi.data.model.Work;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 本地持久化数据的统一封装：项目、作品、权限、收集信息、反馈。
 * 数据存于 SharedPreferences，并由单例在内存中持有一份。
 */
public final class AppStore {

    private static final String PREF_NAME = "yzsjjds_store";
    /**
     * Changing this key or PREF_NAME orphans existing saved data; load then starts from defaults.
     */
    private static final String KEY_STORE = "yzsjjds_store_v1";
    public static volatile AppStore instance;
    public final SharedPreferences prefs;
    public final Gson gson = new Gson();
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();

    public List<Project> projects = new ArrayList<>();
    public List<Work> works = new ArrayList<>();
    public Permissions permissions = new Permissions();
    public ArrayList<CollectItem> collected = new ArrayList<>();
    public List<Complaint> complaints = new ArrayList<>();

    /**
     * Double-checked locking on the volatile field gives at most one instance per process. Only
     * the application context of the first caller's context is kept.
     */
    public static AppStore getInstance(Context context) {
        if (instance == null) {
            synchronized (AppStore.class) {
                if (instance == null) {
                    instance = new AppStore(context);
                }
            }
        }
        return instance;
    }

    public AppStore(Context context) {
        prefs = context.getApplicationContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        load();
    }

    /** 从存储读取全部数据（无数据时使用默认值）。 */
    private synchronized void load() {
        try {
            String json = prefs.getString(KEY_STORE, null);
            if (TextUtils.isEmpty(json)) {
                collected = defaultCollectItems();
                return;
            }
            StoreShape shape = gson.fromJson(json, StoreShape.class);
            projects = (shape.projects != null) ? shape.projects : new ArrayList<Project>();
            works = (shape.works != null) ? shape.works : new ArrayList<Work>();
            permissions = (shape.permissions != null) ? shape.permissions : new Permissions();
            complaints = (shape.complaints != null) ? shape.complaints : new ArrayList<Complaint>();
            // 收集条目：以默认列表为准，恢复已保存的次数与取值
            ArrayList<CollectItem> fresh = defaultCollectItems();
            // Saved items whose key is not in the default list are dropped. Defaults with no saved
            // match keep their initial count and value, and a saved null value becomes "".
            for (CollectItem item : fresh) {
                if (shape.collected != null) {
                    for (CollectItem saved : shape.collected) {
                        if (item.key.equals(saved.key)) {
                            item.count = saved.count;
                            item.value = saved.value != null ? saved.value : "";
                            break;
                        }
                    }
                }
            }
            collected = fresh;
        } catch (Exception e) {
            projects = new ArrayList<>();
            works = new ArrayList<>();
            permissions = new Permissions();
            complaints = new ArrayList<>();
            collected = defaultCollectItems();
        }
    }

    /**
     * The whole store is written as one JSON string. apply() updates memory at once and disk
     * asynchronously, so a process kill right after can lose the write.
     */
    public synchronized void save() {
        StoreShape shape = new StoreShape();
        shape.projects = projects;
        shape.works = works;
        shape.permissions = permissions;
        shape.collected = collected;
        shape.complaints = complaints;
        prefs.edit().putString(KEY_STORE, gson.toJson(shape)).apply();
    }

    /** 默认的收集信息列表。 */
    public static ArrayList<CollectItem> defaultCollectItems() {
        ArrayList<CollectItem> list = new ArrayList<>();
        list.add(new CollectItem("oaid", "OAID", "device", "广告归因与推荐", "启动 App 时"));
        list.add(new CollectItem("mac", "MAC地址", "device", "网络连接与安全风控", "连接网络时"));
        list.add(new CollectItem("androidId", "Android_ID", "device", "设备识别与防作弊", "启动 App 时"));
        list.add(new CollectItem("sim", "SIM卡信息", "device", "网络环境识别", "使用网络功能时"));
        list.add(new CollectItem("os", "设备操作系统", "device", "兼容性适配", "启动 App 时"));
        list.add(new CollectItem("osVersion", "系统版本信息", "device", "兼容性适配", "启动 App 时"));
        list.add(new CollectItem("deviceName", "设备名称", "device", "问题排查与统计", "启动 App 时"));
        list.add(new CollectItem("deviceModel", "设备型号", "device", "兼容性适配", "启动 App 时"));
        list.add(new CollectItem("appName", "APP名称", "app", "运行环境统计", "启动 App 时"));
        list.add(new CollectItem("appVersion", "APP版本", "app", "版本兼容与更新", "启动 App 时"));
        list.add(new CollectItem("pkg", "包名", "app", "运行环境统计", "启动 App 时"));
        return list;
    }

    // ===== 项目 =====

    public synchronized ArrayList<Project> getProjects() {
        // This returns a copy, so callers cannot reorder or resize the stored list; the Project
        // objects themselves are shared.
        return new ArrayList<>(projects);
    }

    public synchronized Project addProject(String name) {
        Project p = new Project();
        p.id = randomId();
        p.name = name;
        p.createdAt = System.currentTimeMillis();
        p.updatedAt = p.createdAt;
        // Newest first: new projects go to index 0.
        projects.add(0, p);
        save();
        return p;
    }

    /**
     * A null field in request means leave unchanged. An unknown id changes nothing but still
     * saves. binder must be a List and hasBgm and watermark must be Booleans, or this throws
     * ClassCastException.
     */
    public synchronized void updateProject(String id, OuidRequest request) {
        for (Project p : projects) {
            // A stored project with a null id throws NullPointerException here.
            if (p.id.equals(id)) {
                if (request.packageName != null) p.name = request.packageName;
                if (request.binder != null) p.clips = (List) request.binder;
                if (request.signatureDigest != null) p.ratio = request.signatureDigest;
                if (request.hasBgm != null) p.hasBgm = (Boolean) request.hasBgm;
                if (request.watermark != null) p.watermark = (Boolean) request.watermark;
                p.updatedAt = System.currentTimeMillis();
                break;
            }
        }
        save();
    }

    // ===== 权限 =====

    public synchronized void grantPermission(String kind) {
        // An unknown kind grants nothing but still saves; a null kind throws NullPointerException.
        switch (kind) {
            case "microphone": permissions.microphone = true; break;
            case "storage": permissions.storage = true; break;
            case "camera": permissions.camera = true; break;
        }
        save();
    }

    // ===== 反馈 =====

    public synchronized void addComplaint(int images, String kind, String desc, String contact) {
        Complaint c = new Complaint();
        c.id = randomId();
        c.images = images;
        c.kind = kind;
        c.desc = desc;
        c.contact = contact;
        c.createdAt = System.currentTimeMillis();
        // Newest first, matching projects.
        complaints.add(0, c);
        save();
    }

    /** 7 位随机 Base36 串，作 id。 */
    public static String randomId() {
        String chars = "0123456789abcdefghijklmnopqrstuvwxyz";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            // Math.random() is below 1.0, so the index stays within 0..35.
            sb.append(chars.charAt((int) (Math.random() * chars.length())));
        }
        return sb.toString();
    }
}
