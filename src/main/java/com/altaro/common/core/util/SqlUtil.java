/*
 * Builds fragments of SQL SET clauses from MyBatis-Plus getter method references. Each column
 * reference is resolved to its getter name, turned into a property name and then into an
 * underscore column name. The pieces are joined into text such as a=a+1. Values are concatenated
 * into the text as they are, with no quoting or bind parameters. lambdaToSFunction goes the other
 * way, turning a getter name back into an SFunction through a shared JavaScript engine.
 */
package com.altaro.common.core.util;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.LambdaUtils;
import com.baomidou.mybatisplus.core.toolkit.support.LambdaMeta;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import org.apache.ibatis.reflection.property.PropertyNamer;

public class SqlUtil<T> {
    /**
     * One engine is shared by every instance. getEngineByName returns null when no engine
     * registers under this name, and lambdaToSFunction evaluates its script here.
     */
    static ScriptEngine engine = new ScriptEngineManager().getEngineByName("nashorn");

    /**
     * 比较，并将值更新到column字段，例如反馈中字段summary个数和数量，可按如下sql
     * UPDATE cd_ht_feedback
     * SET
     * summary  = CASE WHEN summary>1 THEN 1 ELSE summary end;
     * 意思是：若当前值大于1，则把字段值更新为1，如果小于等于1，则不变。即取两者中较小的值（对应maxOrLessUpdate=false）
     *
     * @param maxOrLessUpdate true:取当前值与value中的较大值，反之取较小值，默认true
     */
    public String compareUpdateSql(SFunction<T, ?> column, Object value, Boolean maxOrLessUpdate) {
        // For getSummary, value 1 and maxOrLessUpdate false, this yields summary = (case when
        // summary>1 then 1 else summary end). With true the test is <, so the larger value is
        // kept. maxOrLessUpdate is unboxed, so null is not allowed.
        String dbColumn = StrUtil.toUnderlineCase(columnToString(column));
        return dbColumn + " = (case when " + dbColumn + (maxOrLessUpdate ? "<" : ">") + value + " then " + value + " else " + dbColumn + " end) ";
    }

    /**
     * 取当前值与value中的较大值
     */
    public String compareUpdateSql(SFunction<T, ?> column, Object value) {
        return compareUpdateSql(column, value, true);
    }

    /**
     * 获取字段名
     */
    public String columnToString(SFunction<T, ?> function) {
        LambdaMeta meta = LambdaUtils.extract(function);
        // getFbFailCount becomes fbFailCount here. PropertyNamer rejects method names that don't
        // start with get, set or is.
        return PropertyNamer.methodToProperty(meta.getImplMethodName());
    }

    /**
     * 获取对象class
     */
    public static Class getLambdaClass(SFunction<?, ?> function) {
        LambdaMeta meta = LambdaUtils.extract(function);
        // Does the same lookup as getFunctionObjClass, but is static and has no tie to T.
        return meta.getInstantiatedClass();
    }

    /**
     * 获取对象class
     */
    public Class getFunctionObjClass(SFunction<T, ?> function) {
        return LambdaUtils.extract(function).getInstantiatedClass();
    }

    /**
     * columnToString后再转下划线
     */
    public String dbColumnToString(SFunction<T, ?> column) {
        return StrUtil.toUnderlineCase(columnToString(column));
    }

    /**
     * 自减sql，生成  column = column - value 如：fb_fail_count=fb_fail_count-1
     *
     * @param column
     * @param value
     * @return
     */
    public String minusSql(SFunction<T, ?> column, Object value) {
        String dbColumn = StrUtil.toUnderlineCase(columnToString(column));
        // Example: getFbFailCount with value 1 gives fb_fail_count=fb_fail_count-1.
        return dbColumn + "=" + dbColumn + "-" + value;
    }


    public String plusSql(SFunction<T, ?> column, Object value) {
        String dbColumn = StrUtil.toUnderlineCase(columnToString(column));
        // Mirrors minusSql: getFbFailCount with 2 gives fb_fail_count=fb_fail_count+2.
        return dbColumn + "=" + dbColumn + "+" + value;
    }

    /**
     * 做除法，生成 xx = aa/bb
     *
     * @param valueColumn  被赋值的column
     * @param divColumn    值的column
     * @param beRemovedColumn 被除数的column
     * @return
     */
    public String divSql(SFunction<T, ?> valueColumn, SFunction<T, ?> divColumn, SFunction<T, ?> beRemovedColumn) {
        String valueColumnStr = StrUtil.toUnderlineCase(columnToString(valueColumn));
        String divColumnStr = StrUtil.toUnderlineCase(columnToString(divColumn));
        String beRemovedColumnStr = StrUtil.toUnderlineCase(columnToString(beRemovedColumn));
        // divColumn is the numerator and beRemovedColumn the denominator, so getRate, getA and
        // getB give rate=a/b.
        return valueColumnStr + "=" + divColumnStr + "/" + beRemovedColumnStr;
    }

    /**
     * 获取Lambda方法名
     *
     * @param function
     * @return
     */
    public String functionImplMethodName(SFunction<T, ?> function) {
        LambdaMeta lambda = LambdaUtils.extract(function);
        // Returns the raw implementation method name, e.g. getSax, before any property or
        // underscore conversion.
        return lambda.getImplMethodName();
    }

    /**
     * lambdaImplToSFunction("getSax")->SFunction
     *
     * @param functionImplMethodName
     * @return com.baomidou.mybatisplus.core.toolkit.support.SFunction
     */
    public SFunction<Object, Object> lambdaToSFunction(String functionImplMethodName) {
        try {
            String functionBody = "";

            // 仅允许合法的getter方法名
            if (functionImplMethodName.matches("get[\\w$]*")) {
                // String.matches tests the whole name, so getSax passes, while x.getSax or
                // getSax() goes to the else branch.
                functionBody = "return s." + functionImplMethodName + "()";
            } else {
                // This is not a ScriptException, so it escapes the catch below and reaches the
                // caller.
                throw new UnsupportedOperationException("not support functionImplMethodName:" + functionImplMethodName + ",please expand");
            }
            // For getSax the evaluated script is new ...SFunction(function(s){return s.getSax()}),
            // a script function adapted to the SFunction interface whose apply calls that getter
            // on its argument.
            return (SFunction<Object, Object>) engine.eval(String.format("new com.baomidou.mybatisplus.core.toolkit.support.SFunction(%s)", "function(s){" + functionBody + "}"));

        } catch (ScriptException e) {
            e.printStackTrace();
        }
        // Reached only after a ScriptException, so callers get null rather than an exception.
        return null;
    }


}
