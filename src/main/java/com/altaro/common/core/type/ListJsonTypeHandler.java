/*
 * MyBatis-Plus JSON type handler that writes a field as JSON text through JsonUtil and reads it
 * back into the type given by the base handler's getFieldType. Blank column text reads as null.
 * The constructors pass the class and an optional field to the base handler.
 */
package com.altaro.common.core.type;

import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.handlers.AbstractJsonTypeHandler;
import com.altaro.common.core.util.JsonUtil;

import java.lang.reflect.Field;

/**
 * json 对象与读入
 *
 */
public class ListJsonTypeHandler extends AbstractJsonTypeHandler<Object> {

    public ListJsonTypeHandler(Class<?> type) {
        super(type);
    }

    public ListJsonTypeHandler(Class<?> type, Field field) {
        super(type, field);
    }

    @Override
    public Object parse(String json) {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        // The target type comes from getFieldType rather than from a fixed class.
        return JsonUtil.toBean(json, getFieldType());
    }

    @Override
    public String toJson(Object obj) {
        return JsonUtil.toJson(obj);
    }

}
