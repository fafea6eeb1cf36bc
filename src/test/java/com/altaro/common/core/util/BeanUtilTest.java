/*
 * Checks BeanUtil copying between beans whose transport is a String on one side and a Transport on
 * the other, so copies must turn an id such as MQTT into the matching DefaultTransport constant.
 */
package com.altaro.common.core.util;

import com.altaro.iot.device.core.DefaultTransport;
import com.altaro.iot.device.core.Transport;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class BeanUtilTest {

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Source {
        String name;
        String transport;
    }

    @Data
    public static class Target {
        String name;
        Transport transport;
    }

    @Test
    void copiesBeans() {
        Target target = BeanUtil.copyProperties(new Source("meter", "MQTT"), Target.class);
        assertEquals("meter", target.getName());
        assertEquals(DefaultTransport.MQTT, target.getTransport());
        // Names after the target class are properties left out of the copy, so transport stays
        // null.
        assertNull(BeanUtil.copyProperties(new Source("meter", "UDP"), Target.class, "transport").getTransport());

        BeanUtil.copyProperties(new Source("gauge", "TCP"), target);
        assertEquals(DefaultTransport.TCP, target.getTransport());
        assertEquals("gauge", BeanUtil.copyToList(List.of(new Source("gauge", null)), Target.class).get(0).getName());
        // beanToMap keeps the transport as the raw string, with no conversion.
        assertEquals(Map.of("name", "gauge", "transport", "HTTP"), BeanUtil.beanToMap(new Source("gauge", "HTTP")));

        // The null name in the source leaves the target's gauge in place, while the non-null CoAP
        // is copied and converted.
        BeanUtil.copyNotNullBeanNoException(new Source(null, "CoAP"), target);
        assertEquals("gauge", target.getName());
        assertEquals(DefaultTransport.CoAP, target.getTransport());
    }
}
