/*
 * Defines every shared ErrorCode as a single constant instance in an interface, so all code refers
 * to the same objects. Each pairs a numeric code with a Chinese message.
 */
package com.altaro.common.core.constant;

import com.altaro.common.core.domain.ErrorCode;

/**
 * 全局错误码
 * 
 */
public interface GlobalErrorCodeConstants {

	// ========= 服务通用异常 =====
	ErrorCode SUCCESS = new ErrorCode(200, "操作成功");
	/**
	 * Codes 400 to 405 use the same numbers as the matching HTTP statuses.
	 */
	ErrorCode BAD_REQUEST = new ErrorCode(400, "请求参数错误");
	ErrorCode UNAUTHORIZED = new ErrorCode(401, "认证失败，请重新登录");
	ErrorCode FORBIDDEN = new ErrorCode(403, "没有访问权限，请联系管理员授权");
	ErrorCode NOT_FOUND = new ErrorCode(404, "请求地址不存在");
	ErrorCode METHOD_NOT_ALLOWED = new ErrorCode(405, "请求方法不正确");
	/**
	 * Uses 406 for data permission, next to 403, which is for access permission.
	 */
	ErrorCode NOT_DATA_PERM = new ErrorCode(406, "没有数据权限，请联系管理员授权");
	ErrorCode INTERNAL_SERVER_ERROR = new ErrorCode(500, "系统异常");
	/**
	 * From here on, codes in the 500 range are project-specific validation and data errors, not
	 * HTTP meanings.
	 */
	ErrorCode METHOD_ARGUMENT_NOT_VALID = new ErrorCode(501, "方法参数无效");
	ErrorCode CONSTRAINT_VIOLATION = new ErrorCode(502, "方法参数校验出错");
	ErrorCode METHOD_DATA_LENGTH_MAX_SQL = new ErrorCode(503, "方法参数长度大于数据库");
	/**
	 * The numbering jumps from 503 to 506, so codes are not contiguous.
	 */
	ErrorCode DUPLICATE_KEY_EXCEPTION = new ErrorCode(506, "数据重复");
	ErrorCode DATA_NOT_EXIST_ERROR = new ErrorCode(507, "数据不存在");
	ErrorCode ID_CANNOT_NULL_ERROR = new ErrorCode(508, "id不能为空");
	ErrorCode COLUMN_CANNOT_NULL_ERROR = new ErrorCode(509, "属性不能为空");
	ErrorCode DATA_NULL_ERROR = new ErrorCode(510, "数据为空");
	ErrorCode DATA_TRANSFORM_ERROR = new ErrorCode(511, "数据转换错误");
	/**
	 * Codes 540 to 561 cover Excel reading, remote calls and encryption or decryption.
	 */
	ErrorCode EXCEL_READ_ERROR = new ErrorCode(540, "excel数据读取错误");
	ErrorCode REMOTE_SERVER_ERROR = new ErrorCode(550, "服务调用异常");
	ErrorCode DECRYPT_ERROR = new ErrorCode(560, "解密失败");
	ErrorCode ENCRYPT_ERROR = new ErrorCode(561, "加密失败");
	/**
	 * Codes 600 to 606 are generic CRUD, import, export and database failures.
	 */
	ErrorCode QUERY_ERROR = new ErrorCode(600, "查询失败");
	ErrorCode ADD_ERROR = new ErrorCode(601, "添加失败");
	ErrorCode UPDATE_ERROR = new ErrorCode(602, "更新失败");
	ErrorCode DELETE_ERROR = new ErrorCode(603, "删除失败");
	ErrorCode IMPORT_ERROR = new ErrorCode(604, "导入失败");
	ErrorCode DB_OPERATION_ERROR = new ErrorCode(605, "数据库操作失败");
	ErrorCode EXPORT_ERROR = new ErrorCode(606, "导出失败");

	// ========= 系统API模块 ============
	ErrorCode SYS_API_ERROR = new ErrorCode(1080, "鉴权api错误");
	 
	// ========= 物联网API模块 ============
	ErrorCode IOT_API_ERROR = new ErrorCode(1180, "物联网api错误");
	// ========= 水环境API模块 ============
	ErrorCode ENV_WATER_API_ERROR = new ErrorCode(1280, "水环境api错误");
	// ========= 内涝API模块 ============
	ErrorCode EMERGENCY_API_ERROR = new ErrorCode(1380, "内涝api错误");
	// ========= 运管API模块 ============
	ErrorCode OM_API_ERROR = new ErrorCode(1480, "运营中心api错误");
	// ========= GIS服务API模块 ============
	ErrorCode GIS_API_ERROR = new ErrorCode(1580, "Gis服务api错误");

}
