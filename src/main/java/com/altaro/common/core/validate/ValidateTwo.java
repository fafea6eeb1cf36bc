/*
 * Marker group extending Default, so validating it also includes constraints in the Default group.
 */
package com.altaro.common.core.validate;

import javax.validation.groups.Default;

public interface ValidateTwo extends Default {
}
