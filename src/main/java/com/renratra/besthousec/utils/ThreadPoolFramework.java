/*
 * Keeps one static ThreadPoolExecutor, built when the class loads, which execute hands tasks to;
 * init stops the current pool and swaps in one supplied by the caller.
 */
package com.renratra.besthousec.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 创建一个线程池
 */
public class ThreadPoolFramework {
    // 核心池大小
    private static int CORE_POOL_SIZE = 10;
    // 最大线程数
    private static int MAX_POOL_SIZE = 100;
    // 空闲线程存活时间（秒）
    private static long KEEP_ALIVE_TIME = 60;
    // 阻塞式队列
    private static BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
    // 线程池句柄
    public static ThreadPoolExecutor threadPoolExecutor;

    /**
     * 初始化线程池
     */
    static {
        // The work queue is unbounded, so once the 10 core threads are busy, new tasks wait in the
        // queue and the pool does not grow toward 100.
        threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS, workQueue, new ThreadPoolExecutor.AbortPolicy());
    }

    /**
     * 用一个新线程池替换旧线程池
     */
    public static void init(ThreadPoolExecutor newPool) {
        // shutdownNow interrupts running tasks and drops queued ones before the new pool takes
        // over.
        threadPoolExecutor.shutdownNow();
        threadPoolExecutor = null;
        threadPoolExecutor = newPool;
    }

    /**
     * 在线程池中执行任务
     */
    public static void execute(Runnable run) {
        threadPoolExecutor.execute(run);
    }
}
