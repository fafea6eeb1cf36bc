/*
 * Checks that DefaultTransport.lookup finds a constant by id and returns null for an unknown id,
 * and that each constant is registered in Transports under its own id.
 */
package com.altaro.iot.device.core;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class DefaultTransportTest {

    @Test
    void looksUpTransportsById() {
        Transport coap = DefaultTransport.lookup("CoAP");
        assertEquals(DefaultTransport.CoAP, coap);
        assertEquals("CoAP", coap.getId());
        assertEquals("CoAP", coap.getName());
        assertNull(DefaultTransport.lookup("LoRa"));
        for (DefaultTransport transport : DefaultTransport.values()) {
            assertEquals(transport, Transports.get(transport.getId()));
        }
    }
}
