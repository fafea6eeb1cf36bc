package com.altaro.iot.device.core;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 传输方式注册表，按id保存
 */
public class Transports {
    private static final Map<String, Transport> transports = new ConcurrentHashMap<>();

    public static void register(Collection<? extends Transport> values) {
        values.forEach(transport -> transports.put(transport.getId(), transport));
    }

    /**
     * Returns null when no transport is registered under the id.
     */
    public static Transport get(String id) {
        return transports.get(id);
    }
}
