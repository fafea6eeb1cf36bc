/*
 * Gathers the platform's shared business constants in one interface, all implicitly public static
 * final: root parent ID, logic flags, role IDs and keys, audit field names, an API path prefix,
 * device states and work-order role keys.
 */
package com.altaro.common.core.constant;

public interface GlobalBzConstants {

	/**
	 * 父菜单ID，一级菜单的父菜单ID为0
	 */
	public static final long PARENT_DEFAULT_ID = 0;

	/**
	 * A general zero as a primitive long, next to the Integer zero below.
	 */
	public static final long ZERO = 0;
	
	/**
	 * 0
	 */
	public static final Integer INTEGER_ZERO =0;

	/**
	 * 逻辑真
	 */
	public static final Integer LOGIC_TRUE = 1;
	
	/**
	 * 逻辑假
	 */
	public static final Integer LOGIC_FALSE = 2;
	
	/**
	 * 是
	 */
	public static final String YSE = "是";
	
	/**
	 * 否
	 */
	public static final String NO = "否";

	/**
	 * 管理员ID
	 */
	public static final Long ADMIN_ROLE_ID = 1L;
	
	/**
	 * 二级管理员ID
	 */
	public static final Long SUB_ADMIN_ROLE_ID = 2L;
	
	/**
	 * 领导ID
	 */
	public static final Long LEADER_ROLE_ID = 3L;
	
	
	/**
	 * 普通角色ID
	 */
	public static final Long NORMAL_ROLE_ID = 4L;
	
	/**
	 * 二级管理员角色ID
	 */
	public static final Long SUB_ADMIN_ROLE_TYPE_ID = -1L;
	
	/**
	 * 超管
	 */
	public static final String ADMIN_KEY = "admin";
	
	/**
	 * 二级管理员
	 */
	public static final String SUB_ADMIN_KEY = "subAdmin";
	
	
	/**
	 * 领导
	 */
	public static final String LEADER = "leader";
	
	/**
	 * 一般用户，指的是普通的人员和公司管理员
	 */
	public static final String NORMAL_ROLE_KEY = "normal";

	
	/**
	 * The property name for the creation timestamp.
	 */
	public static final String CREATE_TIME="createTime";
	
	/**
	 * The property name for the update timestamp.
	 */
	public static final String UPDATE_TIME="updateTime";
	
	/**
	 * A path prefix starting with a slash and having no trailing slash, so callers append paths
	 * that begin with "/".
	 */
	public static final String API_PREFIX = "/insideApi";
	
	//运维管理
	/**设备状态：离线，在线，故障*/
	public static final Integer OFFLINE = 0;
	/**
	 * Online state; offline is 0 and fault is 2, so valid states fall in 0 to 2.
	 */
	public static final Integer ONLINE = 1;
	/**
	 * Fault state, the highest of the three device states.
	 */
	public static final Integer FAULT = 2;
	
	/**
	 * Marks a sampling device (1), as opposed to an ordinary device (0).
	 */
	public static final Integer DEVICE_SAMPLING = 1;
	public static final Integer DEVICE_COMMON = 0;
	/**维修工单角色*/
	public static final String OM_ROLE_REPAIR_HANDLE ="repairHandle";
	/**
	 * A repair work-order role key; it sits beside the handle, allocate and check keys.
	 */
	public static final String OM_ROLE_REPAIR_AUDIT ="repairAudit";
	public static final String OM_ROLE_REPAIR_ALLOCATE = "repairAllocate";
	public static final String OM_ROLE_REPAIR_CHECK = "repairCheck";

	/**巡检角色*/
	public static final String OM_ROLE_INSPECT_MANAGER = "inspectManager";
	/**
	 * An inspection role key; it sits beside the manager and engineer keys.
	 */
	public static final String OM_ROLE_INSPECT_LEADER = "inspectLeader";
	public static final String OM_ROLE_INSPECT_ENGINEER = "inspectEngineer";
	
	
	/**整改角色*/
	public static final String OM_ROLE_REFORM_CHECK = "reformCheck";

	
}
