/*
 * Runs parameterised SELECTs and exposes each result row as a DataRead by wrapping the ResultSet,
 * so that a SerializerRead can build one object per row. list prepares the statement and walks the
 * rows with a single reader over the live cursor. It closes both the statement and the result set,
 * and turns any SQLException into BasicException.
 */
package com.telvozo.data.loader;

import com.telvozo.basic.BasicException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * DataRead over the current row of a JDBC ResultSet, and the query that feeds a SerializerRead.
 */
public class JDBCDataRead implements DataRead {

    private final ResultSet rs;

    public JDBCDataRead(ResultSet rs) {
        this.rs = rs;
    }

    /**
     * Runs a SELECT whose ? take params in order, and maps each row through the serializer.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> list(Connection connection, String sql, SerializerRead serializer, Object... params) throws BasicException {
        try (PreparedStatement ps = prepare(connection, sql, params)) {
            List<T> result = new ArrayList<>();
            try (ResultSet rows = ps.executeQuery()) {
                // One reader serves every row because it reads the cursor's current position,
                // which next() moves forward.
                DataRead dr = new JDBCDataRead(rows);
                while (rows.next()) {
                    // The cast is unchecked. If a serializer builds another type than T, the
                    // ClassCastException appears only where the caller reads the element.
                    result.add((T) serializer.readValues(dr));
                }
            }
            return result;
        } catch (SQLException ex) {
            throw new BasicException(ex);
        }
    }

    /**
     * The statement, with its ? set to params in order.
     */
    public static PreparedStatement prepare(Connection connection, String sql, Object... params) throws SQLException {
        // The caller owns the returned statement and must close it, as list does with
        // try-with-resources.
        PreparedStatement ps = connection.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            // JDBC parameters are 1-based, so params[0] fills the first ?, params[1] the second,
            // and so on.
            ps.setObject(i + 1, params[i]);
        }
        return ps;
    }

    private <V> V get(int columnIndex, Class<V> type) throws BasicException {
        try {
            // getObject with a target class converts the column to that type and gives null for
            // SQL NULL, which is how getInt can return null.
            return rs.getObject(columnIndex, type);
        } catch (SQLException ex) {
            throw new BasicException(ex);
        }
    }

    @Override
    public Integer getInt(int columnIndex) throws BasicException {
        return get(columnIndex, Integer.class);
    }

    @Override
    public String getString(int columnIndex) throws BasicException {
        return get(columnIndex, String.class);
    }

    @Override
    public Double getDouble(int columnIndex) throws BasicException {
        return get(columnIndex, Double.class);
    }

    @Override
    public Boolean getBoolean(int columnIndex) throws BasicException {
        return get(columnIndex, Boolean.class);
    }
}
