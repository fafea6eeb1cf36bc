/*
 * Runtime exception for failed remote calls that carries an int error code and a message, with
 * getters for both and a setter only for the code. Constructors take both values from an ErrorCode
 * or from explicit arguments. Forms given only a message use the REMOTE_SERVER_ERROR code.
 */
package com.altaro.common.core.exception;

import com.altaro.common.core.constant.GlobalErrorCodeConstants;
import com.altaro.common.core.domain.ErrorCode;
import lombok.Getter;
import lombok.Setter;

/**
 * 远程调用异常
 */
@Getter
public class RemoteCallException extends RuntimeException {
    /** 异常错误码 */
    @Setter
    private int errorCode;

    /** 异常错误信息 */
    private String errorMsg;

    public RemoteCallException(ErrorCode stateCode) {
        super(stateCode.msg());
        this.errorCode = stateCode.code();
        this.errorMsg = stateCode.msg();
    }

    public RemoteCallException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public RemoteCallException(ErrorCode stateCode, Throwable cause) {
        super(stateCode.msg(), cause);
        this.errorCode = stateCode.code();
        this.errorMsg = stateCode.msg();
    }

    /**
     * Here errorMsg equals the message; in the ErrorCode constructors it is the ErrorCode's msg
     * instead.
     */
    public RemoteCallException(String message) {
        super(message);
        this.errorCode = GlobalErrorCodeConstants.REMOTE_SERVER_ERROR.code();
        this.errorMsg = message;
    }

    public RemoteCallException(String message, Throwable cause) {
        super(message, cause);
        this.errorCode = GlobalErrorCodeConstants.REMOTE_SERVER_ERROR.code();
        this.errorMsg = message;
    }
}
