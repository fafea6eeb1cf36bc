/*
 * Jackson serializer for Integer fields that writes JSON null both for a missing value and for 0,
 * and writes every other value, negatives included, as a plain number.
 */
package com.altaro.common.core.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * 将扩展类的默认值,序列化为null,对前端只暴露基类的属性
 **/
public class JacksonEnumNullSerializer extends JsonSerializer<Integer> {
    Integer ENUM_DEFAULT_NULL = 0;

    @Override
    public void serialize(Integer value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The check uses equals on the boxed value, so only an exact 0 turns into null.
        if (value == null || value.equals(ENUM_DEFAULT_NULL)) {
            jsonGenerator.writeNull();
        } else {
            jsonGenerator.writeNumber(value);
        }
    }
}
