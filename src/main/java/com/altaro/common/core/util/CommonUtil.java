/*
 * Grab bag of stateless static helpers: emptiness checks, list conversion and de-duplication,
 * query-string building, null-tolerant min and max, ordering of maps and lists, lookup and binary
 * search, number normalization, and small string transforms. The methods are independent apart
 * from a few internal chains. isNotEmpty negates isEmpty. map2QueryParam(Map) copies into a
 * TreeMap for the joining overload. binarySearch recurses through a private helper that orders
 * values with compareValue. toBigDecimal normalizes through stripTrailingZeros.
 */
package com.altaro.common.core.util;

import cn.hutool.core.convert.NumberWithFormat;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.NumberUtil;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class CommonUtil {
    public static boolean isEmpty(Collection<?> collection) {
        if (collection != null && !collection.isEmpty()) {
            return false;
        }
        return true;
    }

    public static boolean isEmpty(Map<?, ?> map) {
        if (map != null && !map.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Only null counts as empty here; a value of 0 is not empty (isNullOrZero covers that).
     */
    public static boolean isEmpty(Number number) {
        if (number == null) {
            return true;
        }
        return false;
    }

    //字符为空
    public static boolean isEmpty(String str) {
        // Besides null and "", the literal text "null" and whitespace-only strings count as empty.
        // So "null" and "  " return true, but " null " returns false because the "null" check is
        // not trimmed.
        if (str == null) {
            return true;
        }
        if (str.isEmpty()) {
            return true;
        }
        if ("null".equals(str)) {
            return true;
        }
        if (str.trim().length() == 0) {
            return true;
        }
        return false;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    //转成String类型列表
    public static List<String> parse(Collection<? extends Number> collection) {
        // Size and order are kept, and null elements stay null instead of becoming "null". A null
        // collection throws NullPointerException in the loop.
        List<String> result = new ArrayList<>();
        for (Number n : collection) {
            if (n == null) {
                result.add(null);
            } else {
                result.add(n.toString());
            }
        }
        return result;
    }

    //转成具体类型
    public static <T> List<T> parse(Collection<?> list, Class<T> ct) {
        // A null or empty input returns null, not an empty list.
        if (isEmpty(list)) {
            return null;
        }
        List<T> returnList = new ArrayList<T>();
        for (Object o : list) {
            returnList.add((T) o);
        }
        return returnList;
    }

    /**
     * Builds overlapping consecutive pairs: [a, b, c] gives [[a, b], [b, c]], so n elements give
     * n-1 pairs. Null or fewer than two elements return an immutable empty list.
     */
    public static <T> List<List<T>> splitTowSequenceColumnLists(List<T> list) {
        if (list == null || list.size() < 2) {
            return Collections.emptyList();
        }
        List<List<T>> result = new ArrayList<>();
        for (int i = 0; i < (list.size() - 1); i++) {
            List<T> subList = new ArrayList<>();
            subList.add(list.get(i));
            subList.add(list.get(i + 1));
            result.add(subList);
        }
        return result;
    }

    /**
     * Keeps the first element for each distinct key, in the original order. With a column name,
     * the key is the result of the public getter "get" plus the capitalized column, found by
     * reflection: column "deviceId" calls getDeviceId(). Without a column name, the element itself
     * is the key. If the getter lookup or call throws, the stack trace is printed and the element
     * itself is used as the key. Keys compare by equals and hashCode in a HashSet, so a null key
     * is kept only once.
     */
    public static <T> List<T> removeDuplicate(List<T> list, String column) {
        if (isEmpty(list)) {
            return Collections.emptyList();
        }
        List<T> newList = new ArrayList<>();
        Set set = new HashSet<>();
        for (Iterator<T> it = list.iterator(); it.hasNext(); ) {
            T element = it.next();
            Object signElement = element;
            if (isNotEmpty(column)) {
                try {
                    Method method = element.getClass().getMethod("get" + convertFirstLetter2Upper(column));
                    signElement = method.invoke(element);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (set.add(signElement)) {
                newList.add(element);
            }
        }
        return newList;
    }

    // 首字母大写
    public static String convertFirstLetter2Upper(String word) {
        // Only the first character is upper-cased. An empty string throws
        // StringIndexOutOfBoundsException from charAt(0).
        return (word.charAt(0) + "").toUpperCase() + word.substring(1);
    }

    /**
     * Map转查询参数
     */
    public static String map2QueryParam(Map<String, String> map) {
        // The argument's static type is TreeMap, so this call selects the TreeMap overload rather
        // than recursing; the copy sorts keys in natural String order.
        return map2QueryParam(new TreeMap<String, String>(map));
    }

    /**
     * TreeMap转查询参数
     */
    public static String map2QueryParam(TreeMap<String, String> map) {
        // Joins entries as key=value separated by "&" in key order and then cuts the trailing "&":
        // {b=2, a=1} gives "a=1&b=2". Values are not URL-encoded, a null value prints as "null",
        // and an empty map yields "".
        Set<String> keySet = map.keySet();
        Iterator<String> iter = keySet.iterator();

        String str = "";
        while (iter.hasNext()) {
            String key = iter.next();
            Object value = map.get(key);
            str += key + "=" + value + "&";
        }
        if (str.length() > 0) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    // 取最大值,任何一个值为null时取另外一个
    public static Integer max(Integer value1, Integer value2) {
        // Null means absent: max(null, 3) is 3 and max(null, null) is null.
        if (value1 == null && value2 == null) {
            return null;
        }
        if (value1 == null) {
            return value2;
        }
        if (value2 == null) {
            return value1;
        }
        return Math.max(value1, value2);
    }

    /**
     * Unlike the Integer overload, a null date throws NullPointerException; equal times return
     * date1.
     */
    public static Date max(Date date1, Date date2) {
        return date1.getTime() < date2.getTime() ? date2 : date1;
    }

    /**
     * Equal times return date1; a null date throws NullPointerException.
     */
    public static Date min(Date date1, Date date2) {
        return date1.getTime() > date2.getTime() ? date2 : date1;
    }

    /**
     * Nulls are skipped as in max(Integer). Without an array, the lexicographically smaller string
     * wins and a tie returns value2. With an array, the string at the lower index wins: for
     * {"low", "mid", "high"}, min("high", "mid") is "mid". A value missing from the array gets
     * index -1 and so counts as the lowest.
     */
    public static String min(String value1, String value2, String... array) {
        if (value1 == null && value2 == null) {
            return null;
        }
        if (value1 == null) {
            return value2;
        }
        if (value2 == null) {
            return value1;
        }
        if (array == null || array.length == 0) {
            return value1.compareTo(value2) <= -1 ? value1 : value2;
        }
        Integer index1 = ArrayUtil.indexOf(array, value1);
        Integer index2 = ArrayUtil.indexOf(array, value2);
        return index1 < index2 ? value1 : value2;
    }

    /**
     * Mirror of min: the lexicographically larger string, or the one later in the array, wins, and
     * ties return value1. A value absent from the array has index -1 and loses to any listed
     * value.
     */
    public static String max(String value1, String value2, String... array) {
        if (value1 == null && value2 == null) {
            return null;
        }
        if (value1 == null) {
            return value2;
        }
        if (value2 == null) {
            return value1;
        }
        if (array == null || array.length == 0) {
            return value1.compareTo(value2) < 0 ? value2 : value1;
        }
        Integer index1 = ArrayUtil.indexOf(array, value1);
        Integer index2 = ArrayUtil.indexOf(array, value2);
        return index1 < index2 ? value2 : value1;
    }

    /**
     * 排序map
     *
     * @param sortedKeys 排序顺序,如果按正序排序，则指定sortedKeys为正序的列表，如果按倒序排，则中sortedKeys为倒序列表
     */
    public static <T> Map<String, T> sort(Map<String, T> map, List<String> sortedKeys) {
        // Returns a new LinkedHashMap ordered by each key's position in sortedKeys. Keys absent
        // from sortedKeys go after all listed keys, in natural String order: keys {c, x, a} with
        // sortedKeys [c, a] give c, a, x. A null or empty sortedKeys returns the input map itself,
        // neither copied nor sorted.
        if (sortedKeys == null || sortedKeys.isEmpty()) {
            return map;
        }
        String[] array = sortedKeys.toArray(new String[0]);
        return map.entrySet().stream().sorted(((e1, e2) -> {
            Integer index1 = ArrayUtil.indexOf(array, e1.getKey());
            Integer index2 = ArrayUtil.indexOf(array, e2.getKey());
            if (index1 == -1 && index2 == -1) {
                return e1.getKey().compareTo(e2.getKey());
            }
            if (index1 == -1) {
                return 1;//比较项都不存在于序列中,默认放在列表下方
            }
            if (index2 == -1) {
                return -1;
            }
            if (index1.equals(index2)) {
                return 0;
            }
            return index1 > index2 ? 1 : -1;
        })).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (o1, o2) -> o1, LinkedHashMap::new));
    }

    /**
     * Linear scan that returns the first element whose column value equals columnValue. A null
     * columnValue never matches, so it returns null even when an element's column is null.
     */
    public static <T> T getValue(List<T> list, Function<T, ?> column, Object columnValue) {
        if (isEmpty(list)) {
            return null;
        }
        for (T t : list) {
            Object value = column.apply(t);
            if (columnValue != null && columnValue.equals(value)) {
                return t;
            }
        }
        return null;
    }

    /**
     * 二分查找
     */
    public static <T> T binarySearch(List<T> list, Function<T, ?> column, Object value) {
        // The list must already be sorted ascending by column, and value must have the same boxed
        // type as the column values. An empty list starts with end at -1 and returns null at once;
        // a null list throws NullPointerException.
        return binarySearch(list, column, value, 0, list.size() - 1);
    }

    private static <T> T binarySearch(List<T> list, Function<T, ?> column, Object value, int start, int end) {
        // Computing the midpoint as an offset from start keeps start + end from overflowing int.
        int mid = (end - start) / 2 + start;
        if (start > end) {
            return null;
        }
        Object midValue = column.apply(list.get(mid));
        // A null midValue throws NullPointerException here. An Integer value against Long column
        // values fails equals and then throws ClassCastException in compareValue.
        if (midValue.equals(value)) {
            return list.get(mid);
        }
        if (compareValue(value, midValue) < 0) {
            return binarySearch(list, column, value, start, mid - 1);
        }
        if (compareValue(value, midValue) > 0) {
            return binarySearch(list, column, value, mid + 1, end);
        }
        // Reached only when compareValue reports 0 but equals does not, as with BigDecimal 1.0
        // against 1.00; that case returns null.
        return null;
    }

    /**
     * Picks the comparison by v1's runtime type and casts v2 to the same type. Any other type
     * throws UnsupportedOperationException naming the class.
     */
    private static int compareValue(Object v1, Object v2) {
        if (v1 instanceof Long) {
            return ((Long) v1).compareTo((Long) v2);
        } else if (v1 instanceof Integer) {
            return ((Integer) v1).compareTo((Integer) v2);
        } else if (v1 instanceof Double) {
            return ((Double) v1).compareTo((Double) v2);
        } else if (v1 instanceof BigDecimal) {
            return ((BigDecimal) v1).compareTo((BigDecimal) v2);
        } else if (v1 instanceof String) {
            return ((String) v1).compareTo((String) v2);
        }
        throw new UnsupportedOperationException("CommonUtil.compare error:unsupport type:" + v1.getClass());
    }

    /**
     * 判断列表是否有重复
     */
    public static <T> boolean isRepeat(List<T> list, Function<T, ?> column) {
        // Collects the column values into a Set, so a distinct count below the list size means at
        // least one duplicate. Several null column values count as one, and a null or empty list
        // reports false.
        if (isNotEmpty(list)) {
            int size = list.stream().map(column).collect(Collectors.toSet()).size();
            if (list.size() != size) {
                return true;
            }
        }
        return false;

    }

    /**
     * "0,10" --> {0, 10}
     */
    public static BigDecimal[] parseColumnArray(String s) {
        // Splits on commas into a [start, end] pair, with an empty side becoming null: "0,10"
        // gives {0, 10}, ",10" gives {null, 10}, and "5" gives {5, null}. String.split drops
        // trailing empty parts, so "5," also gives {5, null}. Three or more parts skip the end
        // entirely, so "1,2,3" gives {1, null}. Spaces around numbers cause NumberFormatException.
        BigDecimal startBig = null;
        BigDecimal endBig = null;
        String[] array = s.split(",");
        String start = array[0];
        if (start != null && !start.isEmpty()) {
            startBig = new BigDecimal(start);
        }
        if (array.length == 2) {
            String end = array[1];
            if (end != null && !end.isEmpty()) {
                endBig = new BigDecimal(end);
            }
        }
        return new BigDecimal[]{startBig, endBig};
    }

    static Integer[] minuteArray = new Integer[]{0, 15, 30, 45, 60};

    /**
     * Map按key排序后转查询参数
     */
    public static String getSortParams(Map<String, String> params) {
        // Builds the same string as map2QueryParam by copying into a TreeMap with ascending String
        // order and joining as key=value with "&": {sign=x, app=1} gives "app=1&sign=x". A null
        // key throws NullPointerException in the comparator.
        Map<String, String> map = new TreeMap<String, String>(new Comparator<String>() {
            @Override
            public int compare(String obj1, String obj2) {
                // 升序排列
                return obj1.compareTo(obj2);
            }
        });

        Set<String> keys = params.keySet();
        for (String key : keys) {
            map.put(key, params.get(key));
        }
        Set<String> keySet = map.keySet();
        Iterator<String> iter = keySet.iterator();

        String str = "";
        while (iter.hasNext()) {
            String key = iter.next();
            String value = map.get(key);
            str += key + "=" + value + "&";
        }
        if (str.length() > 0) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /** 为null时 等于0 */
    public static BigDecimal nonNull(BigDecimal waterLevel) {
        return waterLevel == null ? BigDecimal.ZERO : waterLevel;
    }


    //检测字符中是否包含占位符,如果包含对应的替换
    //模板格式为 ${1}--简单替换符
    public static String transMsg(String template, Object... params) {
        // Placeholders are 1-based, so ${1} takes params[0]. Each index is replaced everywhere it
        // occurs, null params become empty text, and placeholders without a matching param stay as
        // written. For example, "${1} is ${2}" with ("pump", null) gives "pump is ". Replacement
        // goes in index order, so text inserted for an earlier index can itself be replaced later.
        // A template that isEmpty treats as empty, including "null" or blanks, returns "".
        if (isEmpty(template)) {
            return "";
        }
        if (params == null || params.length == 0) {
            return template;
        }
        String res = template;
        for (int i = 1; i <= params.length; i++) {
            res = res.replace("${" + i + "}", params[i - 1] == null ? "" : params[i - 1].toString());
        }

        return res;
    }

    /**
     * 去掉内容中的 "<|" 和 "|>" 标记
     */
    public static String formatContent(String content) {
        // The pipes are escaped because "|" alone means alternation in a regex; a null content
        // throws NullPointerException.
        return content.replaceAll("<\\||\\|>", "");
    }

    /**
     * 返回列表
     */
    public static <T> List<T> newDefaultValueList(T defaultValue, int length) {
        // The same reference fills every slot, so a mutable defaultValue is shared by all of them.
        // A zero or negative length gives an empty list.
        List<T> list = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            list.add(defaultValue);
        }
        return list;
    }

    /**
     * 是否null或0
     */
    public static boolean isNullOrZero(Number value) {
        // Each branch compares against a zero of the same boxed type. Number types not listed,
        // such as BigInteger or AtomicInteger, return false even when they hold zero.
        if (value == null) {
            return true;
        } else if (value instanceof Integer) {
            return NumberUtil.equals(value, Integer.valueOf(0));
        } else if (value instanceof Long) {
            return NumberUtil.equals(value, Long.valueOf(0l));
        } else if (value instanceof Double) {
            return NumberUtil.equals(value, Double.valueOf(0d));
        } else if (value instanceof Float) {
            return NumberUtil.equals(value, Float.valueOf(0));
        } else if (value instanceof Short) {
            return NumberUtil.equals(value, Short.valueOf((short) 0));
        } else if (value instanceof Byte) {
            return NumberUtil.equals(value, Byte.valueOf((byte) 0));
        } else if (value instanceof BigDecimal) {
            return NumberUtil.equals(value, BigDecimal.ZERO);
        }
        return false;
    }

    /**
     * 空字符串转null
     */
    public static Object emptyStr2null(Object value) {
        // Uses the String isEmpty above, so "null" and whitespace-only text also become null.
        // Non-String values pass through unchanged.
        if (value instanceof String) {
            if (CommonUtil.isEmpty((String) value)) {
                return null;
            }
        }
        return value;
    }

    /**
     * null转EmptyStr
     */
    public static String null2EmptyStr(String value) {
        // Maps the text "null" and blank strings to "" as well, not only null.
        if (CommonUtil.isEmpty(value)) {
            return "";
        }
        return value;
    }

    /**
     * Enum构造Map,需要保证key的唯一性
     */
    public static <T, K, V> Map<K, V> Enum2Map(Class<T> clazz, Function<T, K> fun1, Function<T, V> fun2) {
        // Collectors.toMap throws IllegalStateException on a duplicate key and
        // NullPointerException on a null value; the returned map promises no order. A non-enum
        // class has no constants and throws NullPointerException.
        return Stream.of(clazz.getEnumConstants()).collect(Collectors.toMap(fun1, fun2));
    }

    /**
     * 去掉通用表达谷,取出对应字段
     * --is_xxx-->xxx
     */
    public static String columnReject(String column) {
        // Removes one accessor prefix with a plain prefix test and leaves case unchanged.
        // "isActive" gives "Active", "getName" gives "Name", "is_active" gives "_active", and
        // "issue" gives "sue".
        if (column.startsWith("is")) {
            column = column.substring(2);
        } else if (column.startsWith("get") || column.startsWith("set")) {
            column = column.substring(3);
        }
        return column;
    }

    /**
     * A null object counts as an object type.
     */
    public static boolean isObjectType(Object obj) {
        if (obj == null) {
            return true;
        }
        return isObjectType(obj.getClass());
    }

    /**
     * Returns false only for exact matches of the listed wrapper types, String and java.util.Date.
     * Primitives such as int.class, subclasses such as java.sql.Timestamp, BigDecimal and enums
     * all count as object types.
     */
    public static boolean isObjectType(Class clazz) {
        Class[] nonObjectType = {Integer.class, Long.class, Float.class, Double.class, Byte.class, Short.class, Boolean.class, Character.class, String.class, Date.class};
        for (Class c : nonObjectType) {
            if (clazz.equals(c)) {
                return false;
            }
        }
        return true;
    }

    /**
     * An integral result is rebuilt from its plain string, so its scale is 0 and toString prints
     * no exponent: 100.00 becomes 100 instead of 1E+2. A fractional value only loses its trailing
     * zeros: 1.500 becomes 1.5.
     */
    public static BigDecimal stripTrailingZeros(BigDecimal decimal) {
        if (decimal == null) {
            return null;
        }
        //去掉后面的0
        String decimalStr = decimal.stripTrailingZeros().toPlainString();
        if (decimalStr.indexOf(".") == -1) {
            return new BigDecimal(decimalStr);
        }
        // 为特别处理0.0情况
        if (decimal.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        return decimal.stripTrailingZeros();
    }

    /**
     * Integer and Long become scale-0 values. A String or a Hutool NumberWithFormat is parsed,
     * rounded HALF_UP to six decimals and stripped: "3.14159265" becomes 3.141593 and "2.50"
     * becomes 2.5. A BigDecimal is returned as it is, unrounded. Any other type, such as Double,
     * reaches the final cast and throws ClassCastException.
     */
    public static BigDecimal toBigDecimal(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Integer) {
            return stripTrailingZeros(BigDecimal.valueOf((Integer) value));
        } else if (value instanceof Long) {
            return stripTrailingZeros(BigDecimal.valueOf((Long) value));
        } else if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        } else if (value instanceof String) {
            return stripTrailingZeros(new BigDecimal((String) value).setScale(6, RoundingMode.HALF_UP));
        } else if (value instanceof NumberWithFormat) {
            return stripTrailingZeros(new BigDecimal(value.toString()).setScale(6, RoundingMode.HALF_UP));
        }
        return (BigDecimal) value;
    }

    /**
     * Sorts list1 in place and returns that same instance, ranking each element by its position in
     * list2 (found with equals). Elements found in list2 come first, in list2's order, and absent
     * ones (rank -1) go last. With list2 [b, a] and list1 [a, x, b], the ranks are b=2, a=1 and
     * x=-1, giving [b, a, x].
     */
    public static <T> List<T> sortByList(List<T> list1,List<T> list2){
        list1.sort((o1, o2)->{
            int io1 = list2.indexOf(o1);
            int io2 = list2.indexOf(o2);
            if(io1!=-1){
                io1= list2.size()-io1;
            }
            if(io2!=-1){
                io2= list2.size()-io2;
            }
            return io2- io1;//顺差从大到小
        });
        return list1;
    }
}
