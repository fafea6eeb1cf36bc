/*
 * Exception for denied permission, built on BaseException; the no-argument form uses the FORBIDDEN
 * code, and another ErrorCode can be passed instead.
 */
package com.altaro.common.core.exception;

import com.altaro.common.core.constant.GlobalErrorCodeConstants;
import com.altaro.common.core.domain.ErrorCode;

/**
 * 权限不足异常
 */
public class NotPermException extends BaseException {

    public NotPermException() {
        this(GlobalErrorCodeConstants.FORBIDDEN);
    }

    public NotPermException(ErrorCode code) {
        super(code);
    }
}
