/*
 * Writes a small workbook with PlaceholderHeadCellWriteHandler, then reads it back to check that
 * ${name} placeholders in header cells are filled from the map while body cells stay literal.
 */
package com.altaro.common.core.excel.handler;

import com.alibaba.excel.EasyExcel;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;

class PlaceholderHeadCellWriteHandlerTest {

    @Test
    void fillsHeaderPlaceholders(@TempDir Path dir) {
        File file = dir.resolve("output.xlsx").toFile();
        EasyExcel.write(file)
                .head(List.of(Arrays.asList("名称"), Arrays.asList("${year}产量(${unit})")))
                .registerWriteHandler(new PlaceholderHeadCellWriteHandler(Map.of("year", 2025, "unit", "t")))
                .sheet("产量")
                .doWrite(List.of(List.of("水厂", "12"), List.of("${year}", "3")));

        // headRowNumber(0) returns the header as the first row instead of skipping it, so the
        // filled header can be compared.
        List<Map<Integer, String>> rows = EasyExcel.read(file).sheet().headRowNumber(0).doReadSync();
        assertEquals(Map.of(0, "名称", 1, "2025产量(t)"), rows.get(0));
        assertEquals(Map.of(0, "水厂", 1, "12"), rows.get(1));
        // A ${year} placeholder in a data row is left as written.
        assertEquals(Map.of(0, "${year}", 1, "3"), rows.get(2));
    }
}
