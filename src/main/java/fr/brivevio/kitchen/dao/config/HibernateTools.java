/*
 * Lazily builds a single SessionFactory on the first getSession call, from hibernate.cfg.xml plus
 * the settings handed over, then opens a new session on it for each call. setSettings must come
 * before that first successful call, because later settings never reach a factory that is already
 * built.
 */
package fr.brivevio.kitchen.dao.config;

import com.telvozo.pos.util.LogToFile;

import java.util.Properties;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Builds the kitchen SessionFactory once, from hibernate.cfg.xml and the settings DBUtils.initDB()
 * hands over, and opens sessions on it.
 */
public class HibernateTools {

    /**
     * Static and shared; the factory reads it only when it is built.
     */
    private static Properties settings;
    private static SessionFactory factory;

    public static void setSettings(Properties settings) {
        HibernateTools.settings = settings;
    }

    /**
     * Returns null, after logging, when the database can't be reached.
     */
    public static synchronized Session getSession() {
        try {
            if (factory == null) {
                // addProperties comes after configure(), so db.properties values replace those of
                // hibernate.cfg.xml where both name a key.
                factory = new Configuration().configure().addProperties(settings).buildSessionFactory();
            }
            return factory.openSession();
        } catch (RuntimeException ex) {
            // factory stays null after a failed build, so the next call tries the build again.
            LogToFile.log("sever", ex.getMessage(), ex);
            return null;
        }
    }
}
