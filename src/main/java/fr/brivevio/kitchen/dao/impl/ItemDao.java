/*
 * Ties the generic DaoConfig operations to the Items entity by returning its class from classType.
 */
package fr.brivevio.kitchen.dao.impl;

import fr.brivevio.kitchen.dao.config.DaoConfig;
import fr.brivevio.kitchen.dao.entities.Items;

/**
 * DAO for Items.
 */
public class ItemDao extends DaoConfig<Items> {

    @Override
    protected Class<Items> classType() {
        return Items.class;
    }
}
