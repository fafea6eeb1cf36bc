/*
 * Checks two custom Jackson serializers through JsonUtil.toJson.
 */
package com.altaro.common.core.serializer;

import com.altaro.common.core.util.JsonUtil;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import lombok.AllArgsConstructor;
import lombok.Getter;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;

import static org.junit.jupiter.api.Assertions.assertEquals;

class SerializerTest {

    @Getter
    @AllArgsConstructor
    public static class Report {
        @JsonSerialize(using = JacksonPercentSerializer.class)
        BigDecimal rate;
        @JsonSerialize(using = JacksonEnumNullSerializer.class)
        Integer kind;
    }

    @Test
    void writesPercentagesAndDefaultEnumsAsNull() {
        // 0.12345 is expected as the text 12.35%, so the value is scaled by 100 and 12.345 goes to
        // two places as 12.35.
        assertEquals("{\"rate\":\"12.35%\",\"kind\":3}", JsonUtil.toJson(new Report(new BigDecimal("0.12345"), 3)));
        // 0.5 gives 50% with no trailing zeros; a kind of 0 is written as null, as is a null field
        // in the next case.
        assertEquals("{\"rate\":\"50%\",\"kind\":null}", JsonUtil.toJson(new Report(new BigDecimal("0.5"), 0)));
        assertEquals("{\"rate\":null,\"kind\":null}", JsonUtil.toJson(new Report(null, null)));
    }
}
