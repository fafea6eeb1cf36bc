/*
 * Jackson serializer that renders a BigDecimal ratio as a percentage string: null stays JSON null,
 * and any other value is multiplied by 100, rounded to two decimals and given a percent sign.
 */
package com.altaro.common.core.serializer;

import cn.hutool.core.util.NumberUtil;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.altaro.common.core.util.CommonUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class JacksonPercentSerializer extends JsonSerializer<BigDecimal> {
    private static BigDecimal mul = BigDecimal.valueOf(100L);

    @Override
    public void serialize(BigDecimal value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        if (value == null) {
            jsonGenerator.writeNull();
        } else {
            // Rounding comes before trailing zeros are stripped, so 0.12345 becomes 12.345, then
            // 12.35, then "12.35%", and 0.5 becomes 50.00, then 50, then "50%".
            BigDecimal mul100Value = CommonUtil.stripTrailingZeros(NumberUtil.mul(value, mul).setScale(2, RoundingMode.HALF_UP));
            jsonGenerator.writeString(mul100Value + "%");
        }
    }
}
