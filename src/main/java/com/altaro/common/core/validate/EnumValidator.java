/*
 * Checks a value against the codes set by EnumValid. With a base enum class, the value must equal
 * one constant's code; without one, it must equal one of the listed strings. initialize must run
 * first to load both settings.
 */
package com.altaro.common.core.validate;

import com.altaro.common.core.validate.annatation.EnumValid;

import java.util.Objects;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 枚举校验器
 *
 */
public class EnumValidator implements ConstraintValidator<EnumValid, Object> {
    private String[] enums;
    private Class<? extends IBaseEnum<?>> baseEnum;

    @Override
    public boolean isValid(Object value, ConstraintValidatorContext context) {
        // Null always passes, leaving required checks to other constraints.
        if (value == null) {
            return true;
        }
        if (Objects.nonNull(baseEnum)) {
            IBaseEnum<?>[] constants = baseEnum.getEnumConstants();
            for (IBaseEnum<?> constant : constants) {
                if (constant.getCode().equals(value)) {
                    return true;
                }
            }
            return false;
        }

        // With no base enum and no listed strings, every value passes.
        if (enums == null || enums.length == 0) {
            return true;
        }
        for (String enumVal : enums) {
            if (enumVal.equals(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void initialize(EnumValid enumValid) {
        this.enums = enumValid.enums();
        // The None sentinel means no enum class was chosen, so the string list is used instead.
        this.baseEnum = enumValid.baseEnum() == EnumValid.None.class ? null : enumValid.baseEnum();
    }
}
