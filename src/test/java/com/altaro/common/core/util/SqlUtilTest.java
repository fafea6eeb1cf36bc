/*
 * Checks that SqlUtil builds SQL update fragments from getter references, turning getFbFailCount
 * into the snake-case column fb_fail_count, and that TypeReference2 yields a parameterized type
 * JsonUtil can read into.
 */
package com.altaro.common.core.util;

import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.junit.jupiter.api.Test;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class SqlUtilTest {

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Device {
        String name;
        Integer fbFailCount;
        Integer total;
        Double rate;
    }

    @Test
    void buildsSqlFragmentsFromGetters() {
        SqlUtil<Device> sql = new SqlUtil<>();
        // compareUpdateSql raises the column to at least 5 by default; passing false caps it at 1
        // instead.
        assertEquals("fb_fail_count = (case when fb_fail_count<5 then 5 else fb_fail_count end) ", sql.compareUpdateSql(Device::getFbFailCount, 5));
        assertEquals("fb_fail_count = (case when fb_fail_count>1 then 1 else fb_fail_count end) ", sql.compareUpdateSql(Device::getFbFailCount, 1, false));
        assertEquals("fb_fail_count=fb_fail_count+1", sql.plusSql(Device::getFbFailCount, 1));
        assertEquals("fb_fail_count=fb_fail_count-1", sql.minusSql(Device::getFbFailCount, 1));
        // divSql assigns to the first column the quotient of the other two columns.
        assertEquals("rate=fb_fail_count/total", sql.divSql(Device::getRate, Device::getFbFailCount, Device::getTotal));
        // dbColumnToString gives the snake-case column name, columnToString the Java property
        // name.
        assertEquals("fb_fail_count", sql.dbColumnToString(Device::getFbFailCount));
        assertEquals("fbFailCount", sql.columnToString(Device::getFbFailCount));
    }

    @Test
    void makesGetterFunctionFromName() {
        // lambdaToSFunction builds a getter from a method name; a name that isn't a getter, like
        // name, throws UnsupportedOperationException.
        SFunction<Object, Object> getName = new SqlUtil<Device>().lambdaToSFunction("getName");
        assertEquals("pump", getName.apply(new Device("pump", 0, 1, 0d)));
        assertThrows(UnsupportedOperationException.class, () -> new SqlUtil<Device>().lambdaToSFunction("name"));
    }

    @Test
    void typeReferenceCarriesElementClass() {
        // The anonymous subclass passes Device as the element class, so getType returns
        // List<Device> rather than List<?>.
        Type type = new TypeReference2<List<?>>(Device.class) {
        }.getType();
        assertEquals(List.class, ((ParameterizedType) type).getRawType());
        assertArrayEquals(new Type[]{Device.class}, ((ParameterizedType) type).getActualTypeArguments());
        // With that type JsonUtil builds Device elements rather than maps, so getFbFailCount
        // returns 2.
        List<Device> devices = JsonUtil.toBean("[{\"name\":\"pump\",\"fbFailCount\":2}]", type);
        assertEquals(2, devices.get(0).getFbFailCount());
    }
}
