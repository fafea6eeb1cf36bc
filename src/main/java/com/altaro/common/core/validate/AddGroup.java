package com.altaro.common.core.validate;

/**
 * 添加参数校验组
 */
public interface AddGroup {
}
