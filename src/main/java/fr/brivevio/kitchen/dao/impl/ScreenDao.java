/*
 * Returns Screen.class from classType so the inherited save and findAll work on Screen entities.
 */
package fr.brivevio.kitchen.dao.impl;

import fr.brivevio.kitchen.dao.config.DaoConfig;
import fr.brivevio.kitchen.dao.entities.Screen;

/**
 * DAO for Screen.
 */
public class ScreenDao extends DaoConfig<Screen> {

    @Override
    protected Class<Screen> classType() {
        return Screen.class;
    }
}
