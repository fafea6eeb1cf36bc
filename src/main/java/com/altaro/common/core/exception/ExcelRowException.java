/*
 * Runtime exception for Excel import failures whose code and message start from EXCEL_READ_ERROR
 * through field initializers. Constructors that take an ErrorCode or an explicit code overwrite
 * both fields. Constructors given only a message overwrite just errorMsg.
 */
package com.altaro.common.core.exception;

import com.altaro.common.core.constant.GlobalErrorCodeConstants;
import com.altaro.common.core.domain.ErrorCode;
import lombok.Getter;
import lombok.Setter;

/**
 * excel导入异常(包含所有异常行)
 */
@Getter
public class ExcelRowException extends RuntimeException {

    /** 异常错误码 */
    @Setter
    private int errorCode = GlobalErrorCodeConstants.EXCEL_READ_ERROR.code();

    /** 异常错误信息 */
    private String errorMsg = GlobalErrorCodeConstants.EXCEL_READ_ERROR.msg();

    public ExcelRowException(ErrorCode stateCode) {
        super(stateCode.msg());
        this.errorCode = stateCode.code();
        this.errorMsg = stateCode.msg();
    }

    public ExcelRowException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public ExcelRowException(ErrorCode stateCode, Throwable cause) {
        super(stateCode.msg(), cause);
        this.errorCode = stateCode.code();
        this.errorMsg = stateCode.msg();
    }

    /**
     * errorCode keeps the EXCEL_READ_ERROR value from its initializer, which runs before this
     * constructor body.
     */
    public ExcelRowException(String message) {
        super(message);
        this.errorMsg = message;
    }

    public ExcelRowException(String message, Throwable cause) {
        super(message, cause);
        this.errorMsg = message;
    }
}
