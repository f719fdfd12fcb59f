/*
 * Holds one cached thread pool for the whole process: it starts threads on demand and reuses idle
 * ones.
 */
package com.privezo.bsh.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared pool for background work.
 */
public class ThreadManager {
    private static final ExecutorService THREAD_POLL = Executors.newCachedThreadPool();

    public static ExecutorService getThreadPollProxy() {
        return THREAD_POLL;
    }
}
