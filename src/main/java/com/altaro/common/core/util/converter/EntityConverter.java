package com.altaro.common.core.util.converter;

/**
 * 一个struct中分4个类
 * D dto//通用dto对象，一般为entity的父Class，来自C端
 * PD pageDto//分页参数dto对象,一般为entity的子Class，来自C端
 * E entity//数据库对象
 * V vo//E通过过滤处理返回C端对象
 * <p>
 * 提高convert转化效率，避免每次转化都要每次查询引入类
 */
public interface EntityConverter<D, PD, E, V> extends BeanConverter {
    /**
     * The method names here are bound by ConvertRegister through method references. Renaming one
     * changes which pair of classes it serves.
     */
    E pageDtoToEntity(PD pageDto);

    E dtoToEntity(D dto);

    V entityToVO(E entity);

    E voToEntity(V vo);
}
