package com.altaro.common.core.domain;

/**
 * 错误码：数字码与提示信息
 */
public record ErrorCode(int code, String msg) {
}
