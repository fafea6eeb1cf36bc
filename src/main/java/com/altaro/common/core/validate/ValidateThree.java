/*
 * Marker group that does not extend Default, so only constraints naming it run.
 */
package com.altaro.common.core.validate;

public interface ValidateThree {
}
