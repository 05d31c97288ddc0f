// Stand-in for OkServer's OkDownload: the registry of download tasks by tag and the folder they write to.
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OkDownload {

    private static final OkDownload INSTANCE = new OkDownload();

    private final Map<String, DownloadTask> taskMap = new HashMap<>();

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /** Makes a task for the request and registers it under tag, replacing any task of that tag. */
    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        DownloadTask task = new DownloadTask(request.getUrl());
        synchronized (INSTANCE.taskMap) {
            INSTANCE.taskMap.put(tag, task);
        }
        return task;
    }

    public DownloadTask getTask(String tag) {
        synchronized (taskMap) {
            return taskMap.get(tag);
        }
    }

    /** Unregisters the task, stops its transfer and tells its listeners onRemove. The file stays. */
    public void removeTask(String tag) {
        DownloadTask task;
        synchronized (taskMap) {
            task = taskMap.remove(tag);
        }
        if (task != null) task.remove();
    }

    public String getFolder() {
        return Environment.getExternalStorageDirectory() + "/download/";
    }
}
