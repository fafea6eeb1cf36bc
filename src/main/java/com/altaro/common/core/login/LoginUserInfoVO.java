/*
 * Serializable value object for a logged-in user: a nested UserInfo with identity fields, plus
 * sets of department ids, manageable department scope, role keys and permission strings. Lombok
 * generates accessors, equals/hashCode, toString, both constructors and a builder for the outer
 * and nested classes.
 */
package com.altaro.common.core.login;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class LoginUserInfoVO implements Serializable {

    /**
     * Pinned explicitly so the serial id does not change when the class is recompiled.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "部门id")
    private UserInfo userInfo;

    /**
     * Held as Sets, so a repeated id or key is stored only once.
     */
    @ApiModelProperty(value = "部门id")
    private Set<Long> deptIds;

    @ApiModelProperty(value = "可管理的部门范围")
    private Set<Long> deptScope;

    @ApiModelProperty(value = "角色标识")
    private Set<String> roleKeys;

    @ApiModelProperty(value = "权限标识")
    private Set<String> perms;

    /**
     * Builder-created instances leave unset fields null.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    public static class UserInfo {
        @ApiModelProperty(value = "用户id")
        private Long userId;

        @ApiModelProperty(value = "用户名")
        private String userName;

        @ApiModelProperty(value = "姓名")
        private String fullName;

        @ApiModelProperty(value = "手机号码")
        private String mobile;

        @ApiModelProperty(value = "直属领导id")
        private Long leaderId;

        /**
         * 数据授权数组
         */
        @ApiModelProperty(value = "数据授权数组")
        private Map<String,List<Long>> dataPerm;
    }
}
