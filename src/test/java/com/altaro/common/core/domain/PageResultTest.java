/*
 * Tests PageResult's page count and its ordered map of extra values.
 */
package com.altaro.common.core.domain;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PageResultTest {

    /**
     * Presets totalPages to 7 so the result shows whether setTotalPages() recomputed it: 21
     * elements over 10 are expected to give 3, 20 over 10 give 2, and a limit of 0 keeps the 7.
     */
    static long pages(long elements, long limit) {
        PageResult<String> page = new PageResult<>();
        page.setTotalPages(7);
        page.setTotalElements(elements);
        page.setLimit(limit);
        page.setTotalPages();
        return page.getTotalPages();
    }

    @Test
    void countsPagesAndKeepsExtras() {
        assertEquals(3, pages(21, 10));
        assertEquals(2, pages(20, 10));
        assertEquals(7, pages(20, 0));

        PageResult<String> page = new PageResult<>();
        page.putExt("b", 1);
        page.putExt(Map.of("a", 2));
        page.putExt("b", 3);
        // Keys keep first insertion order: putting b again updates its value to 3 but leaves it
        // before a.
        assertEquals(List.of("b", "a"), List.copyOf(page.getExt().keySet()));
        assertEquals(3, page.getExt().get("b"));
        page.clearExt();
        assertTrue(page.getExt().isEmpty());
    }
}
