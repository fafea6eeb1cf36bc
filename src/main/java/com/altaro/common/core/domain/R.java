package com.altaro.common.core.domain;

import com.altaro.common.core.constant.GlobalErrorCodeConstants;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 通用返回结果
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class R implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 错误码 */
    private int code;

    /** 提示信息 */
    private String msg;

    public static R success() {
        return new R(GlobalErrorCodeConstants.SUCCESS.code(), GlobalErrorCodeConstants.SUCCESS.msg());
    }

    public static R error(ErrorCode errorCode, String msg) {
        return new R(errorCode.code(), msg);
    }
}
