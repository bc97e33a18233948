/*
 * Keeps a user-action log as a text file in the app's private files directory. Each record is
 * serialized by Gson and appended as one line, and readTxtFile returns the whole file. Both
 * methods are synchronized on the class, so an append and a read never interleave. I/O errors are
 * printed and swallowed.
 */
package com.taldetor.jzhf.util;

import com.google.gson.Gson;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.model.ActionLogModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 用户行为日志：记在应用目录下的文本文件里，由统计日志接口上传
 */
public class ActionLog {
    private static final String FILE_NAME = "action_log.txt";

    private ActionLog() {
    }

    private static File getLogFile() {
        return new File(MyApplication.getContext().getFilesDir(), FILE_NAME);
    }

    /**
     * Appends the record as one JSON line.
     */
    public static synchronized void recordActionInfoLog(ActionLogModel action) {
        // Append mode; the file is created on the first write.
        try (FileWriter writer = new FileWriter(getLogFile(), true)) {
            writer.write(new Gson().toJson(action) + "\n");
        } catch (IOException e) {
            // A failed write loses only this record.
            e.printStackTrace();
        }
    }

    /**
     * The whole log; empty when nothing was recorded.
     */
    public static synchronized StringBuilder readTxtFile() {
        StringBuilder builder = new StringBuilder();
        File file = getLogFile();
        if (!file.exists()) {
            // No file yet means nothing was recorded, so an empty builder is returned.
            return builder;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line is re-terminated with '\n', so a non-empty result ends with a newline;
                // after a read error, the lines read so far are still returned.
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder;
    }
}
