/*
 * Runtime exception for failed database operations that carries an int error code and a message,
 * with getters for both and a setter only for the code. Each constructor takes the code and
 * message from an ErrorCode or from explicit values. Constructors given only a message fall back
 * to the DB_OPERATION_ERROR code.
 */
package com.altaro.common.core.exception;

import com.altaro.common.core.constant.GlobalErrorCodeConstants;
import com.altaro.common.core.domain.ErrorCode;
import lombok.Getter;
import lombok.Setter;

/**
 * 数据库操作异常
 */
@Getter
public class DBOperationException extends RuntimeException {
    /** 异常错误码 */
    @Setter
    private int errorCode;

    /** 异常错误信息 */
    private String errorMsg;

    public DBOperationException(ErrorCode stateCode) {
        super(stateCode.msg());
        this.errorCode = stateCode.code();
        this.errorMsg = stateCode.msg();
    }

    public DBOperationException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public DBOperationException(ErrorCode stateCode, Throwable cause) {
        super(stateCode.msg(), cause);
        this.errorCode = stateCode.code();
        this.errorMsg = stateCode.msg();
    }

    /**
     * getMessage returns the given text, while errorMsg keeps the ErrorCode's own msg, so the two
     * can differ here.
     */
    public DBOperationException(ErrorCode stateCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = stateCode.code();
        this.errorMsg = stateCode.msg();
    }

    /**
     * Without an ErrorCode, the code defaults to DB_OPERATION_ERROR and errorMsg mirrors the
     * message passed in.
     */
    public DBOperationException(String message) {
        super(message);
        this.errorCode = GlobalErrorCodeConstants.DB_OPERATION_ERROR.code();
        this.errorMsg = message;
    }

    public DBOperationException(String message, Throwable cause) {
        super(message, cause);
        this.errorCode = GlobalErrorCodeConstants.DB_OPERATION_ERROR.code();
        this.errorMsg = message;
    }
}
