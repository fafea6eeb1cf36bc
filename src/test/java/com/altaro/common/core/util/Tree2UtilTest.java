/*
 * Tests Tree2Util on a small plant hierarchy: buildSingle turns a flat id/parentId list into a
 * hutool Tree under root 0, while consumer and filter walk nested Node lists through the children
 * getter.
 */
package com.altaro.common.core.util;

import cn.hutool.core.lang.tree.Tree;
import lombok.AllArgsConstructor;
import lombok.Data;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;

class Tree2UtilTest {

    @Data
    @AllArgsConstructor
    public static class Node {
        Long id;
        Long parentId;
        String name;
        Integer weight;
        String code;
        List<Node> children;
    }

    /**
     * Wraps the children in a mutable ArrayList and sets code to "c" plus the id, so node 5 gets
     * "c5".
     */
    static Node node(long id, long parentId, String name, int weight, Node... children) {
        return new Node(id, parentId, name, weight, "c" + id, new ArrayList<>(List.of(children)));
    }

    static List<String> names(List<Tree<Long>> trees) {
        return trees.stream().map(t -> t.getName().toString()).collect(Collectors.toList());
    }

    @Test
    void buildsTreeFromFlatList() {
        List<Node> flat = List.of(node(1, 0, "plant", 2), node(2, 0, "office", 1), node(3, 1, "pump", 5),
                node(4, 1, "valve", 4), node(5, 3, "motor", 1));
        Tree<Long> root = Tree2Util.buildSingle(flat, 0L, Node::getId, Node::getParentId, Node::getName,
                Node::getWeight, Node::getChildren, List.of(Node::getCode));
        // Siblings are expected in ascending weight: office (1) before plant (2), valve (4) before
        // pump (5).
        assertEquals(List.of("office", "plant"), names(root.getChildren()));
        assertEquals(List.of("valve", "pump"), names(root.getNode(1L).getChildren()));
        assertEquals("c5", root.getNode(5L).get("code"));
        // The top parent is the ancestor just below root: motor 5 climbs through pump 3 to plant
        // 1, while office 2 yields itself.
        assertEquals(1L, Tree2Util.getTopParentId(root.getNode(5L)));
        assertEquals(2L, Tree2Util.getTopParentId(root.getNode(2L)));
    }

    @Test
    void filtersAndVisitsTrees() {
        List<Node> roots = List.of(node(1, 0, "plant", 1, node(3, 1, "pump", 1, node(5, 3, "motor", 1)), node(4, 1, "valve", 1)),
                node(2, 0, "office", 1));
        List<String> visited = new ArrayList<>();
        Tree2Util.consumer(roots, n -> visited.add(n.getName()), Node::getChildren);
        // Depth-first order, each parent visited before its children.
        assertEquals(List.of("plant", "pump", "motor", "valve", "office"), visited);

        // Only motor matches, but its ancestors pump and plant are kept with it; valve and office
        // are pruned.
        List<Node> kept = Tree2Util.filter(roots, n -> n.getName().equals("motor"), Node::getChildren, Node::setChildren);
        visited.clear();
        Tree2Util.consumer(kept, n -> visited.add(n.getName()), Node::getChildren);
        assertEquals(List.of("plant", "pump", "motor"), visited);
    }
}
