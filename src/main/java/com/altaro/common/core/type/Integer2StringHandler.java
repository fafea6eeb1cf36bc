/*
 * Supplies the Integer conversions for Abstract2StringHandler; non-numeric text makes toObj throw
 * NumberFormatException.
 */
package com.altaro.common.core.type;

public class Integer2StringHandler extends Abstract2StringHandler<Integer> {
    @Override
    protected Integer toObj(String str) {
        return new Integer(str);
    }

    @Override
    protected String to2String(Integer obj) {
        return obj.toString();
    }


}
