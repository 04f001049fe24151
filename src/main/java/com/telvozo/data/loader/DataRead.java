/*
 * Column-by-column access to the current row, which a SerializerRead uses to build one object;
 * JDBCDataRead is the JDBC implementation.
 */
package com.telvozo.data.loader;

import com.telvozo.basic.BasicException;

/**
 * One row of a query, read by 1-based column position. A SQL NULL is read as null.
 */
public interface DataRead {

    /**
     * Boxed return types let a SQL NULL come back as null rather than as zero or false.
     */
    Integer getInt(int columnIndex) throws BasicException;

    String getString(int columnIndex) throws BasicException;

    Double getDouble(int columnIndex) throws BasicException;

    Boolean getBoolean(int columnIndex) throws BasicException;
}
