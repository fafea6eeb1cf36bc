/*
 * MyBatis handler that stores a list as comma-joined text with a comma added at each end, and
 * reads that text back as a List<Long>. Because it extends the raw BaseTypeHandler, values arrive
 * as Object and are cast. Writes go through object2Value and every read path goes through
 * value2Object, so both directions share one format.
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
 * 分割符分隔的{@code Long}类型列表类型转换器
 */
public class List2SeparateLongTypeHandler extends BaseTypeHandler implements ITypeHandler<Long> {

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
            return obj;
        }

        List<?> list = (List<?>) obj;
        // A null or empty list gives null, so no ",," text is ever written.
        if (CommonUtil.isEmpty(list)) {
            return null;
        }

        List<String> resultList = new ArrayList<>();
        // Elements are converted with toString; a null element is kept as null and String.join
        // writes it as "null". For example, [1, 2] becomes ",1,2,".
        list.forEach(s -> resultList.add(s == null ? null : s.toString()));
        return separateStringWrap(String.join(",", resultList));
    }

    @Override
    public List<Long> value2Object(String value) {
        // An empty or null column gives an immutable empty list.
        if (CommonUtil.isEmpty(value)) {
            return Collections.emptyList();
        }
        // Adds a comma at either end that lacks one, so the next step can always strip exactly one
        // character from each side: "1,2" becomes ",1,2," and then "1,2".
        if (!value.startsWith(",")) {
            value = "," + value;
        }
        if (!value.endsWith(",")) {
            value += ",";
        }

        List<Long> result = new ArrayList<>();
        String[] array = value.substring(1, value.length() - 1).split(",");
        // Each piece goes through Long.valueOf, so a non-numeric or empty piece, such as the
        // middle of ",1,,2,", throws NumberFormatException.
        Arrays.asList(array).forEach(s -> result.add(Long.valueOf(s)));
        return result;
    }

    /**
     * 左右两端添加逗号分隔符
     *
     * @param value value
     * @return String
     */
    public static String separateStringWrap(String value) {
        // Adds the boundary commas used by object2Value; "1,2" becomes ",1,2,".
        return "," + value + ",";
    }
}
