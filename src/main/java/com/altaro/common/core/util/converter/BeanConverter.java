/*
 * Converts a source object of type S into a D.
 */
package com.altaro.common.core.util.converter;

public interface BeanConverter<S, D> {
    D copy(S source);

}
