/*
 * Subclass of the Hutool pair that only forwards its constructor.
 */
package com.altaro.common.core.model;

/**
 * 键值对，两部分相等则相等
 */
public class Pair<K, V> extends cn.hutool.core.lang.Pair<K, V> {

    public Pair(K key, V value) {
        super(key, value);
    }
}
