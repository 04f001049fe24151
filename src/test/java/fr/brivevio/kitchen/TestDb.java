/*
 * Gives the tests one lazily opened connection from DBUtils and helpers built on it: update runs a
 * write, rows flattens a query's result into strings, and waitFor repeats rows until a row
 * appears, for work stored in the background. screen saves a named Screen through ScreenDao so
 * tests have a screen id to route till rows to.
 */
package fr.brivevio.kitchen;

import com.telvozo.data.loader.JDBCDataRead;
import com.telvozo.pos.util.DBUtils;

import fr.brivevio.kitchen.dao.entities.Screen;
import fr.brivevio.kitchen.dao.impl.ScreenDao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * JDBC access to the test database prepared by db/setup.sh, to set till rows and read what was
 * stored.
 */
public class TestDb {

    /** Joins a table X whose ID_LINE names a line to that line L and its order O, of the ticket given. */
    public static final String OF_TICKET = " JOIN LINES_ORDER L ON X.ID_LINE = L.ID JOIN ORDERS O ON L.ID_ORDER = O.ID WHERE O.ID_TICKET = ?";

    /**
     * Opened on first use and shared by every test in the run; nothing here closes it.
     */
    private static Connection connection;

    public static Screen screen(String name) throws Exception {
        Screen screen = new Screen();
        screen.setName(name);
        // Callers read the screen's id with getId after this save.
        new ScreenDao().save(screen);
        return screen;
    }

    public static Connection connection() throws Exception {
        if (connection == null) {
            connection = DBUtils.getConnection();
        }
        return connection;
    }

    public static void update(String sql, Object... params) throws Exception {
        try (PreparedStatement ps = JDBCDataRead.prepare(connection(), sql, params)) {
            ps.executeUpdate();
        }
    }

    /**
     * Each row as its columns joined by "|".
     */
    public static List<String> rows(String sql, Object... params) throws Exception {
        List<String> rows = new ArrayList<>();
        // Both the statement and the result set are closed when the loop ends or throws.
        try (PreparedStatement ps = JDBCDataRead.prepare(connection(), sql, params); ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                // Nulls print as the word null and empty strings as nothing, so a row reads like
                // 2|Fries||null.
                StringBuilder row = new StringBuilder(String.valueOf(rs.getObject(1)));
                for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) {
                    row.append('|').append(rs.getObject(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    /**
     * Waits up to ten seconds for the query to give a row.
     */
    public static List<String> waitFor(String sql, Object... params) throws Exception {
        // At most 101 queries, 100 ms apart; an empty list after that is returned as is and
        // callers decide what it means.
        List<String> rows = rows(sql, params);
        for (int i = 0; i < 100 && rows.isEmpty(); i++) {
            Thread.sleep(100);
            rows = rows(sql, params);
        }
        return rows;
    }
}
