/*
 * Boots a minimal non-web Spring context and checks that a trace id set on the calling thread is
 * seen by tasks on ZrExecutor's DEFAULT and QUERY pools, and that no id is seen after
 * cleanTraceId.
 */
package com.altaro.common.core.init;

import com.altaro.common.core.thread.ZrExecutor;
import com.altaro.common.core.util.TraceIdUtil;
import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.WebApplicationType;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Configuration;
import org.springframework.mock.web.MockHttpServletRequest;

import java.util.concurrent.ExecutorService;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class TraceIdTest {

    @Configuration
    static class Service {
    }

    static String readOn(ExecutorService pool) throws Exception {
        // Runs getTraceId on a pool thread and waits for the result, so the value returned is what
        // that thread saw.
        return pool.submit(() -> TraceIdUtil.getTraceId()).get();
    }

    @Test
    void traceIdFollowsTasksIntoThePools() throws Exception {
        SpringApplication application = new SpringApplication(Service.class);
        application.setWebApplicationType(WebApplicationType.NONE);
        // try-with-resources closes the context once the checks end.
        try (ConfigurableApplicationContext ignored = application.run()) {
            // Starts every core thread first, so the ids below reach threads that already exist.
            for (int i = 0; i < 8; i++) {
                assertNull(readOn(ZrExecutor.DEFAULT));
                assertNull(readOn(ZrExecutor.QUERY));
            }
            MockHttpServletRequest request = new MockHttpServletRequest();
            request.addHeader(TraceIdUtil.TRACE_ID, "request-1");
            // The id is taken from the request's TRACE_ID header, here request-1, and set on this
            // thread.
            TraceIdUtil.setTraceId(TraceIdUtil.getTraceId(request));
            assertEquals("request-1", readOn(ZrExecutor.DEFAULT));
            assertEquals("request-1", readOn(ZrExecutor.QUERY));

            // A freshly built id must propagate the same way as one taken from a request.
            String built = TraceIdUtil.buildTraceId();
            TraceIdUtil.setTraceId(built);
            assertEquals(built, readOn(ZrExecutor.DEFAULT));
            assertEquals(built, readOn(ZrExecutor.QUERY));

            // Clearing on the caller must also clear what later tasks see, even on threads that
            // already ran tasks.
            TraceIdUtil.cleanTraceId();
            assertNull(readOn(ZrExecutor.DEFAULT));
        }
    }
}
