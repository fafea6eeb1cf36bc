package com.altaro.common.core.validate;

import javax.validation.GroupSequence;
import javax.validation.groups.Default;

/**
 * 校验组
 */
@GroupSequence({Default.class, CheckGroup.class})
public interface Group {
}
