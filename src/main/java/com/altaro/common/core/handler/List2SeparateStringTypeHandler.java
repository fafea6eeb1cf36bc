/*
 * MyBatis handler that stores a list of strings as comma-joined text with a comma at each end, and
 * reads it back as a List<String>. Because it extends the raw BaseTypeHandler, values arrive as
 * Object and are cast. Writes go through object2Value and reads through value2Object, which share
 * the same format.
 */
package com.altaro.common.core.handler;

import com.altaro.common.core.util.CommonUtil;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

/**
 * 分割符分隔的{@code String}类型列表类型转换器
 */
public class List2SeparateStringTypeHandler extends BaseTypeHandler implements ITypeHandler<String> {

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, Object o, JdbcType jdbcType) throws SQLException {
        // The cast holds because object2Value returns only null or a String.
        ps.setString(i, (String) this.object2Value(o));
    }

    @Override
    public Object getNullableResult(ResultSet rs, String s) throws SQLException {
        return value2Object(rs.getString(s));
    }

    @Override
    public Object getNullableResult(ResultSet rs, int i) throws SQLException {
        return value2Object(rs.getString(i));
    }

    @Override
    public Object getNullableResult(CallableStatement cs, int i) throws SQLException {
        return value2Object(cs.getString(i));
    }

    /**
     * 对象转数据库字段
     *
     * @param obj obj
     * @return String
     */
    @Override
    public Object object2Value(Object obj) {
        if (obj == null) {
            return null;
        }

        // Unchecked cast; String.join needs CharSequence elements and writes a null element as
        // "null".
        List<String> list = (List<String>) obj;
        if (CommonUtil.isEmpty(list)) {
            return null;
        }

        // ["a","b"] is stored as ",a,b,"; an empty list has already returned null above.
        return separateStringWrap(String.join(",", list));
    }

    @Override
    public List<String> value2Object(String value) {
        if (CommonUtil.isEmpty(value)) {
            return Collections.emptyList();
        }
        // Adds a comma at either end that lacks one, then strips one character from each side, so
        // ",a,b," and "a,b" both give ["a","b"].
        if (!value.startsWith(",")) {
            value = "," + value;
        }
        if (!value.endsWith(",")) {
            value += ",";
        }

        List<String> result = new ArrayList<>();
        // String.split drops trailing empty pieces but keeps inner ones, so "a,,b" gives
        // ["a","","b"].
        String[] array = value.substring(1, value.length() - 1).split(",");
        // The result is a new mutable ArrayList, unlike the immutable empty list returned for
        // empty input.
        result.addAll(Arrays.asList(array));
        return result;
    }

    /**
     * 左右两端添加逗号分隔符
     *
     * @param value value
     * @return String
     */
    public static String separateStringWrap(String value) {
        return "," + value + ",";
    }

}
