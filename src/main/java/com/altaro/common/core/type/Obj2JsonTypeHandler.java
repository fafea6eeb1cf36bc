/*
 * MyBatis-Plus JSON type handler that converts a field to JSON text with JsonUtil and parses it
 * back into the type from getFieldType. Both directions short-circuit: blank text reads as null,
 * and a null object writes as null without calling JsonUtil.
 */
package com.altaro.common.core.type;

import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.handlers.AbstractJsonTypeHandler;
import com.altaro.common.core.util.JsonUtil;

import java.lang.reflect.Field;

public class Obj2JsonTypeHandler extends AbstractJsonTypeHandler<Object> {

    public Obj2JsonTypeHandler(Class<?> type) {
        super(type);
    }

    public Obj2JsonTypeHandler(Class<?> type, Field field) {
        super(type, field);
    }

    @Override
    public Object parse(String json) {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        return JsonUtil.toBean(json, getFieldType());
    }

    @Override
    public String toJson(Object obj) {
        if (obj == null) {
            return null;
        }
        return JsonUtil.toJson(obj);
    }
}
