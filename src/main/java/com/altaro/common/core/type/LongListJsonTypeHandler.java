/*
 * MyBatis-Plus JSON type handler that stores a field as JSON text with JsonUtil and parses it back
 * into the type reported by the base handler's getFieldType. A blank column value reads as null.
 * Both constructors delegate to the base handler.
 */
package com.altaro.common.core.type;

import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.handlers.AbstractJsonTypeHandler;
import com.altaro.common.core.util.JsonUtil;

import java.lang.reflect.Field;

public class LongListJsonTypeHandler extends  AbstractJsonTypeHandler<Object>{
    public LongListJsonTypeHandler(Class<?> type) {
        super(type);
    }

    public LongListJsonTypeHandler(Class<?> type, Field field) {
        super(type, field);
    }

    @Override
    public Object parse(String json) {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        return JsonUtil.toBean(json, getFieldType());
    }

    /**
     * A null object is passed straight to JsonUtil, unlike in Obj2JsonTypeHandler.
     */
    @Override
    public String toJson(Object obj) {
        return JsonUtil.toJson(obj);
    }
}
