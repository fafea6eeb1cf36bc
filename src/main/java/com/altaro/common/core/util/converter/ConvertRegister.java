/*
 * Keeps a global registry that maps a (source class, target class) pair to a converter instance
 * plus the method to call on it. ConverterUtil fills it while scanning and looks it up when
 * copying. An EntityConverter yields four routes between its D, PD, E and V types; any other
 * BeanConverter yields one S to D route.
 */
package com.altaro.common.core.util.converter;

import cn.hutool.core.util.ObjectUtil;

import com.altaro.common.core.model.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;

public class ConvertRegister {
    /**
     * Each value pairs the converter with an unbound method reference, which is applied as
     * function.apply(converter, source).
     */
    private static final Map<Pair<Class, Class>, Pair<? extends BeanConverter, BiFunction>> map = new ConcurrentHashMap<>();
    /**
     * Counts registered converters, not map entries: an EntityConverter adds four entries but one
     * count.
     */
    private static final AtomicInteger instanceCount = new AtomicInteger(0);

    @SuppressWarnings("all")
    public static void regist(BeanConverter convert) {
        List<Class> classes = new ArrayList<>();
        // Checked before BeanConverter because EntityConverter extends it. A null convert matches
        // neither branch and registers nothing.
        if (convert instanceof EntityConverter) {
            for (int i = 0; i < 4; i++) {
                // Indexes follow the declaration order D, PD, E, V, so 1 to 2 is PD to E and 3 to
                // 2 is V to E.
                classes.add(ObjectUtil.getTypeArgument(convert, i));
            }
            {
                BiFunction<EntityConverter, ?, ?> pageDtoToEntity = EntityConverter::pageDtoToEntity;
                // put replaces any earlier converter registered for the same class pair.
                map.put(new Pair<>(classes.get(1), classes.get(2)), new Pair<BeanConverter, BiFunction>(convert, pageDtoToEntity));
            }
            {
                BiFunction<EntityConverter, ?, ?> dtoToEntity = EntityConverter::dtoToEntity;
                map.put(new Pair<>(classes.get(0), classes.get(2)), new Pair<BeanConverter, BiFunction>(convert, dtoToEntity));
            }
            {
                BiFunction<EntityConverter, ?, ?> entityToVO = EntityConverter::entityToVO;
                map.put(new Pair<>(classes.get(2), classes.get(3)), new Pair<BeanConverter, BiFunction>(convert, entityToVO));
            }
            {
                BiFunction<EntityConverter, ?, ?> voToEntity = EntityConverter::voToEntity;
                map.put(new Pair<>(classes.get(3), classes.get(2)), new Pair<BeanConverter, BiFunction>(convert, voToEntity));
            }
            instanceCount.incrementAndGet();
        } else if (convert instanceof BeanConverter) {
            for (int i = 0; i < 2; i++) {
                classes.add(ObjectUtil.getTypeArgument(convert, i));
            }
            {
                BiFunction<? extends BeanConverter, ?, ?> copyConsumer = BeanConverter::copy;
                map.put(new Pair<>(classes.get(0), classes.get(1)), new Pair<BeanConverter, BiFunction>(convert, copyConsumer));
            }
            instanceCount.incrementAndGet();
        }
    }

    public static int getInstanceCount() {
        return instanceCount.get();
    }

    public static Pair<? extends BeanConverter, BiFunction> getConverterEntry(Class c1, Class c2) {
        // Matches classes exactly: a subclass of a registered source class finds nothing, and null
        // is returned.
        return map.get(new Pair<>(c1, c2));
    }

}
