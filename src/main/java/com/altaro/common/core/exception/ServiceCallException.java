/*
 * Final BaseException subclass for failed service calls; the no-argument form defaults to
 * REMOTE_SERVER_ERROR, and other forms pass an ErrorCode, with or without a custom message, to
 * BaseException.
 */
package com.altaro.common.core.exception;

import com.altaro.common.core.constant.GlobalErrorCodeConstants;
import com.altaro.common.core.domain.ErrorCode;

/**
 * 服务调用异常
 */
public final class ServiceCallException extends BaseException {

    public ServiceCallException() {
        this(GlobalErrorCodeConstants.REMOTE_SERVER_ERROR);
    }

    public ServiceCallException(ErrorCode errorCode) {
        super(errorCode);
    }

    public ServiceCallException(ErrorCode errorCode, String message) {
        super(errorCode, message);
    }
}
