/*
 * Records CommonUtil's expected results on small fixed inputs, grouped into collection, text and
 * number helpers, including the cases of null, empty and missing values.
 */
package com.altaro.common.core.util;

import com.altaro.iot.device.core.DefaultTransport;
import lombok.AllArgsConstructor;
import lombok.Data;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CommonUtilTest {

    @Data
    @AllArgsConstructor
    public static class Item {
        String name;
        Integer rank;
    }

    /**
     * Ranks 1, 2, 3 and names a, b, c put these items in the same order by either key, which the
     * binary searches rely on.
     */
    static final Item A = new Item("a", 1), B = new Item("b", 2), C = new Item("c", 3);

    @Test
    void collectionHelpers() {
        // The literal text "null" and blank text both count as empty.
        assertTrue(CommonUtil.isEmpty("null") && CommonUtil.isEmpty(" ") && CommonUtil.isEmpty(List.of()) && CommonUtil.isEmpty((Number) null));
        assertTrue(CommonUtil.isNotEmpty("x") && CommonUtil.isNotEmpty(Map.of("k", 1)));
        assertEquals(List.of("1", "2"), CommonUtil.parse(List.of(1, 2L)));
        // An empty list gives null rather than an empty list.
        assertNull(CommonUtil.parse(List.of(), String.class));
        // Produces overlapping neighbour pairs: a, b, c gives [a, b] and [b, c]; a single element
        // gives none.
        assertEquals(List.of(List.of("a", "b"), List.of("b", "c")), CommonUtil.splitTowSequenceColumnLists(List.of("a", "b", "c")));
        assertEquals(List.of(), CommonUtil.splitTowSequenceColumnLists(List.of("a")));

        // A null property name compares whole elements; "name" compares by that property and keeps
        // A rather than the later a with rank 9.
        assertEquals(List.of("a", "b"), CommonUtil.removeDuplicate(List.of("a", "b", "a"), null));
        assertEquals(List.of(A, C), CommonUtil.removeDuplicate(List.of(A, C, new Item("a", 9)), "name"));
        // Keys named in the list come first, in that order, and the remaining keys follow as b
        // then d.
        Map<String, Integer> sorted = CommonUtil.sort(Map.of("a", 1, "b", 2, "c", 3, "d", 4), List.of("c", "a"));
        assertEquals(List.of("c", "a", "b", "d"), new ArrayList<>(sorted.keySet()));

        // getValue finds the element whose key equals the given value; a null key finds nothing.
        assertSame(B, CommonUtil.getValue(List.of(A, B), Item::getName, "b"));
        assertNull(CommonUtil.getValue(List.of(A, B), Item::getName, null));
        // binarySearch works on the key order of a sorted list, for Integer and String keys alike,
        // and returns null for a missing key.
        assertSame(C, CommonUtil.binarySearch(List.of(A, B, C), Item::getRank, 3));
        assertSame(A, CommonUtil.binarySearch(List.of(A, B, C), Item::getName, "a"));
        assertNull(CommonUtil.binarySearch(List.of(A, B, C), Item::getRank, 4));
        // Missing keys below the first one (0) and inside a gap (4, between 3 and 5) both give
        // null.
        List<Item> gapped = List.of(A, C, new Item("e", 5), new Item("h", 8));
        assertNull(CommonUtil.binarySearch(gapped, Item::getRank, 0));
        assertNull(CommonUtil.binarySearch(gapped, Item::getRank, 4));
        // isRepeat is true when two elements share a key.
        assertTrue(CommonUtil.isRepeat(List.of(A, new Item("a", 5)), Item::getName));
        assertFalse(CommonUtil.isRepeat(List.of(A, B), Item::getName));

        // sortByList orders by position in the reference list, and items absent from it, like x,
        // go last.
        assertEquals(List.of("e", "z"), CommonUtil.sortByList(new ArrayList<>(List.of("z", "e")), List.of("a", "b", "c", "d", "e")));
        assertEquals(List.of("a", "b", "x"), CommonUtil.sortByList(new ArrayList<>(List.of("x", "b", "a")), List.of("a", "b")));
        // Fills a list with the value repeated the given number of times.
        assertEquals(List.of(0, 0, 0), CommonUtil.newDefaultValueList(0, 3));
        // Enum2Map keys each constant by the key function, here the transport id.
        assertEquals(DefaultTransport.UDP, CommonUtil.Enum2Map(DefaultTransport.class, DefaultTransport::getId, t -> t).get("UDP"));
    }

    @Test
    void textHelpers() {
        // Query text is sorted by key and joined with &; an empty map gives an empty string.
        assertEquals("a=1&b=2", CommonUtil.map2QueryParam(Map.of("b", "2", "a", "1")));
        assertEquals("", CommonUtil.map2QueryParam(Map.of()));
        assertEquals("a=1&b=2", CommonUtil.getSortParams(Map.of("b", "2", "a", "1")));
        // ${n} takes the n-th argument counting from 1, and a null argument becomes empty text;
        // the literal message "null" gives an empty string.
        assertEquals("a of ", CommonUtil.transMsg("${1} of ${2}", "a", null));
        assertEquals("", CommonUtil.transMsg("null"));
        // formatContent strips the <| and |> markers.
        assertEquals("alarm", CommonUtil.formatContent("<|alarm|>"));
        // columnReject drops an is or get prefix from a getter name.
        assertEquals("Active", CommonUtil.columnReject("isActive"));
        assertEquals("Name", CommonUtil.columnReject("getName"));
        assertEquals("Name", CommonUtil.convertFirstLetter2Upper("name"));
        assertEquals("", CommonUtil.null2EmptyStr(null));
        // emptyStr2null maps blank text to null and passes other values through.
        assertNull(CommonUtil.emptyStr2null(" "));
        assertEquals(5, CommonUtil.emptyStr2null(5));
    }

    @Test
    void numberHelpers() {
        // max skips a null side and gives null only when both sides are null; the same helpers
        // also take Dates and Strings.
        assertEquals(3, CommonUtil.max(null, 3));
        assertEquals(3, CommonUtil.max(3, 2));
        assertNull(CommonUtil.max((Integer) null, null));
        Date early = new Date(1000), late = new Date(2000);
        assertSame(late, CommonUtil.max(early, late));
        assertSame(early, CommonUtil.min(late, early));
        assertEquals("a", CommonUtil.min("b", "a"));
        assertEquals("b", CommonUtil.max("b", "a"));
        assertEquals("high", CommonUtil.max("low", "high", "low", "high"));
        assertEquals("low", CommonUtil.min("low", "high", "low", "high"));
        assertEquals("low", CommonUtil.max("other", "low", "low", "high"));

        // Zero in any numeric type, including a BigDecimal with scale such as 0.00, counts as
        // null-or-zero, as does null.
        assertTrue(CommonUtil.isNullOrZero(0L) && CommonUtil.isNullOrZero(new BigDecimal("0.00")) && CommonUtil.isNullOrZero(null));
        assertFalse(CommonUtil.isNullOrZero(0.5d));
        assertTrue(CommonUtil.isNullOrZero((short) 0));
        assertTrue(CommonUtil.isNullOrZero((byte) 0));
        // stripTrailingZeros gives plain text: 100.00 becomes 100, not 1E+2, and 0.000 becomes
        // ZERO.
        assertEquals("100", CommonUtil.stripTrailingZeros(new BigDecimal("100.00")).toString());
        assertEquals("12.34", CommonUtil.stripTrailingZeros(new BigDecimal("12.3400")).toString());
        assertEquals(BigDecimal.ZERO, CommonUtil.stripTrailingZeros(new BigDecimal("0.000")));
        // toBigDecimal rounds to six places (1.23456789 to 1.234568) and drops trailing zeros
        // (2.500 to 2.5 with scale 1).
        assertEquals(new BigDecimal("1.234568"), CommonUtil.toBigDecimal("1.23456789"));
        assertEquals(new BigDecimal("2.5"), CommonUtil.toBigDecimal("2.500"));
        assertEquals(BigDecimal.valueOf(5), CommonUtil.toBigDecimal(5));
        // parseColumnArray splits comma text into two entries, putting null where a side is empty
        // or missing.
        assertArrayEquals(new BigDecimal[]{BigDecimal.ZERO, BigDecimal.TEN}, CommonUtil.parseColumnArray("0,10"));
        assertArrayEquals(new BigDecimal[]{null, BigDecimal.TEN}, CommonUtil.parseColumnArray(",10"));
        assertArrayEquals(new BigDecimal[]{new BigDecimal(5), null}, CommonUtil.parseColumnArray("5"));
        // nonNull maps null to ZERO.
        assertEquals(BigDecimal.ZERO, CommonUtil.nonNull(null));
    }
}
