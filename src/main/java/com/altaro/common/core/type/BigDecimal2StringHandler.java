/*
 * Supplies the BigDecimal conversions for Abstract2StringHandler: it parses with the BigDecimal
 * string constructor and writes with toString.
 */
package com.altaro.common.core.type;

import java.math.BigDecimal;

public class BigDecimal2StringHandler extends Abstract2StringHandler<BigDecimal> {

    @Override
    protected BigDecimal toObj(String str) {
        return new BigDecimal(str);
    }

    @Override
    protected String to2String(BigDecimal obj) {
        return obj.toString();
    }
}
