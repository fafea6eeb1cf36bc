/*
 * Converts objects and lists between classes, preferring MapStruct converters found on the
 * classpath and falling back to property copying through BeanUtil. The first copy call triggers
 * load with the default package patterns. load scans for generated Impl classes, obtains each
 * mapper through Mappers and registers the BeanConverter ones in ConvertRegister. After a
 * successful load the flag stops further scans. copy then picks the converter by the exact runtime
 * class of the source and the requested target class.
 */
package com.altaro.common.core.util.converter;

import cn.hutool.core.collection.CollUtil;

import com.altaro.common.core.model.Pair;
import com.altaro.common.core.util.BeanUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;

import org.mapstruct.factory.Mappers;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.StandardEnvironment;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;
import org.springframework.core.type.classreading.CachingMetadataReaderFactory;
import org.springframework.util.Assert;
import org.springframework.util.ClassUtils;

/**
 * convert工具类，帮助快速工作
 * 初始化时对convert文件夹下的mapstruct扫描及注册
 */
public class ConverterUtil {
    private static final Logger log = LoggerFactory.getLogger(ConverterUtil.class);
    /**
     * Set only after a scan finishes without an IOException, so a failed scan is retried on the
     * next copy.
     */
    private static Boolean isScanClass = false;
    //初始化扫描的默认路径 需要约定好包结构，mapstruct所在路径
    private static String[] defaultPath = {"com.altaro.**.dal.**.convert", "com.altaro.**.controller.**.convert"};

    /**
     * 手动初始化调用
     *
     * @param basePackages "com.xxx.**.pojo.**.convert"
     * @return
     */
    public static synchronized Boolean load(String... basePackages) {
        try {
            // Only the array itself is checked. An empty array scans nothing but still marks the
            // scan as done.
            Assert.notNull(basePackages, "ConvertUtil.load error:bascPackage not be null");
            if (isScanClass) {
                // Once a scan has succeeded, every later call returns null, not true.
                return null;
            }
            log.info("ConvertUtil begin load package:{}", Arrays.asList(basePackages));
            CachingMetadataReaderFactory cachingMetadataReaderFactory = new CachingMetadataReaderFactory();
            PathMatchingResourcePatternResolver pathResolver = new PathMatchingResourcePatternResolver();
            List<Resource> resources = new ArrayList<>();
            for (String basePackage : basePackages) {
                String packageSearchPath = ResourcePatternResolver.CLASSPATH_ALL_URL_PREFIX +// classpath*:
                        resolveBasePackage(basePackage) + '/' + "**/*.class";//com/xxx/convert/**/*.class
                resources.addAll(Arrays.asList(pathResolver.getResources(packageSearchPath)));
            }

            for (Resource resource : resources) {
                if (resource.isReadable()) {
                    String className = cachingMetadataReaderFactory.getMetadataReader(resource).getClassMetadata().getClassName();
                    // MapStruct names generated classes after the mapper with an Impl suffix.
                    // Cutting the last four characters gives the interface Mappers.getMapper
                    // expects, e.g. UserConvertImpl to UserConvert. Any other class ending in Impl
                    // under these packages is tried as well.
                    if (className.endsWith("Impl")) {
                        try {
                            Object obj = Mappers.getMapper(Class.forName(className.substring(0, className.length() - 4)));
                            // Mappers that don't implement BeanConverter are loaded but not
                            // registered.
                            if (obj instanceof BeanConverter) {
                                ConvertRegister.regist((BeanConverter) obj);
                            }
                            log.debug("ConvertUtil load:regist {}", obj.getClass());
                        } catch (ClassNotFoundException e) {
                            // A missing interface is printed and skipped, and the scan goes on.
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Frees the metadata cached for the scanned classes, which registration no longer
            // needs.
            cachingMetadataReaderFactory.clearCache();
            log.info("ConvertUtil finished load package:{},instance.count->{}", basePackages, ConvertRegister.getInstanceCount());
            isScanClass = true;
        } catch (IOException e) {
            // An I/O failure is printed and gives false.
            e.printStackTrace();
            return false;
        }
        return true;
    }


    private static String resolveBasePackage(String basePackage) {
        // ${...} placeholders are resolved against system properties and environment variables,
        // then dots become slashes. An unresolvable placeholder throws.
        return ClassUtils.convertClassNameToResourcePath(new StandardEnvironment().resolveRequiredPlaceholders(basePackage));
    }

    /**
     * s对象转clazz对象
     */
    public static <S, D> D copy(S s, Class<D> clazz) {
        if (s == null) return null;
        // The flag is read outside the lock; load rechecks it while synchronized.
        if (!isScanClass) {
            load(defaultPath);
        }
        Pair<? extends BeanConverter, BiFunction> pair = ConvertRegister.getConverterEntry(s.getClass(), clazz);
        if (pair == null) {
            // With no registered converter for this exact pair, this falls back to property
            // copying.
            return BeanUtil.copyProperties(s, clazz);
        }
        // Calls the registered method with the converter as receiver, e.g. entityToVO on the
        // mapper instance.
        return (D) pair.getValue().apply(pair.getKey(), s);
    }

    /**
     * 直接获取转换方法，提高转化效率
     *
     * @param s
     * @param clazz
     * @param pair
     * @param <S>
     * @param <D>
     * @return
     */
    public static <S, D> D copy(S s, Class<D> clazz, Pair<? extends BeanConverter, BiFunction> pair) {
        if (s == null) return null;
        // pair must come from ConvertRegister.getConverterEntry for these classes and must not be
        // null, because this overload skips the lookup.
        return (D) pair.getValue().apply(pair.getKey(), s);
    }

    /**
     * list<S>转list<clazz>
     *
     * @param s
     * @param clazz
     * @param <S>
     * @param <D>
     * @return
     */
    public static <S, D> List<D> copy(List<S> s, Class<D> clazz) {
        if (s == null || CollUtil.isEmpty(s)) return Collections.emptyList();
        if (!isScanClass) {
            load(defaultPath);
        }
        // The converter is chosen from the first element's class and used for every element, so a
        // mixed list goes through that one converter. Null elements after the first become null
        // entries.
        Pair<? extends BeanConverter, BiFunction> pair = ConvertRegister.getConverterEntry(s.get(0).getClass(), clazz);
        if (pair == null) {
            return BeanUtil.copyToList(s, clazz);
        }
        //提高转化效率
        //按所需长度预设ArrayList容量，避免多次扩容的开销
        List<D> list = new ArrayList<>((int) (s.size() / 0.75f) + 1);
        for (S so : s) {
            list.add(copy(so, clazz, pair));
        }
        return list;
    }

}
