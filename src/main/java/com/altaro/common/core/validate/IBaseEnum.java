/*
 * Supplies a code of type T that EnumValidator compares with validated values using equals.
 */
package com.altaro.common.core.validate;

public interface IBaseEnum<T> {
    T getCode();
}
