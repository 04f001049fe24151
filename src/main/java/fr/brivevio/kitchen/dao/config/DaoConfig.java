/*
 * Base class for the kitchen DAOs. A subclass names its entity class, and save and findAll then
 * run against one Hibernate session held statically and shared by every DAO instance and subclass.
 * The first call sets up that session by loading settings through DBUtils.initDB and opening it
 * from HibernateTools. Any Hibernate RuntimeException is rethrown as BasicException.
 */
package fr.brivevio.kitchen.dao.config;

import com.telvozo.basic.BasicException;
import com.telvozo.pos.util.DBUtils;

import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Base of the kitchen DAOs: they share one Hibernate session, opened on first use.
 */
public abstract class DaoConfig<T> {

    /**
     * Shared by all subclasses and threads; it is opened once and never closed or replaced here.
     */
    protected static Session s;

    protected abstract Class<T> classType();

    private static Session session() throws BasicException {
        if (s == null) {
            DBUtils.initDB();
            s = HibernateTools.getSession();
        }
        // Checked again because getSession returns null when the factory cannot be built. s then
        // stays null, so the next call tries the whole setup again.
        if (s == null) {
            throw new BasicException("The kitchen database can't be reached");
        }
        return s;
    }

    /**
     * Saves the entity in its own transaction.
     */
    public void save(T entity) throws BasicException {
        Transaction tx = session().beginTransaction();
        try {
            // s was set by the session() call above, so this is the same session the transaction
            // was begun on.
            s.save(entity);
            tx.commit();
        } catch (RuntimeException ex) {
            // Rollback runs only while the transaction is still active; the failure then leaves as
            // BasicException with the original cause.
            if (tx.isActive()) {
                tx.rollback();
            }
            throw new BasicException(ex);
        }
    }

    /**
     * Every stored row of classType().
     */
    public List<T> findAll() throws BasicException {
        try {
            // The HQL names the entity by its fully qualified class name, for example "from
            // fr.brivevio.kitchen.dao.entities.Screen", so classType() must be a mapped entity.
            return session().createQuery("from " + classType().getName(), classType()).list();
        } catch (RuntimeException ex) {
            throw new BasicException(ex);
        }
    }
}
