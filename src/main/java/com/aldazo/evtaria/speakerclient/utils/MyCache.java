package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Small text cache kept as files under the app's cache folder (MyCache/<key>). */
public class MyCache {
    private static MyCache instance;
    private final File dir;

    private MyCache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized MyCache get(Context context) {
        if (instance == null) {
            instance = new MyCache(new File(context.getCacheDir(), "MyCache"));
        }
        return instance;
    }

    public void put(String key, String value) {
        File file = new File(dir, String.valueOf(key.hashCode()));
        try {
            Files.write(file.toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            file.delete();
        }
    }

    /** The text stored under key, or null. */
    public String getAsString(String key) {
        File file = new File(dir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
