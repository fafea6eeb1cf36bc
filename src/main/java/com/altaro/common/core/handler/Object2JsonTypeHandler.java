/*
 * Base MyBatis handler that writes any parameter as JSON text and reads the column back by
 * deserializing it into the class returned by clazz(). The three read paths differ only in how the
 * string is fetched, so each subclass decides the result type through clazz() alone.
 */
package com.altaro.common.core.handler;

import com.altaro.common.core.util.JsonUtil;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

public abstract class Object2JsonTypeHandler extends BaseTypeHandler {

    protected abstract Class clazz();

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, Object o, JdbcType jdbcType) throws SQLException {
        // BaseTypeHandler handles null parameters itself before calling this method, so the null
        // branch is only a guard.
        String data = o == null ? null : JsonUtil.toJson(o);
        ps.setString(i, data);
    }

    @Override
    public Object getNullableResult(ResultSet rs, String s) throws SQLException {
        // The column text is converted with JsonUtil.toBean into the type given by clazz().
        return JsonUtil.toBean(rs.getString(s), clazz());
    }

    @Override
    public Object getNullableResult(ResultSet rs, int i) throws SQLException {
        return JsonUtil.toBean(rs.getString(i), clazz());
    }

    @Override
    public Object getNullableResult(CallableStatement cs, int i) throws SQLException {
        return JsonUtil.toBean(cs.getString(i), clazz());
    }
}
