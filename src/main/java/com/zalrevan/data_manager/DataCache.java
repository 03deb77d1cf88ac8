package com.zalrevan.data_manager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Disk cache of strings and Serializable objects under keys, one file per key in a "DataCache"
 * folder of the directory given to get() (AppManager passes the app's files dir). Values survive
 * restarts; putting null removes the key. LoginActivity holds one too (the former ACache).
 */
public class DataCache {
    private static final String DIR_NAME = "DataCache";
    private static final Map<String, DataCache> INSTANCES = new HashMap<>();

    private final File cacheDir;

    private DataCache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    /**
     * One instance per directory.
     */
    public static DataCache get(File dir) {
        File cacheDir = new File(dir, DIR_NAME);
        synchronized (INSTANCES) {
            DataCache cache = INSTANCES.get(cacheDir.getAbsolutePath());
            if (cache == null) {
                cache = new DataCache(cacheDir);
                INSTANCES.put(cacheDir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    public synchronized void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        write(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public synchronized void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        write(key, bytes.toByteArray());
    }

    /**
     * @return the stored string, or null when the key holds nothing
     */
    public synchronized String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    /**
     * @return the stored object, or null when the key holds nothing readable (an unreadable
     * entry is removed)
     */
    public synchronized Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            remove(key);
            return null;
        }
    }

    private synchronized boolean remove(String key) {
        return fileOf(key).delete();
    }

    /**
     * Key text as hex of its UTF-8 bytes, so any key makes a distinct, valid file name.
     */
    private File fileOf(String key) {
        StringBuilder name = new StringBuilder();
        for (byte b : String.valueOf(key).getBytes(StandardCharsets.UTF_8)) {
            name.append(String.format("%02x", b & 0xff));
        }
        return new File(cacheDir, name.toString());
    }

    /**
     * Writes a temporary file and renames it over the entry, so a reader never sees half a value.
     */
    private void write(String key, byte[] data) {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File target = fileOf(key);
        File tmp = new File(cacheDir, target.getName() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(target)) {
            target.delete();
            if (!tmp.renameTo(target)) {
                tmp.delete();
            }
        }
    }

    private byte[] read(String key) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
