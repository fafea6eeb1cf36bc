/*
 * Declares DTO, page DTO, entity and VO beans whose property names differ, plus MapStruct mappers
 * that rename the properties between these types.
 */
package com.altaro.demo.dal.convert;

import com.altaro.common.core.util.converter.BeanConverter;
import com.altaro.common.core.util.converter.EntityConverter;
import lombok.Data;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

/**
 * A caller's beans and MapStruct mappers, where ConverterUtil's default scan finds them.
 */
public class DemoConverters {

    @Data
    public static class DeviceDTO {
        String name;
    }

    @Data
    public static class DevicePageDTO {
        String name;
        /**
         * page has no counterpart in DeviceDO, so pageDtoToEntity carries only name into title.
         */
        Integer page;
    }

    @Data
    public static class DeviceDO {
        String title;
    }

    @Data
    public static class DeviceVO {
        String label;
    }

    @Mapper
    public interface DeviceConverter extends EntityConverter<DeviceDTO, DevicePageDTO, DeviceDO, DeviceVO> {
        @Override
        @Mapping(source = "name", target = "title")
        DeviceDO pageDtoToEntity(DevicePageDTO pageDto);

        @Override
        @Mapping(source = "name", target = "title")
        DeviceDO dtoToEntity(DeviceDTO dto);

        @Override
        @Mapping(source = "title", target = "label")
        DeviceVO entityToVO(DeviceDO entity);

        @Override
        @Mapping(source = "label", target = "title")
        DeviceDO voToEntity(DeviceVO vo);
    }

    @Mapper
    public interface NameConverter extends BeanConverter<DeviceDTO, DeviceVO> {
        @Override
        @Mapping(source = "name", target = "label")
        DeviceVO copy(DeviceDTO source);
    }
}
