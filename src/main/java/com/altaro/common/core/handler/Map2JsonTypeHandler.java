/*
 * Reads a column's JSON text into a HashMap by naming HashMap as the target class.
 */
package com.altaro.common.core.handler;

import java.util.HashMap;

public class Map2JsonTypeHandler extends Object2JsonTypeHandler {

    @Override
    protected Class clazz() {
        return HashMap.class;
    }
}
