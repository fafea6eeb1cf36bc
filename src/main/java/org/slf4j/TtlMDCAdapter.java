/*
 * MDCAdapter backed by a TransmittableThreadLocal, so MDC values follow a task into a TTL-wrapped
 * executor. The map is replaced on every change and never changed in place, so a task keeps the
 * values it was submitted with. It sits in org.slf4j to set MDC's package-private adapter field.
 */
package org.slf4j;

import com.alibaba.ttl.TransmittableThreadLocal;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.spi.MDCAdapter;

public class TtlMDCAdapter implements MDCAdapter {
    private static final TtlMDCAdapter INSTANCE = new TtlMDCAdapter();

    private final TransmittableThreadLocal<Map<String, String>> contextMap = new TransmittableThreadLocal<>();

    static {
        MDC.mdcAdapter = INSTANCE;
    }

    /**
     * The first call installs this adapter as the MDC adapter.
     */
    public static MDCAdapter getInstance() {
        return INSTANCE;
    }

    @Override
    public void put(String key, String val) {
        Map<String, String> map = getCopyOfContextMap();
        map.put(key, val);
        contextMap.set(map);
    }

    @Override
    public String get(String key) {
        Map<String, String> map = contextMap.get();
        return map == null ? null : map.get(key);
    }

    @Override
    public void remove(String key) {
        Map<String, String> map = getCopyOfContextMap();
        map.remove(key);
        contextMap.set(map);
    }

    @Override
    public void clear() {
        contextMap.remove();
    }

    @Override
    public Map<String, String> getCopyOfContextMap() {
        Map<String, String> map = contextMap.get();
        return map == null ? new HashMap<>() : new HashMap<>(map);
    }

    @Override
    public void setContextMap(Map<String, String> contextMap) {
        this.contextMap.set(new HashMap<>(contextMap));
    }
}
