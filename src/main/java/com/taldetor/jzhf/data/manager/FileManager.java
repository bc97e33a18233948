package com.taldetor.jzhf.data.manager;

import android.text.TextUtils;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 文件管理
 */
@Singleton
public class FileManager {

    @Inject
    public FileManager() {
    }

    /**
     * Deletes the file at the path, if there is one.
     */
    public boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }
}
