package com.altaro.common.core.validate;

/**
 * 更新参数校验组
 *
 */
public interface UpdateGroup {
}
