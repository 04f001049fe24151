/*
 * Returns ScreenSupplement.class from classType so the operations inherited from DaoConfig read
 * and write that entity.
 */
package fr.brivevio.kitchen.dao.impl;

import fr.brivevio.kitchen.dao.config.DaoConfig;
import fr.brivevio.kitchen.dao.entities.ScreenSupplement;

/**
 * DAO for ScreenSupplement.
 */
public class ScreenSupplementDao extends DaoConfig<ScreenSupplement> {

    @Override
    protected Class<ScreenSupplement> classType() {
        return ScreenSupplement.class;
    }
}
