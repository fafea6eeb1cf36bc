/*
 * Sets the element class to String, which also lets plain comma-separated text be read through the
 * split fallback.
 */
package com.altaro.common.core.handler;

public class StringList2JsonTypeHandler extends List2JsonTypeHandler<String> {

    @Override
    protected Class<String> clazzType() {
        return String.class;
    }
}
