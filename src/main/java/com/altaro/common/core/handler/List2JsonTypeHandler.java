/*
 * Generic MyBatis handler that stores a List<T> in one string column and reads it back, with each
 * subclass fixing the element class through clazzType. Writing serializes the list to JSON. All
 * three read paths pass the column string to value2Object, which parses a JSON array or splits
 * plain comma-separated text.
 */
package com.altaro.common.core.handler;

import com.altaro.common.core.util.CommonUtil;
import com.altaro.common.core.util.JsonUtil;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

public abstract class List2JsonTypeHandler<T> extends BaseTypeHandler<List<T>> implements ITypeHandler {

    /**
     * 具体类型
     *
     * @return Class
     */
    protected abstract Class<T> clazzType();

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, List<T> t, JdbcType jdbcType) throws SQLException {
        // An empty list is written as SQL NULL, not as "[]".
        String data = CommonUtil.isEmpty(t) ? null : JsonUtil.toJson(t);
        ps.setString(i, data);
    }

    @Override
    public List<T> getNullableResult(ResultSet rs, String s) throws SQLException {
        return value2Object(rs.getString(s));
    }

    @Override
    public List<T> getNullableResult(ResultSet rs, int i) throws SQLException {
        return value2Object(rs.getString(i));
    }

    @Override
    public List<T> getNullableResult(CallableStatement cs, int i) throws SQLException {
        return value2Object(cs.getString(i));
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<T> value2Object(String value) {
        // A null or empty column always yields a new, mutable empty list, never null.
        if (CommonUtil.isEmpty(value)) {
            return new ArrayList<>();
        }

        // JSON parsing is used when the text starts with "[" or when CommonUtil.isObjectType
        // accepts the element class.
        if (value.startsWith("[") || CommonUtil.isObjectType(clazzType())) {
            return JsonUtil.toList(value, clazzType());
        } else {
            // Fallback for plain text: "a,b" with String elements gives ["a","b"]; for any other
            // element class nothing is added and the list stays empty.
            List<T> t = new ArrayList<>();
            String[] array = value.split(",");
            for (String v : array) {
                if (clazzType() == String.class) {
                    t.add((T) v);
                }
            }
            return t;
        }
    }

    @Override
    public Object object2Value(Object t) {
        // Unlike setNonNullParameter, an empty list becomes JSON text here rather than null.
        return t == null ? null : JsonUtil.toJson(t);
    }
}
