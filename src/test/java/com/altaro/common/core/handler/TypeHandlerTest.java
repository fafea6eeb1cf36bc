/*
 * Round-trips values through the project's MyBatis type handlers against an in-memory H2 database.
 * RowMapper writes a Row with an explicit handler per column and reads it back through a result
 * map naming the same handlers. Its raw method returns the stored column text, so each test can
 * check both the string in the table and the rebuilt value. ItemMapper covers the MyBatis-Plus
 * path, where handlers come from @TableField on an autoResultMap entity. Tests share one session
 * and one database, and their inserts use distinct ids.
 */
package com.altaro.common.core.handler;

import com.altaro.common.core.type.BigDecimal2StringHandler;
import com.altaro.common.core.type.Integer2StringHandler;
import com.altaro.common.core.type.ListJsonTypeHandler;
import com.altaro.common.core.type.LongListJsonTypeHandler;
import com.altaro.common.core.type.Obj2JsonTypeHandler;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.core.MybatisConfiguration;
import com.baomidou.mybatisplus.core.MybatisSqlSessionFactoryBuilder;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.datasource.unpooled.UnpooledDataSource;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.sql.Statement;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class TypeHandlerTest {

    /**
     * One property per row_t column; the list and map properties are read and written only through
     * the handlers named in RowMapper.
     */
    @Data
    public static class Row {
        Integer id;
        List<Long> longs;
        List<String> strs;
        List<Long> sepLongs;
        List<String> sepStrs;
        Map<String, Object> map;
        BigDecimal amount;
        Integer num;
    }

    public interface RowMapper {
        /**
         * Each placeholder names its handler, so the written text comes from that handler rather
         * than MyBatis's default for the Java type; id alone uses the default.
         */
        @Insert("insert into row_t values(#{id}, #{longs,typeHandler=com.altaro.common.core.handler.LongList2JsonTypeHandler},"
                + " #{strs,typeHandler=com.altaro.common.core.handler.StringList2JsonTypeHandler},"
                + " #{sepLongs,typeHandler=com.altaro.common.core.handler.List2SeparateLongTypeHandler},"
                + " #{sepStrs,typeHandler=com.altaro.common.core.handler.List2SeparateStringTypeHandler},"
                + " #{map,typeHandler=com.altaro.common.core.handler.Map2JsonTypeHandler},"
                + " #{amount,typeHandler=com.altaro.common.core.type.BigDecimal2StringHandler},"
                + " #{num,typeHandler=com.altaro.common.core.type.Integer2StringHandler})")
        void insert(Row row);

        /**
         * Writes plain strings into the columns with no handler, to test how handlers read text
         * they did not write: longs goes to sep_longs, and strs fills both strs and sep_strs.
         */
        @Insert("insert into row_t(id, strs, sep_longs, sep_strs) values(#{id}, #{strs}, #{longs}, #{strs})")
        void insertText(@Param("id") int id, @Param("longs") String longs, @Param("strs") String strs);

        /**
         * Each list, map and number column is rebuilt by the handler named for it, the same one
         * used on insert.
         */
        @Select("select * from row_t where id = #{id}")
        @Results({
                @Result(column = "longs", property = "longs", typeHandler = LongList2JsonTypeHandler.class),
                @Result(column = "strs", property = "strs", typeHandler = StringList2JsonTypeHandler.class),
                @Result(column = "sep_longs", property = "sepLongs", typeHandler = List2SeparateLongTypeHandler.class),
                @Result(column = "sep_strs", property = "sepStrs", typeHandler = List2SeparateStringTypeHandler.class),
                @Result(column = "map", property = "map", typeHandler = Map2JsonTypeHandler.class),
                @Result(column = "amount", property = "amount", typeHandler = BigDecimal2StringHandler.class),
                @Result(column = "num", property = "num", typeHandler = Integer2StringHandler.class)})
        Row select(int id);

        /**
         * Returns the columns as H2 reports unquoted names, in upper case, which is why the tests
         * look up keys such as LONGS.
         */
        @Select("select * from row_t where id = #{id}")
        Map<String, Object> raw(int id);

        /**
         * Plain select of the text ItemMapper stored, used to check the JSON written by
         * MyBatis-Plus.
         */
        @Select("select items from item_t where id = #{id}")
        String itemsText(long id);
    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Item {
        String name;
        Integer count;
    }

    @Data
    @TableName(value = "item_t", autoResultMap = true)
    public static class ItemEntity {
        /**
         * INPUT takes the id from the entity, as set before insert.
         */
        @TableId(type = IdType.INPUT)
        Long id;
        @TableField(typeHandler = ListJsonTypeHandler.class)
        List<Item> items;
        @TableField(typeHandler = LongListJsonTypeHandler.class)
        List<Long> ids;
        @TableField(typeHandler = Obj2JsonTypeHandler.class)
        Item main;
    }

    public interface ItemMapper extends BaseMapper<ItemEntity> {
    }

    /**
     * Opened once for the whole class, so all tests share this session and its in-memory database.
     */
    static SqlSession session;
    static RowMapper rows;

    @BeforeAll
    static void openDatabase() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive even when no connection is
        // open, so the tables survive between statements.
        UnpooledDataSource dataSource = new UnpooledDataSource("org.h2.Driver", "jdbc:h2:mem:handlers;DB_CLOSE_DELAY=-1", "sa", "");
        MybatisConfiguration configuration = new MybatisConfiguration(new Environment("test", new JdbcTransactionFactory(), dataSource));
        // Maps underscore column names such as sep_longs to camel-case properties where no
        // explicit mapping is given.
        configuration.setMapUnderscoreToCamelCase(true);
        configuration.addMapper(RowMapper.class);
        configuration.addMapper(ItemMapper.class);
        // openSession(true) autocommits, so each insert is visible to later selects without commit
        // calls.
        session = new MybatisSqlSessionFactoryBuilder().build(configuration).openSession(true);
        // Every data column is varchar, so each handler must produce and parse text.
        try (Statement statement = session.getConnection().createStatement()) {
            statement.execute("create table row_t(id int primary key, longs varchar(99), strs varchar(99), sep_longs varchar(99),"
                    + " sep_strs varchar(99), map varchar(99), amount varchar(99), num varchar(99))");
            statement.execute("create table item_t(id bigint primary key, items varchar(199), ids varchar(99), main varchar(99))");
        }
        rows = session.getMapper(RowMapper.class);
    }

    /**
     * Puts the same lists into the JSON columns and the comma columns, so one insert exercises
     * both kinds of handler.
     */
    static Row row(int id, List<Long> longs, List<String> strs) {
        Row row = new Row();
        row.setId(id);
        row.setLongs(longs);
        row.setStrs(strs);
        row.setSepLongs(longs);
        row.setSepStrs(strs);
        return row;
    }

    @Test
    void jsonListColumns() {
        rows.insert(row(1, List.of(1L, 2L), List.of("a", "b")));
        // The long list is stored as compact JSON with no spaces.
        assertEquals("[1,2]", rows.raw(1).get("LONGS"));
        assertEquals(List.of(1L, 2L), rows.select(1).getLongs());
        assertEquals(List.of("a", "b"), rows.select(1).getStrs());

        // The strs column now holds plain a,b rather than JSON, and the JSON string-list handler
        // is expected to still read it as two elements.
        rows.insertText(2, "1,2", "a,b");
        assertEquals(List.of("a", "b"), rows.select(2).getStrs());

        // An empty list is expected to be stored as SQL NULL and to come back as an empty list
        // rather than null.
        rows.insert(row(3, List.of(), List.of()));
        assertNull(rows.raw(3).get("LONGS"));
        assertEquals(List.of(), rows.select(3).getLongs());
    }

    @Test
    void commaWrappedListColumns() {
        rows.insert(row(11, List.of(1L, 2L), List.of("x", "y")));
        // Comma-list handlers wrap the joined values in a leading and a trailing comma.
        assertEquals(",1,2,", rows.raw(11).get("SEP_LONGS"));
        assertEquals(",x,y,", rows.raw(11).get("SEP_STRS"));
        assertEquals(List.of(1L, 2L), rows.select(11).getSepLongs());
        assertEquals(List.of("x", "y"), rows.select(11).getSepStrs());

        // Plain 1,2 and x,y, without the wrapping commas, must still parse.
        rows.insertText(12, "1,2", "x,y");
        assertEquals(List.of(1L, 2L), rows.select(12).getSepLongs());
        assertEquals(List.of("x", "y"), rows.select(12).getSepStrs());
    }

    @Test
    void jsonObjectColumns() {
        Row row = row(21, null, null);
        row.setMap(Map.of("a", 1));
        rows.insert(row);
        // The map is written as JSON object text.
        assertEquals("{\"a\":1}", rows.raw(21).get("MAP"));
        assertEquals(Map.of("a", 1), rows.select(21).getMap());
        // Row 2 never had its map column set, so the NULL column reads as null.
        assertNull(rows.select(2).getMap());
    }

    @Test
    void numberAsTextColumns() {
        Row row = row(31, null, null);
        // 12.50 keeps its scale: it is stored as the text 12.50 and read back equal, and
        // BigDecimal.equals compares scale too.
        row.setAmount(new BigDecimal("12.50"));
        row.setNum(7);
        rows.insert(row);
        assertEquals("12.50", rows.raw(31).get("AMOUNT"));
        assertEquals("7", rows.raw(31).get("NUM"));
        assertEquals(new BigDecimal("12.50"), rows.select(31).getAmount());
        assertEquals(7, rows.select(31).getNum());
    }

    @Test
    void mybatisPlusJsonFields() {
        ItemMapper items = session.getMapper(ItemMapper.class);
        ItemEntity entity = new ItemEntity();
        entity.setId(1L);
        entity.setItems(List.of(new Item("bolt", 3)));
        entity.setIds(List.of(5L, 6L));
        entity.setMain(new Item("nut", 1));
        // The MyBatis-Plus insert applies the field handlers, turning the item list into a JSON
        // array of objects.
        items.insert(entity);

        assertEquals("[{\"name\":\"bolt\",\"count\":3}]", rows.itemsText(1L));
        ItemEntity read = items.selectById(1L);
        // Elements come back as Item instances, not maps, so the list handler must rebuild the
        // element type from the field.
        assertEquals(new Item("bolt", 3), read.getItems().get(0));
        assertEquals(List.of(5L, 6L), read.getIds());
        assertEquals(new Item("nut", 1), read.getMain());
    }
}
