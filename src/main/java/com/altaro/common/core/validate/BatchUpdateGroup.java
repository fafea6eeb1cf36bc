package com.altaro.common.core.validate;

/**
 * 批量更新参数校验组
 */
public interface BatchUpdateGroup {
}
