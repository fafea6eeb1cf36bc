/*
 * Carries paging and sorting parameters that are checked by Bean Validation.
 */
package com.altaro.common.core.domain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

/**
 * @Description 基础分页，从0开始
 */
@Data
@ApiModel("基础分页请求")
public class BasePageRequest implements Serializable {
	/**
	 * Required; must be between 0 and 500 inclusive.
	 */
	@ApiModelProperty(name = "length",value = "分页大小",required = true)
    @NotNull(message = "分页大小不能为空")
    @Min(value = 0,message = "分页大小最小为0")
    @Max(value = 500,message = "分页大小最大不超过500")
    private Integer length;
    
	/**
	 * Required; must be 0 or more.
	 */
	@ApiModelProperty(name = "pageIndex",value = "分页下标",required = true)
    @NotNull(message = "分页下标不能为空")
    @Min(value = 0,message = "分页下标最小为0")
    private Integer pageIndex;
    
    /**
     * Optional and not validated.
     */
    @ApiModelProperty(name = "start",value = "查询记录起始下标")
    private Integer start;
    
    /**
     * Optional; not checked against any list of columns.
     */
    @ApiModelProperty(name = "orderColumn",value = "排序字段")
    private String orderColumn;
    
    /**
     * Only 1 and -1 are described, but no constraint enforces them.
     */
    @ApiModelProperty(name = "orderAsc",value = "排序方向,1：顺序;-1：倒序")
    private Integer orderAsc;

}
