package com.altaro.common.core.handler;

import java.util.List;

/**
 * 自定义类型转换处理器接口
 */
public interface ITypeHandler<T> {

    /**
     * 数据库字段转对象
     *
     * @param value 数据库字段
     * @return T
     */
    List<T> value2Object(String value);

    /**
     * 对象转数据库字段
     *
     * @param t t
     * @return Object
     */
    Object object2Value(Object t);
}
