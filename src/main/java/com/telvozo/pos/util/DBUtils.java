/*
 * Loads db.properties from the classpath root on every call and feeds it to two consumers:
 * HibernateTools for the kitchen's sessions and DriverManager for plain JDBC connections. Both
 * read the same hibernate.connection.* keys, so one file configures both sides. initDB must run
 * before HibernateTools builds its factory, and DaoConfig makes that call on first use.
 */
package com.telvozo.pos.util;

import fr.brivevio.kitchen.dao.config.HibernateTools;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Reads the database settings of db.properties, shared by the kitchen (Hibernate) and the till
 * (JDBC).
 */
public class DBUtils {

    private static Properties settings() throws IOException {
        Properties settings = new Properties();
        // With no db.properties on the classpath the stream is null, and load then throws
        // NullPointerException, which initDB does not catch.
        try (InputStream in = DBUtils.class.getResourceAsStream("/db.properties")) {
            settings.load(in);
        }
        return settings;
    }

    /**
     * Hands the settings to HibernateTools, which opens the kitchen sessions with them.
     */
    public static void initDB() {
        try {
            HibernateTools.setSettings(settings());
        } catch (IOException ex) {
            // A read failure is only logged, leaving HibernateTools' settings as they were.
            LogToFile.log("sever", ex.getMessage(), ex);
        }
    }

    /**
     * A JDBC connection to the same database, for the till side (DataLogicSales, DataLogicProduct).
     */
    public static Connection getConnection() throws IOException, SQLException {
        // The settings are reread on each call. A missing key gives null to DriverManager, and the
        // caller must close the connection it gets.
        Properties settings = settings();
        return DriverManager.getConnection(settings.getProperty("hibernate.connection.url"),
                settings.getProperty("hibernate.connection.username"), settings.getProperty("hibernate.connection.password"));
    }
}
