/*
 * Checks that ValidUtil.validate runs bean validation and wraps the outcome in an R: the SUCCESS
 * code when valid, otherwise METHOD_ARGUMENT_NOT_VALID with the violated constraint's message. The
 * cases cover BasePageRequest limits, validation groups and the EnumValid constraint.
 */
package com.altaro.common.core.util;

import com.altaro.common.core.constant.GlobalErrorCodeConstants;
import com.altaro.common.core.domain.BasePageRequest;
import com.altaro.common.core.domain.R;
import com.altaro.common.core.validate.AddGroup;
import com.altaro.common.core.validate.IBaseEnum;
import com.altaro.common.core.validate.annatation.EnumValid;
import lombok.AllArgsConstructor;
import lombok.Getter;
import org.junit.jupiter.api.Test;

import javax.validation.constraints.NotNull;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ValidUtilTest {

    static BasePageRequest page(Integer length, Integer pageIndex) {
        BasePageRequest request = new BasePageRequest();
        request.setLength(length);
        request.setPageIndex(pageIndex);
        return request;
    }

    @Test
    void validatesPageRequest() {
        assertEquals(GlobalErrorCodeConstants.SUCCESS.code(), ValidUtil.validate(page(10, 0)).getCode());
        // A length of 600 exceeds the cap of 500 named in the expected message.
        R tooLong = ValidUtil.validate(page(600, 0));
        assertEquals(GlobalErrorCodeConstants.METHOD_ARGUMENT_NOT_VALID.code(), tooLong.getCode());
        assertEquals("分页大小最大不超过500", tooLong.getMsg());
        assertEquals("分页下标不能为空", ValidUtil.validate(page(10, null)).getMsg());
    }

    /**
     * name is checked only when AddGroup is requested, so default validation of a null name still
     * succeeds.
     */
    static class Named {
        @NotNull(groups = AddGroup.class, message = "名称不能为空")
        String name;
    }

    @Test
    void groupConstraintOnlyWithItsGroup() {
        assertEquals(GlobalErrorCodeConstants.SUCCESS.code(), ValidUtil.validate(new Named()).getCode());
        assertEquals("名称不能为空", ValidUtil.validate(new Named(), AddGroup.class).getMsg());
    }

    @Getter
    @AllArgsConstructor
    enum Color implements IBaseEnum<Integer> {
        RED(1), BLUE(2);
        private final Integer code;
    }

    @AllArgsConstructor
    static class Choice {
        /**
         * Accepts only the listed strings, so "c" fails.
         */
        @EnumValid(enums = {"a", "b"})
        String letter;
        @EnumValid(baseEnum = Color.class)
        Integer color;
    }

    @Test
    void enumValidChecksListedValuesAndEnumCodes() {
        // Each later case breaks one field: an unlisted letter, then a color code that no constant
        // has.
        assertEquals(GlobalErrorCodeConstants.SUCCESS.code(), ValidUtil.validate(new Choice("a", 2)).getCode());
        assertEquals(GlobalErrorCodeConstants.METHOD_ARGUMENT_NOT_VALID.code(), ValidUtil.validate(new Choice("c", 2)).getCode());
        assertEquals(GlobalErrorCodeConstants.METHOD_ARGUMENT_NOT_VALID.code(), ValidUtil.validate(new Choice("a", 3)).getCode());
    }
}
