/*
 * Built-in transport kinds, each using its constant name as both id and name. The static block
 * registers every constant with Transports when the enum loads. lookup returns the first constant
 * whose isSame accepts the id, or null.
 */
package com.altaro.iot.device.core;

import java.util.Arrays;

public enum DefaultTransport implements Transport {
    NONE,
    MQTT,
    UDP,
    CoAP,
    TCP,
    HTTP,
    WebSocket;


    static {
        Transports.register(Arrays.asList(DefaultTransport.values()));
    }

    public static Transport lookup(String id) {
        for (Transport transport : DefaultTransport.values()) {
            if (transport.isSame(id)) {
                return transport;
            }
        }
        return null;
    }

    @Override
    public String getId() {
        return name();
    }

    @Override
    public String getName() {
        return this.name();
    }
}
