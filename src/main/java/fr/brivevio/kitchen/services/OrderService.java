/*
 * Persists an order tree built by OrderDetailService, saving parents before children. The Orders
 * row is saved first, then for each line the line, its ScreenLines, its supplements with their
 * ScreenSupplements, and its items with their supplements and ScreenSupplements. Each child
 * collection is cloned into a temporary list and cleared before its parent is saved. Each clone is
 * then given its parent reference and saved on its own. cancelOrder passes the call on to
 * OrderDao.
 */
package fr.brivevio.kitchen.services;

import com.telvozo.basic.BasicException;

import fr.brivevio.kitchen.dao.entities.Items;
import fr.brivevio.kitchen.dao.entities.LinesOrder;
import fr.brivevio.kitchen.dao.entities.Orders;
import fr.brivevio.kitchen.dao.entities.ScreenLine;
import fr.brivevio.kitchen.dao.entities.ScreenSupplement;
import fr.brivevio.kitchen.dao.entities.Supplements;
import fr.brivevio.kitchen.dao.impl.ItemDao;
import fr.brivevio.kitchen.dao.impl.LineOrderDao;
import fr.brivevio.kitchen.dao.impl.OrderDao;
import fr.brivevio.kitchen.dao.impl.ScreenDao;
import fr.brivevio.kitchen.dao.impl.ScreenLineDao;
import fr.brivevio.kitchen.dao.impl.ScreenSupplementDao;
import fr.brivevio.kitchen.dao.impl.SupplementDao;

import java.util.ArrayList;
import java.util.List;

public class OrderService {

    /**
     * Created lazily by getInstance.
     */
    private static OrderService m_instance;
    private OrderDao orderDao = new OrderDao();
    private LineOrderDao lineOrderDao = new LineOrderDao();
    private SupplementDao supplementDao = new SupplementDao();
    private ScreenDao screenDao;
    private ScreenSupplementDao screenSupplementDao;
    private ItemDao itemDao = new ItemDao();
    private ScreenLineDao screenLineDao;

    private OrderService() {
        screenDao = new ScreenDao();
        screenSupplementDao = new ScreenSupplementDao();
        screenLineDao = new ScreenLineDao();
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static OrderService getInstance() {
        if (m_instance == null) {
            m_instance = new OrderService();
        }
        return m_instance;
    }

    public void addOrder(Orders order, List<LinesOrder> lines) throws BasicException {

        // The order is saved before any line so that line.setIdOrder refers to a saved entity.
        orderDao.save(order);
        
        List<ScreenLine> screenLines;
        List<Supplements> supplements;
        List<ScreenSupplement> screens;
        List<Items> items;
        List<Supplements> supplements_items;
        for (LinesOrder line : lines) {
            // Write screens
            screenLines = new ArrayList<>();
            // The ScreenLines are cloned and the collection is cleared, so the line is saved
            // without them. Each clone is then saved separately once it points at the saved line.
            if (line.getScreenLineCollection() != null) {
                for (ScreenLine screenLine : line.getScreenLineCollection()) {
                    screenLines.add((ScreenLine) screenLine.clone());
                }
                line.getScreenLineCollection().clear();
            }
            
            // Write supplements
            supplements = new ArrayList<>();
            if (line.getSupplementsCollection() != null) {
                for (Supplements supplement : line.getSupplementsCollection()) {
                    supplements.add((Supplements) supplement.clone());
                }
                line.getSupplementsCollection().clear();
            }
            // Write items
            items = new ArrayList<>();
            if (line.getItemsCollection() != null) {
                for (Items item : line.getItemsCollection()) {
                    items.add((Items) item.clone());
                }
                line.getItemsCollection().clear();
            }
            
            // The order reference is set right before the line is saved, and the line is saved
            // before any child that references it.
            line.setIdOrder(order);
            lineOrderDao.save(line);
            for (ScreenLine screenLine : screenLines) {
                screenLine.setIdLine(line);
                screenLineDao.save(screenLine);
            }
            for (Supplements supplement : supplements) {
                // Each line-level supplement gets the same treatment: its screen links are
                // detached, the supplement is saved, and then each link is pointed at it and
                // saved.
                supplement.setIdLine(line);
                // Write supplement screens
                screens = new ArrayList<>();
                if (supplement.getScreenSupplementCollection() != null) {
                    for (ScreenSupplement screen : supplement.getScreenSupplementCollection()) {
                        screens.add((ScreenSupplement) screen.clone());
                    }
                    supplement.getScreenSupplementCollection().clear();
                }
                supplementDao.save(supplement);
                for (ScreenSupplement screen : screens) {
                    screen.setIdSupplement(supplement);
                    screenSupplementDao.save(screen);
                }
            }
            for (Items item : items) {
                supplements_items = new ArrayList<>();
                // There is no null check here, so every item must have a supplements collection.
                // OrderDetailService only passes items whose collection is non-empty.
                for (Supplements supplement : item.getSupplementsCollection()) {
                    supplements_items.add((Supplements) supplement.clone());
                }
                item.getSupplementsCollection().clear();

                item.setIdLine(line);
                itemDao.save(item);
                for (Supplements supplement_item : supplements_items) {
                    // An item supplement points at both its item and its line, so it is linked to
                    // the line as well as to the item.
                    supplement_item.setIdItem( item);
                    supplement_item.setIdLine(line);
                    // Write supplement items screens
                    screens = new ArrayList<>();
                    if (supplement_item.getScreenSupplementCollection() != null) {
                        for (ScreenSupplement screen : supplement_item.getScreenSupplementCollection()) {
                            screens.add((ScreenSupplement) screen.clone());
                        }
                        supplement_item.getScreenSupplementCollection().clear();
                    }
                    supplementDao.save(supplement_item);
                    for (ScreenSupplement screen : screens) {
                        screen.setIdSupplement(supplement_item);
                        screenSupplementDao.save(screen);
                    }
                }
            }
        }
    }

    /**
     * Passes straight to OrderDao.cancelOrder, which updates every order carrying this ticket id.
     */
    public void cancelOrder(String id_ticket) {
        orderDao.cancelOrder(id_ticket);
    }

}
