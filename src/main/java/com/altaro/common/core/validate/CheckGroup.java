/*
 * Marker validation group that the Group sequence checks only after every Default constraint
 * passes.
 */
package com.altaro.common.core.validate;

public interface CheckGroup {
}
