/*
 * Stores a trace id in the SLF4J MDC of the current thread, under one key that is also the request
 * header name read by getTraceId(request). Values stay on the thread until cleanTraceId removes
 * them.
 */
package com.altaro.common.core.util;

import cn.hutool.core.util.IdUtil;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.MDC;

/**
 * 全局TraceId
 */
public class TraceIdUtil {


    public static final String TRACE_ID = "zr_trace_id";

    public static String buildTraceId() {
        // Returns a random UUID as 32 hex characters without hyphens.
        return IdUtil.fastSimpleUUID();
    }

    public static void setTraceId(String traceId) {
        MDC.put(TRACE_ID, traceId);
    }

    public static void cleanTraceId() {
        MDC.remove(TRACE_ID);
    }

    public static String getTraceId() {
        return MDC.get(TRACE_ID);
    }
	/**
     * 从请求头中获取traceId
     */
    public static String getTraceId(HttpServletRequest request) {
        return request.getHeader(TRACE_ID);
    }

}
