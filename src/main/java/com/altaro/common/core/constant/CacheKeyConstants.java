/*
 * Holds shared string constants: one is a prefix used when building role keys, and the others are
 * fixed names for per-request values.
 */
package com.altaro.common.core.constant;

/**
 * 相关Key-常量类
 * 
 */
public interface CacheKeyConstants {

	/**
	 * 自定义角色前缀
	 */
	static final String CUSTOM_ROLE_PREFIX = "role:";

	/**
	 * A prefix for menu keys, in the same style as the role prefix above.
	 */
	static final String CUSTOM_MENU_PREFIX = "menus:";

	/**
     * 本次请求路径下的可访问菜单KEY
     */
    static final String MENU_MATCH_PATH_LIST = "menuMatchPathList";

    /**
     * 本次请求路径下的授权标识
     */
    static final String PERM_LIST = "permList";

    /**
     * 用户角色范围
     */
    static final String ROLE_SCOPE = "roleScope";

    /**
     * 用户管理范围
     */
    static final String MANAGE_SCOPE = "manageScope";
}
