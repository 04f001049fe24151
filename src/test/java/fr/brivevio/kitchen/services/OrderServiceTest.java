/*
 * Exercises OrderService directly: addOrder with a hand-built line and its screens, items and
 * supplements, cancelOrder on one of two tickets, and behaviour after failed writes. Each test
 * uses a ticket id made unique with nanoTime and checks the database through TestDb. The last test
 * shows that a refused save or cancel throws, while later saves through the DAOs still succeed.
 */
package fr.brivevio.kitchen.services;

import static fr.brivevio.kitchen.TestDb.OF_TICKET;
import static fr.brivevio.kitchen.TestDb.rows;
import static fr.brivevio.kitchen.TestDb.screen;
import static fr.brivevio.kitchen.TestDb.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.telvozo.basic.BasicException;

import fr.brivevio.kitchen.dao.config.HibernateTools;
import fr.brivevio.kitchen.dao.entities.Items;
import fr.brivevio.kitchen.dao.entities.LinesOrder;
import fr.brivevio.kitchen.dao.entities.Orders;
import fr.brivevio.kitchen.dao.entities.Screen;
import fr.brivevio.kitchen.dao.entities.ScreenLine;
import fr.brivevio.kitchen.dao.entities.ScreenSupplement;
import fr.brivevio.kitchen.dao.entities.Supplements;
import fr.brivevio.kitchen.dao.impl.LineOrderDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.hibernate.Session;
import org.junit.Test;

public class OrderServiceTest {

    /**
     * A minimal pending order for the given ticket; the tests attach lines only through addOrder.
     */
    private static Orders order(String idTicket) {
        Orders order = new Orders();
        order.setStatus("pending");
        order.setIdTicket(idTicket);
        return order;
    }

    @Test
    public void addOrderStoresLinesWithTheirChildren() throws Exception {
        String ticket = "ADD-" + System.nanoTime();
        Screen screen = screen("Grill");
        // A line-level removal supplement routed to the grill through its ScreenSupplement.
        Supplements removal = new Supplements("Sans Onion", 1.0, true, "", "start", false);
        removal.setScreenSupplementCollection(new ArrayList<>(Arrays.asList(new ScreenSupplement(screen, "start"))));
        Items item = new Items("Burger", 1, "pending", 9001, 7);
        // A supplement on the item, so the expectations can tell item-level supplements from
        // line-level ones.
        item.setSupplementsCollection(new ArrayList<>(Arrays.asList(new Supplements("Bacon", 2, false, "", "start", false))));
        LinesOrder line = new LinesOrder("Menu " + ticket, "pending", 1, "L", 1, "sur place", null, null);
        line.setSupplementsCollection(new ArrayList<>(Arrays.asList(removal)));
        line.setItemsCollection(new ArrayList<>(Arrays.asList(item)));
        line.setScreenLineCollection(new ArrayList<>(Arrays.asList(new ScreenLine("start", screen, "line"))));

        // One call is expected to store the order, the line and every child collection; nothing
        // else is saved here.
        OrderService.getInstance().addOrder(order(ticket), Arrays.asList(line));

        assertEquals(Arrays.asList("Menu " + ticket), rows("SELECT L.NAME FROM LINES_ORDER L JOIN ORDERS O ON L.ID_ORDER = O.ID WHERE O.ID_TICKET = ?", ticket));
        assertEquals(Arrays.asList("line|" + screen.getId()), rows("SELECT X.TYPE, X.ID_SCREEN FROM SCREEN_LINE X" + OF_TICKET, ticket));
        assertEquals(Arrays.asList("Burger|9001|7"), rows("SELECT X.NAME, X.ID_ITEM, X.ID_CARTE FROM ITEMS X" + OF_TICKET, ticket));
        // The item's supplement points to its item on the same line; the line's has no item.
        assertEquals(Arrays.asList("Bacon|1|null", "Sans Onion|null|" + screen.getId()),
                rows("SELECT X.NAME, I.ID_LINE = L.ID, C.ID_SCREEN FROM SUPPLEMENTS X LEFT JOIN ITEMS I ON X.ID_ITEM = I.ID"
                        + " LEFT JOIN SCREEN_SUPPLEMENT C ON C.ID_SUPPLEMENT = X.ID" + OF_TICKET + " ORDER BY X.NAME", ticket));

        // The named query finds the stored line, whose id must equal the one now on the object
        // passed in, so addOrder sets the generated id on the caller's line.
        Session session = HibernateTools.getSession();
        List<LinesOrder> found = session.createNamedQuery("LinesOrder.findByName", LinesOrder.class)
                .setParameter("name", "Menu " + ticket).list();
        assertEquals(line.getId(), found.get(0).getId());
        session.close();
    }

    @Test
    public void cancelOrderCancelsOnlyThatTicket() throws Exception {
        String canceled = "CANCEL-" + System.nanoTime();
        String kept = "KEEP-" + System.nanoTime();
        // Orders with no lines are accepted.
        OrderService.getInstance().addOrder(order(canceled), Collections.emptyList());
        OrderService.getInstance().addOrder(order(kept), Collections.emptyList());

        OrderService.getInstance().cancelOrder(canceled);

        String sql = "SELECT CANCELED + 0, SOURCE_CANCEL FROM ORDERS WHERE ID_TICKET = ?";
        // caisse is the source cancelOrder stores, while the other ticket's row keeps CANCELED 0
        // and no source.
        assertEquals(Arrays.asList("1|caisse"), rows(sql, canceled));
        assertEquals(Arrays.asList("0|null"), rows(sql, kept));
    }

    @Test
    public void failedWritesThrowAndLeaveTheSessionUsable() throws Exception {
        try {
            // A line needs its order.
            new LineOrderDao().save(new LinesOrder("Orphan", "pending", 1, "", 1));
            fail();
        } catch (BasicException expected) {
        }
        // A save that succeeds after the failed one shows the DAOs can still write.
        screen("After a failed save");

        String ticket = "REFUSED-" + System.nanoTime();
        OrderService.getInstance().addOrder(order(ticket), Collections.emptyList());
        // The trigger makes any update of a REFUSED- order fail with SQLSTATE 45000, so the cancel
        // below cannot write.
        update("CREATE OR REPLACE TRIGGER REFUSE_CANCEL BEFORE UPDATE ON ORDERS FOR EACH ROW"
                + " IF OLD.ID_TICKET LIKE 'REFUSED-%' THEN SIGNAL SQLSTATE '45000' SET MESSAGE_TEXT = 'refused'; END IF");
        try {
            OrderService.getInstance().cancelOrder(ticket);
            fail();
        } catch (RuntimeException expected) {
        }
        // A screen saved after the refused cancel shows writes work again after that failure too.
        screen("After a failed cancel");
        // Only once the session has let go of ORDERS.
        update("DROP TRIGGER REFUSE_CANCEL");
    }
}
