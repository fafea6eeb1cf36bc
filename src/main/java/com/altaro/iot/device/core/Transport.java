package com.altaro.iot.device.core;

/**
 * 设备传输方式
 */
public interface Transport {

    String getId();

    String getName();

    /**
     * True when the id names this transport.
     */
    default boolean isSame(String id) {
        return getId().equals(id);
    }
}
