/*
 * Binds the inherited DaoConfig operations to the ScreenLine entity by returning its class from
 * classType.
 */
package fr.brivevio.kitchen.dao.impl;

import fr.brivevio.kitchen.dao.config.DaoConfig;
import fr.brivevio.kitchen.dao.entities.ScreenLine;

/**
 * DAO for ScreenLine.
 */
public class ScreenLineDao extends DaoConfig<ScreenLine> {

    @Override
    protected Class<ScreenLine> classType() {
        return ScreenLine.class;
    }
}
