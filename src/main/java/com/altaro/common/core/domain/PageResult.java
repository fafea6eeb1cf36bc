/*
 * Wraps one page of query results with its counters and an optional map of extra values.
 */
package com.altaro.common.core.domain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 分页查询Model
 */
@Data
@ApiModel(value = "分页返回实体",description = "分页返回实体")
public class PageResult<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 当前页码
	 */
	@ApiModelProperty("当前页码")
	private long number;

	/**
	 * 总页数
	 */
	@ApiModelProperty("总页数")
	private long totalPages;

	/**
	 * 总数
	 */
	@ApiModelProperty("总数")
	private long totalElements;

	/**
	 * 查询分页长度
	 */
	@ApiModelProperty("查询分页长度")
	private long limit;

	/**
	 * 查询结果
	 */
	@ApiModelProperty("查询结果")
	private List<T> content;
	
	@ApiModelProperty("扩展参数")
	private Map<String,Object> ext;
	
	/**
	 * 设置总页数,根据总数及每页显示数量,设置总页数
	 */
	public void setTotalPages() {
		// Leaves totalPages unchanged when limit is 0, which avoids dividing by zero. Call it only
		// after totalElements and limit are set.
		if (getLimit() != 0) {
			long yushu = getTotalElements() % getLimit();
			long totalPages = getTotalElements() / getLimit();
			// 有余数，则页数+1，否则直接等于totalPages
			totalPages = yushu == 0 ? totalPages : totalPages + 1;
			setTotalPages(totalPages);
		}
	}
	
	/**
	 * Creates the map the first time it is needed, as a LinkedHashMap so keys keep their insertion
	 * order.
	 */
	public void putExt(String key,Object value) {
		if(ext==null) {
			ext = new LinkedHashMap<String,Object>();
		}
		ext.put(key, value);
	}
	
	public void putExt(Map<String,Object> map) {
		if(ext==null) {
			ext = new LinkedHashMap<String,Object>();
		}
		// Merges into the existing entries, and a later value replaces an earlier one with the
		// same key.
		ext.putAll(map);
	}
	
	/**
	 * Empties the map but keeps the same instance, so ext stays non-null once it has been created.
	 */
	public void clearExt() {
		if(ext!=null) {
			ext.clear();
		}
	}
	

}
