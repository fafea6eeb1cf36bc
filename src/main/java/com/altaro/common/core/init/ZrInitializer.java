/*
 * Spring context initializer whose only work is to fetch the TtlMDCAdapter singleton, so its first
 * access happens before the context refreshes.
 */
package com.altaro.common.core.init;

import org.slf4j.TtlMDCAdapter;
import org.springframework.context.ApplicationContextInitializer;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * 日志配置信息注入加载器
 */
public class ZrInitializer implements ApplicationContextInitializer<ConfigurableApplicationContext> {

    @Override
    public void initialize(ConfigurableApplicationContext configurableApplicationContext) {
        // The returned instance is discarded because only the side effect of first access matters
        // here.
        TtlMDCAdapter.getInstance();
    }

}
