/*
 * Annotation declaring a Bean Validation constraint whose check is done by EnumValidator; message,
 * groups and payload are the members javax.validation requires of each constraint.
 */
package com.altaro.common.core.validate.annatation;

import com.altaro.common.core.validate.EnumValidator;
import com.altaro.common.core.validate.IBaseEnum;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 枚举值校验：值须在enums中，或为baseEnum某个枚举的code
 */
@Documented
@Constraint(validatedBy = EnumValidator.class)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface EnumValid {

    String message() default "枚举值不正确";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

    // Accepted values as text; empty by default.
    String[] enums() default {};

    /**
     * The default None means no baseEnum, so the enums list is checked.
     */
    Class<? extends IBaseEnum<?>> baseEnum() default None.class;

    // Marker used as the default of baseEnum, since an annotation member can't default to null.
    interface None extends IBaseEnum<Object> {
    }
}
