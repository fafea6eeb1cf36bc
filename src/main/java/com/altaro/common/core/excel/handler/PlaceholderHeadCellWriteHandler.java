/*
 * Rewrites header cell text before EasyExcel creates each header cell, replacing ${key}
 * placeholders with values given at construction. The constructor turns the map into a list of
 * single-entry Properties, one per key. beforeCellCreate then applies every one of them in turn to
 * each header name and stores the result back into the head's own name list. Cells that are not
 * header cells, or that have no head data, are left unchanged.
 */
package com.altaro.common.core.excel.handler;

import com.alibaba.excel.write.handler.CellWriteHandler;
import com.alibaba.excel.write.handler.context.CellWriteHandlerContext;
import com.altaro.common.core.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.springframework.util.PropertyPlaceholderHelper;

/**
 * 填充excel表头样式，{@code placeholder}部分替换成字符变量
 */
public class PlaceholderHeadCellWriteHandler implements CellWriteHandler {
    /**
     * 默认{@code Spring}占位符替换器
     */
    PropertyPlaceholderHelper placeholderHelper = new PropertyPlaceholderHelper("${", "}");

    /**
     * 带替换占位符的字段映射值
     */
    private List<Properties> headKeyValues = new ArrayList<>();

    /**
     * 构造器
     *
     * @param headKeyValues headKeyValues
     */
    public PlaceholderHeadCellWriteHandler(Map<String, Object> headKeyValues) {
        // When the map is empty, headKeyValues stays an empty list and every header name passes
        // through unchanged.
        if (CommonUtil.isNotEmpty(headKeyValues)) {
            headKeyValues.entrySet()
                    .forEach(s -> {
                        // Properties is a Hashtable, so a null key or a null value in the map
                        // makes this line throw NullPointerException. A value that is not a String
                        // is put as its text, since Properties.getProperty reads only Strings.
                        Properties prop = new Properties();
                        prop.put(s.getKey(), s.getValue().toString());
                        this.headKeyValues.add(prop);
                    });
        }
    }

    @Override
    public void beforeCellCreate(CellWriteHandlerContext context) {
        // Only header cells that carry head data are rewritten; ordinary data cells return at
        // once.
        if (context.getHead() && context.getHeadData() != null) {
            //表头处理
            List<String> headNameList = context.getHeadData().getHeadNameList();
            if (CommonUtil.isNotEmpty(headNameList)) {
                for (int i = 0; i < headNameList.size(); i++) {
                    for (Properties prop : this.headKeyValues) {
                        // The two-argument PropertyPlaceholderHelper leaves unresolved
                        // placeholders in place, so each pass fills only its own key. For example,
                        // "${a}-${b}" with a=1 and b=2 becomes "1-${b}" and then "1-2".
                        headNameList.set(i, this.placeholderHelper.replacePlaceholders(headNameList.get(i), prop));
                    }
                }
            }
        }
    }
}
