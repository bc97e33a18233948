package com.taldetor.jzhf.yunxin.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务线程池
 */
public class ExecutorManager {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Runs the task on a background thread.
     */
    public static void run(Runnable task) {
        EXECUTOR.execute(task);
    }
}
