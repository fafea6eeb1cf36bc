/*
 * Runtime exception that carries an int error code and a message taken from an ErrorCode, as the
 * other exceptions of this package do; the specific exceptions extend it.
 */
package com.altaro.common.core.exception;

import com.altaro.common.core.domain.ErrorCode;
import lombok.Getter;
import lombok.Setter;

/**
 * 基础业务异常
 */
@Getter
public class BaseException extends RuntimeException {
    /** 异常错误码 */
    @Setter
    private int errorCode;

    /** 异常错误信息 */
    private String errorMsg;

    public BaseException(ErrorCode stateCode) {
        super(stateCode.msg());
        this.errorCode = stateCode.code();
        this.errorMsg = stateCode.msg();
    }

    public BaseException(ErrorCode stateCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = stateCode.code();
        this.errorMsg = stateCode.msg();
    }
}
