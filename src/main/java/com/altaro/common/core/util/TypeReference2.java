/*
 * Captures a generic type from a subclass, like hutool's TypeReference, and can also rebuild that
 * type with a given class as its single type argument. getType and toString read this class's own
 * type field.
 */
package com.altaro.common.core.util;

import cn.hutool.core.lang.TypeReference;
import cn.hutool.core.util.TypeUtil;

import java.lang.reflect.Type;

import sun.reflect.generics.reflectiveObjects.ParameterizedTypeImpl;

/**
 * hutool中类，但是type方法改了
 */
public class TypeReference2<T> extends TypeReference<T> {
    protected final Type type;

    /**
     * 构造，通过子类的泛型参数类来得到其对应的{@link Type}
     */
    public TypeReference2() {
        // getClass() must be a subclass that declares the argument, e.g. new
        // TypeReference2<List<String>>(){}.
        type = TypeUtil.getTypeArgument(getClass());
    }

    public <E> TypeReference2(Class<E> eClass) {
        Type type = TypeUtil.getTypeArgument(getClass());

        // The declared argument must be parameterized or the cast fails. new
        // TypeReference2<List<?>>(String.class){} yields List<String>, with a null owner type.
        this.type = ParameterizedTypeImpl.make(((ParameterizedTypeImpl) type).getRawType(), new Type[]{eClass}, null);

    }

    /**
     * 获得{@link Type}类型<br>
     * 如果实例化的时候未定义泛型参数，则返回原始类型{@link Object}
     *
     * @return 获得{@link Type}
     */
    public Type getType() {
        return this.type;
    }

    /**
     * 将此类作为字符串输出，内容为泛型的字符串表示
     *
     * @return 泛型的字符串表示
     */
    @Override
    public String toString() {
        return this.type.toString();
    }

}
