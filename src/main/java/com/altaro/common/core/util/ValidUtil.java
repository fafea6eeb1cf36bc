/*
 * Runs Bean Validation on an object with one shared default validator and turns the outcome into
 * an R result. It returns success when there are no violations, and otherwise a
 * METHOD_ARGUMENT_NOT_VALID error.
 */
package com.altaro.common.core.util;

import com.altaro.common.core.constant.GlobalErrorCodeConstants;
import com.altaro.common.core.domain.R;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

/**
 * @desc 通过Validate注解进行校验
 */
public class ValidUtil {
    /**
     * ValidatorFactory可以建立一个默认的ValidatorFactory
     */
    private static Validator validator = Validation.buildDefaultValidatorFactory()
            .getValidator();

    /**
     * 验证参数
     *
     * @param obj 验证的对象
     * @param <T> 对象类型
     * @return
     */
    public static <T> R validate(T obj) {
        return validate(obj, null);
    }

    /**
     * 验证参数
     *
     * @param obj        验证的对象
     * @param groupClass 验证的类型，如LoginValidate.class，在需要验证的属性上加@NotBlank(groups = {LoginValidate.class})
     * @param <T>        对象类型
     * @return
     */
    public static <T> R validate(T obj, Class groupClass) {
        Set<ConstraintViolation<T>> set = null;
        if (groupClass == null) {
            // A null group means the Default group only.
            set = validator.validate(obj);
        } else {
            set = validator.validate(obj, groupClass);
        }

        if (CommonUtil.isNotEmpty(set)) {
            // Returns on the first violation, so only one message is reported. Which one depends
            // on the set's iteration order.
            for (ConstraintViolation<T> c : set) {
                return R.error(GlobalErrorCodeConstants.METHOD_ARGUMENT_NOT_VALID, c.getMessage());
            }
        }
        return R.success();
    }
}
