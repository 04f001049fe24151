/*
 * Binds the inherited DaoConfig operations to the Supplements entity by returning its class from
 * classType.
 */
package fr.brivevio.kitchen.dao.impl;

import fr.brivevio.kitchen.dao.config.DaoConfig;
import fr.brivevio.kitchen.dao.entities.Supplements;

/**
 * DAO for Supplements.
 */
public class SupplementDao extends DaoConfig<Supplements> {

    @Override
    protected Class<Supplements> classType() {
        return Supplements.class;
    }
}
