/*
 * Marker group extending Default, so validating it also runs constraints declared without a group.
 */
package com.altaro.common.core.validate;

import javax.validation.groups.Default;

public interface ValidateOne extends Default {


}
