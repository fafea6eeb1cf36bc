/*
 * Sets the element class of the JSON list handler to Long.
 */
package com.altaro.common.core.handler;

public class LongList2JsonTypeHandler extends List2JsonTypeHandler<Long> {

    @Override
    protected Class<Long> clazzType() {
        return Long.class;
    }
}
