/*
 * Empty marker interface with no members, usable as a validation group.
 */
package com.altaro.common.core.validate;

public interface BatchGroup {
}
