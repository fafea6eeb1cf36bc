/*
 * Base MyBatis type handler for storing a value as a string column. Writes pass the non-null
 * parameter through to2String. All three reads fetch the column as a string and route it through
 * parse, so a subclass supplies only the two conversions.
 */
package com.altaro.common.core.type;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

/**
 * 对象以字符串存入数据库字段，读出时再转回对象
 */
public abstract class Abstract2StringHandler<T> extends BaseTypeHandler<T> {

    protected abstract T toObj(String str);

    protected abstract String to2String(T obj);

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, T parameter, JdbcType jdbcType) throws SQLException {
        ps.setString(i, to2String(parameter));
    }

    @Override
    public T getNullableResult(ResultSet rs, String columnName) throws SQLException {
        return parse(rs.getString(columnName));
    }

    @Override
    public T getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return parse(rs.getString(columnIndex));
    }

    @Override
    public T getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return parse(cs.getString(columnIndex));
    }

    /**
     * SQL NULL stays null without calling toObj, so subclasses never receive a null string.
     */
    private T parse(String str) {
        return str == null ? null : toObj(str);
    }
}
