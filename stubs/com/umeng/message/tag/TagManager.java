// Stand-in for the Umeng push SDK (com.umeng.message): keeps the device's tags in the app's preferences and
// answers through the callbacks.
package com.umeng.message.tag;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.message.api.UPushTagCallback;
import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TagManager implements ITagManager {

    private static final int MAX_TAGS = 1024;
    private final SharedPreferences prefs;

    public TagManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("umeng_push_stub", Context.MODE_PRIVATE);
    }

    private synchronized Set<String> load() {
        String stored = prefs.getString("tags", "");
        Set<String> tags = new LinkedHashSet<>();
        for (String t : stored.split("\n")) {
            if (!t.isEmpty()) {
                tags.add(t);
            }
        }
        return tags;
    }

    private synchronized void save(Set<String> tags) {
        prefs.edit().putString("tags", String.join("\n", tags)).apply();
    }

    public void getTags(UPushTagCallback<List<String>> callback) {
        List<String> tags = new ArrayList<>(load());
        if (callback != null) {
            callback.onMessage(true, tags);
        }
    }

    public void addTags(UPushTagCallback<ITagManager.Result> callback, String... tags) {
        Set<String> all = load();
        if (tags != null) {
            all.addAll(Arrays.asList(tags));
        }
        save(all);
        // In this stub the callback runs at once on the caller's thread and no server is asked;
        // the Umeng SDK answers later, after its server replies.
        if (callback != null) {
            callback.onMessage(true, new ITagManager.Result("ok", MAX_TAGS - all.size()));
        }
    }

    public void deleteTags(UPushTagCallback<ITagManager.Result> callback, String... tags) {
        Set<String> all = load();
        if (tags != null) {
            all.removeAll(Arrays.asList(tags));
        }
        save(all);
        if (callback != null) {
            callback.onMessage(true, new ITagManager.Result("ok", MAX_TAGS - all.size()));
        }
    }
}
