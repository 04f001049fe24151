/*
 * Stores kitchen Orders through the DaoConfig base class: classType supplies the entity class that
 * DaoConfig works with. cancelOrder marks the orders of one ticket as canceled with a single bulk
 * HQL update, and sets the DaoConfig static field first if it is still null.
 */
package fr.brivevio.kitchen.dao.impl;

import com.telvozo.pos.util.DBUtils;

import fr.brivevio.kitchen.dao.config.DaoConfig;
import fr.brivevio.kitchen.dao.config.HibernateTools;
import fr.brivevio.kitchen.dao.entities.Orders;

import org.hibernate.Transaction;

public class OrderDao extends DaoConfig<Orders> {

    @Override
    protected Class<Orders> classType() {
        return Orders.class;
    }
    
    /**
     * Calls DBUtils.initDB and assigns HibernateTools.getSession() only when the static field is
     * null. If it is still null after that, the method returns without doing anything and raises
     * no error.
     */
    public void cancelOrder(String idTicket) {
        if (DaoConfig.s == null) {
            DBUtils.initDB();
            DaoConfig.s = HibernateTools.getSession();
        }
        if (s != null) {
            // The bulk update changes every row whose idTicket matches. If no row matches, nothing
            // changes and no error is raised.
            String hqlUpdate = "update Orders O set O.canceled = 1, O.sourceCancel = 'caisse' where O.idTicket = :idTicket ";
            Transaction tx = s.beginTransaction();
            try {
                s.createQuery(hqlUpdate)
                        .setString("idTicket", idTicket)
                        .executeUpdate();
                tx.commit();
            } catch (RuntimeException ex) {
                // The check keeps rollback from being called on a transaction that is no longer
                // active, such as one a failed commit has already ended; the original exception is
                // then rethrown.
                if (tx.isActive()) {
                    tx.rollback();
                }
                throw ex;
            }
        } 
    }
}
