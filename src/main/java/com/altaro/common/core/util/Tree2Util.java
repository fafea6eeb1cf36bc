/*
 * Builds hutool trees from flat lists, and walks or prunes object trees through caller-supplied
 * child accessors. buildSingle derives hutool's TreeNodeConfig keys from getter references and
 * copies id, parent id, name, weight and extra fields from each element into its tree node. The
 * filter methods prune bottom-up, keeping a node if it matches or still has kept children. They
 * write the pruned lists back through setChildren, so they change the given nodes in place. The
 * consumer methods visit nodes depth-first in pre-order, and getTopParentId walks a built tree
 * upwards.
 */
package com.altaro.common.core.util;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.func.Func1;
import cn.hutool.core.lang.func.LambdaUtil;
import cn.hutool.core.lang.tree.Tree;
import cn.hutool.core.lang.tree.TreeNodeConfig;
import cn.hutool.core.lang.tree.TreeUtil;
import cn.hutool.core.lang.tree.parser.NodeParser;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * 扩展 tree 构建
 */
public class Tree2Util {

    /**
     * 构建单根树，（SFunction方法） 获取树字段 id,parentId,name,weight字段
     *
     * @param list
     * @param rootId      根节点ID值
     * @param getIdFunc   主键
     * @param getNameFunc 主键名称
     * @param <T>         元素类型
     * @param <E>         ID类型
     * @return 树
     */
    public static <T, E> Tree<E> buildSingle(List<T> list,
                                             E rootId,
                                             Func1<T, E> getIdFunc,
                                             Func1<T, E> getParentIdFunc,
                                             Func1<T, CharSequence> getNameFunc,
                                             Func1<T, ?> getChildrenFunc,
                                             List<Func1<T, ?>> extraFields
    ) {
        // The id getter doubles as the weight, so siblings are ordered by id. Ids must therefore
        // be Comparable, as the weight cast in the parser requires.
        return buildSingle(list, rootId, getIdFunc, getParentIdFunc, getNameFunc, getIdFunc, getChildrenFunc, extraFields);
    }

    /**
     * 构建单根树，（SFunction方法） 获取树字段 id,parentId,name,weight字段
     *
     * @param list
     * @param rootId        根节点ID值
     * @param getIdFunc     主键
     * @param getNameFunc   主键名称
     * @param getWeightFunc 排序
     * @param <T>           元素类型
     * @param <E>           ID类型
     * @return 树
     */
    public static <T, E> Tree<E> buildSingle(List<T> list,
                                             E rootId,
                                             Func1<T, E> getIdFunc,
                                             Func1<T, E> getParentIdFunc,
                                             Func1<T, CharSequence> getNameFunc,
                                             Func1<T, ?> getWeightFunc,
                                             Func1<T, ?> getChildrenFunc,
                                             List<Func1<T, ?>> extraFields
    ) {
        TreeNodeConfig config = new TreeNodeConfig();
        // Each key is the field name derived from the getter reference, e.g. getParentId gives
        // parentId, so node maps use the element's own field names.
        config.setIdKey(LambdaUtil.getFieldName(getIdFunc));
        config.setParentIdKey(LambdaUtil.getFieldName(getParentIdFunc));
        config.setNameKey(LambdaUtil.getFieldName(getNameFunc));
        config.setChildrenKey(LambdaUtil.getFieldName(getChildrenFunc));
        config.setWeightKey(LambdaUtil.getFieldName(getWeightFunc));
        // Runs once per list element. Checked exceptions from Func1.call are wrapped in
        // RuntimeException, which stops the whole build.
        NodeParser<T, E> parser = (treeNode, tree) -> {
            try {
                tree.setId(getIdFunc.call(treeNode));
                tree.setParentId(getParentIdFunc.call(treeNode));
                tree.setName(getNameFunc.call(treeNode));
                // The weight value is cast to Comparable, so the weight getter must return a
                // Comparable type.
                tree.setWeight((Comparable) getWeightFunc.call(treeNode));
                if (CollUtil.isNotEmpty(extraFields)) {
                    extraFields.forEach(s -> {
                        try {
                            // Extra values are stored under their field names. A null or empty
                            // extraFields list adds nothing.
                            tree.putExtra(LambdaUtil.getFieldName(s), s.call(treeNode));
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    });
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        };
        return TreeUtil.buildSingle(list, rootId, config, parser);
    }

    /**
     * 树形结构递归过滤
     *
     * @param list
     * @param predicate
     * @param getChildren
     * @param setChildren
     * @return
     */
    public static <T> List<T> filter(List<T> list, Predicate<T> predicate, Function<T, List<T>> getChildren, BiConsumer<T, List<T>> setChildren) {
        // Null or empty input is returned as is, so a leaf whose child list is null gets null, not
        // an empty list, from setChildren.
        if (CollUtil.isEmpty(list)) return list;
        return list.stream().filter(s -> {
            // Children are pruned before the parent is tested. The recursion has therefore already
            // rewritten the child lists of descendants even when this node is later dropped.
            List<T> children = filter(getChildren.apply(s), predicate, getChildren, setChildren);
            // A node is dropped only if it fails the predicate and no child survived. For example,
            // a non-matching folder holding one matching file is kept with just that file.
            if (!predicate.test(s) && !CollUtil.isNotEmpty(children))
                return false;
            setChildren.accept(s, children);
            return true;
        }).collect(Collectors.toList());
    }

    /**
     * 递归过滤
     *
     * @param root
     * @param predicate
     * @param getChildren 获取子集
     * @param setChildren 设置子集
     * @param <T>
     */
    public static <T> void filter(T root, Predicate<T> predicate, Function<T, List<T>> getChildren, BiConsumer<T, List<T>> setChildren) {
        // The root itself is never tested; only its descendants are pruned. A null root, or one
        // without children, is left untouched.
        if (root == null || CommonUtil.isEmpty(getChildren.apply(root))) return;
        setChildren.accept(root, filter(getChildren.apply(root), predicate, getChildren, setChildren));
    }

    /**
     * 树形结构递归遍历
     *
     * @param roots       递归根
     * @param consumer
     * @param getChildren 获取子集
     * @param <T>
     */
    public static <T> void consumer(List<T> roots, Consumer<T> consumer, Function<T, List<T>> getChildren) {
        // A null child list ends recursion for that branch, since getChildren's result is passed
        // straight back in.
        if (roots == null) return;
        roots.forEach(r -> {
            // The node is visited before its children, giving a pre-order depth-first traversal.
            consumer.accept(r);
            consumer(getChildren.apply(r), consumer, getChildren);
        });
    }

    public static <T> void consumer(T root, Consumer<T> consumer, Function<T, List<T>> getChildren) {
        if (root == null) return;
        consumer.accept(root);
        List<T> children = getChildren.apply(root);
        if (CommonUtil.isNotEmpty(children))
            children.forEach(s -> consumer(s, consumer, getChildren));

    }

    /**
     * 获取最top的parentId id
     *
     * @param node
     * @return
     */
    public static <T> T getTopParentId(Tree<T> node) {
        T id = node.getId();
        Tree<T> parent = node.getParent();
        while (null != parent) {
            // True when parent sits directly under the topmost root, i.e. its own parent has no
            // parent.
            if (parent.getParent() != null && parent.getParent().getParent() == null) {
                // Example: for root R, A under R, B under A and node N under B, the loop sets id
                // to A. If N hangs directly under R, no ancestor qualifies and N's own id is
                // returned.
                id = parent.getId();
            }
            parent = parent.getParent();
        }
        return id;
    }
}
