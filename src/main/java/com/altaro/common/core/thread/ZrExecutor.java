/*
 * Provides two shared thread pools, a larger default one and a smaller one for queries, both built
 * by buildExecutorService. Each pool is wrapped by TtlExecutors, so TransmittableThreadLocal
 * values set in the submitting thread reach the pooled tasks.
 */
package com.altaro.common.core.thread;

import cn.hutool.core.thread.ExecutorBuilder;
import cn.hutool.core.thread.ThreadFactoryBuilder;

import com.alibaba.ttl.threadpool.TtlExecutors;

import java.util.concurrent.ExecutorService;

public class ZrExecutor {
    public final static ExecutorService DEFAULT = buildExecutorService(8, 16, "zr-default-thread-");
    public final static ExecutorService QUERY = buildExecutorService(4, 8, "zr-query-thread-");

    /**
     * Only the pool sizes and the thread name prefix are set; the queue and keep-alive come from
     * the ExecutorBuilder defaults.
     */
    public static ExecutorService buildExecutorService(Integer corePoolSize, Integer maxPoolSize, String namePrefix) {
        return TtlExecutors.getTtlExecutorService(ExecutorBuilder.create()
                .setCorePoolSize(corePoolSize)
                .setMaxPoolSize(maxPoolSize)
                .setThreadFactory(new ThreadFactoryBuilder().setNamePrefix(namePrefix).build())
                .build());
    }
}
