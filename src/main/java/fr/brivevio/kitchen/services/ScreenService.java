/*
 * Hands out one shared ScreenService, created on the first call to getInstance, whose getScreens
 * reads every Screen through its ScreenDao and turns a read failure into a logged empty list.
 */
package fr.brivevio.kitchen.services;

import com.telvozo.basic.BasicException;
import com.telvozo.pos.util.LogToFile;

import fr.brivevio.kitchen.dao.entities.Screen;
import fr.brivevio.kitchen.dao.impl.ScreenDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily created single instance giving the kitchen screens.
 */
public class ScreenService {

    private static ScreenService m_instance;
    private ScreenDao screenDao = new ScreenDao();

    private ScreenService() {
    }

    public static ScreenService getInstance() {
        if (m_instance == null) {
            m_instance = new ScreenService();
        }
        return m_instance;
    }

    /**
     * Every stored screen; none, after logging, when they can't be read.
     */
    public List<Screen> getScreens() {
        try {
            return screenDao.findAll();
        } catch (BasicException ex) {
            LogToFile.log("sever", ex.getMessage(), ex);
            // A fresh empty list rather than null lets callers loop over the result without a
            // check.
            return new ArrayList<>();
        }
    }
}
