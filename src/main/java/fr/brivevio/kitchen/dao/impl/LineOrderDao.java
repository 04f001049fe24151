/*
 * Points the inherited DaoConfig operations, such as the save the tests call, at the LinesOrder
 * entity through classType.
 */
package fr.brivevio.kitchen.dao.impl;

import fr.brivevio.kitchen.dao.config.DaoConfig;
import fr.brivevio.kitchen.dao.entities.LinesOrder;

/**
 * DAO for LinesOrder.
 */
public class LineOrderDao extends DaoConfig<LinesOrder> {

    @Override
    protected Class<LinesOrder> classType() {
        return LinesOrder.class;
    }
}
