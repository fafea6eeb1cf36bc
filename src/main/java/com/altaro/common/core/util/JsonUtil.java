/*
 * Converts between objects and JSON text with one shared Jackson mapper. Each read builds a
 * JavaType and goes through read, which returns null for null or blank input. Both directions wrap
 * Jackson's JsonProcessingException in a BaseException carrying DATA_TRANSFORM_ERROR and Jackson's
 * message.
 */
package com.altaro.common.core.util;

import com.altaro.common.core.constant.GlobalErrorCodeConstants;
import com.altaro.common.core.exception.BaseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Jackson json转换，空文本转为null
 */
public class JsonUtil {
    /**
     * Unconfigured mapper shared by all static callers; Jackson's ObjectMapper is thread-safe once
     * configured.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static String toJson(Object obj) {
        try {
            return MAPPER.writeValueAsString(obj);
        } catch (JsonProcessingException e) {
            throw new BaseException(GlobalErrorCodeConstants.DATA_TRANSFORM_ERROR, e.getMessage());
        }
    }

    public static <T> T toBean(String json, Class<T> clazz) {
        return read(json, MAPPER.constructType(clazz));
    }

    public static <T> T toBean(String json, Type type) {
        return read(json, MAPPER.constructType(type));
    }

    /**
     * Builds a List type whose element is clazz, so elements become clazz instances rather than
     * maps.
     */
    public static <T> List<T> toList(String json, Class<T> clazz) {
        return read(json, MAPPER.getTypeFactory().constructCollectionType(List.class, clazz));
    }

    private static <T> T read(String json, JavaType type) {
        // Blank text such as "  " yields null instead of a parse error.
        if (json == null || json.isBlank()) {
            return null;
        }
        try {
            return MAPPER.readValue(json, type);
        } catch (JsonProcessingException e) {
            throw new BaseException(GlobalErrorCodeConstants.DATA_TRANSFORM_ERROR, e.getMessage());
        }
    }
}
