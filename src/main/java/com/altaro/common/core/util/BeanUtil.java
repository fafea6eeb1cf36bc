/*
 * Thin wrapper over Hutool's BeanUtil for copying properties between beans and lists and for
 * turning beans into maps. The static block registers EnumConverter for the Transport type in
 * Hutool's global ConverterRegistry. After that, any Hutool conversion that targets Transport
 * resolves a String through DefaultTransport.lookup and keeps other values. Registration runs only
 * when this class is first initialized, so Hutool conversions made before any use of this class
 * don't get the converter.
 */
package com.altaro.common.core.util;

import cn.hutool.core.bean.copier.CopyOptions;
import cn.hutool.core.convert.Converter;
import cn.hutool.core.convert.ConverterRegistry;

import com.altaro.iot.device.core.DefaultTransport;
import com.altaro.iot.device.core.Transport;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BeanUtil {

    static {
        //初始化自定义类型转换器
        ConverterRegistry converterRegistry = ConverterRegistry.getInstance();
        converterRegistry.putCustom(Transport.class,new EnumConverter());
    }
    /**
     * Null input yields null and defaultValue is never used. A non-String value, such as an
     * existing Transport, is returned unchanged.
     */
    static class EnumConverter implements Converter<Object> {

        @Override
        public Object convert(Object value, Object defaultValue) throws IllegalArgumentException {
            if(value ==null){
                return null;
            }
            if(value instanceof String){
                return DefaultTransport.lookup((String) value);
            }
            return value;
        }
    }
    public static <T> T copyProperties(Object source,Class<T> tClass,String... ignoreProperties){
       return cn.hutool.core.bean.BeanUtil.copyProperties(source,tClass,ignoreProperties);
    }
    public static Map<String, Object> beanToMap(Object bean, String... properties) {
        if (bean == null) {
            return Collections.emptyMap();
        }
        Map<String, Object> map = cn.hutool.core.bean.BeanUtil.beanToMap(bean, properties);
        // Removes the $$beanFactory key so that it never appears in the returned map.
        map.remove("$$beanFactory");
        return map;
    }

    public static void copyProperties(Object source, Object dest, String... ignoreProperties) {
        cn.hutool.core.bean.BeanUtil.copyProperties(source, dest, CopyOptions.create()
                .setIgnoreProperties(ignoreProperties));
    }

    public static <T> List<T> copyToList(Collection<?> collection, Class<T> targetType) {
        return cn.hutool.core.bean.BeanUtil.copyToList(collection, targetType);
    }

    /**
     * Unlike copyProperties, null source values never overwrite dest, and a null source or dest
     * makes the call return silently.
     */
    public static <S, T> void copyNotNullBeanNoException(S source, T dest, String... copyIgnoreProperty) {
        if (source == null || dest == null) {
            return;
        }
        cn.hutool.core.bean.BeanUtil.copyProperties(source, dest, CopyOptions.create().ignoreNullValue().setIgnoreProperties(copyIgnoreProperty));
    }
}
