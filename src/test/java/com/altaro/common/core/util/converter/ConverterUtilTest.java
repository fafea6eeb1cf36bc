/*
 * Checks that ConverterUtil.copy picks a mapper by source and target type, so renamed properties
 * (name to title, title to label) carry over, for single beans and for lists.
 */
package com.altaro.common.core.util.converter;

import com.altaro.demo.dal.convert.DemoConverters.DeviceDO;
import com.altaro.demo.dal.convert.DemoConverters.DeviceDTO;
import com.altaro.demo.dal.convert.DemoConverters.DevicePageDTO;
import com.altaro.demo.dal.convert.DemoConverters.DeviceVO;
import lombok.Data;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ConverterUtilTest {

    @Data
    public static class Copy {
        String name;
    }

    @Test
    void copiesThroughTheCallersMappers() {
        DeviceDTO dto = new DeviceDTO();
        dto.setName("pump");
        assertEquals("pump", ConverterUtil.copy(dto, DeviceDO.class).getTitle());
        // Matches NameConverter, which maps a DTO straight to a VO.
        assertEquals("pump", ConverterUtil.copy(dto, DeviceVO.class).getLabel());

        DevicePageDTO pageDto = new DevicePageDTO();
        pageDto.setName("valve");
        assertEquals("valve", ConverterUtil.copy(pageDto, DeviceDO.class).getTitle());

        DeviceDO entity = new DeviceDO();
        entity.setTitle("gate");
        List<DeviceVO> vos = ConverterUtil.copy(List.of(entity), DeviceVO.class);
        assertEquals("gate", vos.get(0).getLabel());
        assertEquals("gate", ConverterUtil.copy(vos.get(0), DeviceDO.class).getTitle());

        // No mapper here targets Copy, yet name is expected to carry over by its matching property
        // name.
        assertEquals("pump", ConverterUtil.copy(List.of(dto), Copy.class).get(0).getName());
    }
}
