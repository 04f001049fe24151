/*
 * Drives OrderDetailService.sendOrderToKitchen with tickets built over till rows set up through
 * TestDb and checks what ends up in the kitchen tables. Since the service stores in the
 * background, the first test waits for the last row it writes before reading, and the second
 * pauses a second, then checks that no order was stored and no thread was left running. The
 * expectations show which lines are kept, how they are renumbered, and how ingredients and options
 * become supplements with their screens.
 */
package fr.brivevio.kitchen.services;

import static fr.brivevio.kitchen.TestDb.OF_TICKET;
import static fr.brivevio.kitchen.TestDb.rows;
import static fr.brivevio.kitchen.TestDb.screen;
import static fr.brivevio.kitchen.TestDb.update;
import static fr.brivevio.kitchen.TestDb.waitFor;
import static org.junit.Assert.assertEquals;

import com.telvozo.dao.DataLogicProduct;
import com.telvozo.dao.DataLogicSales;
import com.telvozo.pos.ticket.ItemOrderInfo;
import com.telvozo.pos.ticket.OptionItemOrder;
import com.telvozo.pos.ticket.ProductTicket;
import com.telvozo.pos.ticket.TicketInfo;
import com.telvozo.pos.ticket.TicketLineInfo;

import fr.brivevio.kitchen.TestDb;
import fr.brivevio.kitchen.dao.entities.Screen;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class OrderDetailServiceTest {

    /**
     * A line of quantity 1, eaten in, with no time, comment, items, ingredients or options; next
     * and diver are the two flags the tests vary.
     */
    private static TicketLineInfo line(int productId, String name, String size, boolean next, boolean diver) {
        return new TicketLineInfo(productId, name, size, 1, "sur place", null, null, next, diver,
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
    }

    private static void send(String ticketId, TicketLineInfo... lines) throws Exception {
        new OrderDetailService(new DataLogicSales(TestDb.connection()), new DataLogicProduct(TestDb.connection()))
                .sendOrderToKitchen(new TicketInfo(ticketId, 12, "B3", "Till 1", "sur place", Arrays.asList(lines)));
    }

    @Test
    public void sendOrderToKitchenStoresTheKitchenPartOfTheTicket() throws Exception {
        Screen grill = screen("Grill");
        Screen cold = screen("Cold");
        // Menu 7001 (green) shows on the grill and on a screen the kitchen doesn't have; fries 7002
        // on the grill; drink 7003 nowhere. Onion 7101 and option group 7401 show on the cold screen.
        update("REPLACE INTO PRODUCTS (ID, NAME, COLOR) VALUES (7001, 'Menu', ?), (7002, 'Fries', NULL), (7003, 'Drink', NULL)", "-16711936");
        update("DELETE FROM PRODUCT_SCREENS WHERE ID_PRODUCT IN (7001, 7002, 7003)");
        update("INSERT INTO PRODUCT_SCREENS VALUES (7001, ?), (7001, 999999), (7002, ?)", grill.getId(), grill.getId());
        update("REPLACE INTO SUPPLEMENT_ITEM_SCREENS VALUES (7101, ?)", cold.getId());
        update("DELETE FROM SUPPLEMENT_ITEM_SCREENS WHERE ID_SUPPLEMENT_ITEM = 7101 AND ID_SCREEN <> ?", cold.getId());
        update("DELETE FROM GROUP_OPTION_SCREENS WHERE ID_GROUP_OPTION = 7401");
        update("INSERT INTO GROUP_OPTION_SCREENS VALUES (7401, ?)", cold.getId());

        // Bacon's carte 5 matches the Burger item's carte, so it is stored under that item; Egg,
        // carte 6, matches no item and is expected nowhere.
        OptionItemOrder bacon = new OptionItemOrder(5, 7002, 0, "Bacon", "Burger", "Menu", 1, 1.0);
        OptionItemOrder otherMenu = new OptionItemOrder(6, 7002, 0, "Egg", "Burger", "Menu", 1, 1.0);
        // Sauce also has carte 6, but with display_screen_sorti set it is expected as a line-level
        // supplement with SORTI 1, an empty colour and no screen.
        OptionItemOrder sauce = new OptionItemOrder(6, 7002, 0, "Sauce", "Burger", "Menu", 1, 0.0);
        sauce.setDisplay_screen_sorti(true);
        // Product -1 with group 7401: expected on the line itself, routed to the cold screen
        // through GROUP_OPTION_SCREENS.
        OptionItemOrder bread = new OptionItemOrder(5, -1, 0, "Extra bread", "", "Menu", 2, 0.5);
        bread.setId_groupe_option(7401);
        // Onion 7101 is expected twice as Sans Onion with INGREDIENT 1 and the cold screen, once
        // on the line and once on the Burger item.
        TicketLineInfo menu = new TicketLineInfo(7001, "Menu", "L", 1, "sur place", "12:30", "quick", false, false,
                Arrays.asList(new ProductTicket("Burger", 1, 7002, 5)), Arrays.asList(new ItemOrderInfo(7101, "Onion")),
                Arrays.asList(bacon, otherMenu, sauce, bread));
        // nanoTime makes the ticket id unique, so rows from earlier runs don't match OF_TICKET.
        String ticket = "SEND-" + System.nanoTime();

        send(ticket, menu, line(7002, "Fries", null, true, false), line(7002, "Fries", null, false, true),
                line(7003, "Drink", null, false, false), line(7002, "Fries", null, false, false));

        String screenLines = "SELECT L.NUM_LINE, X.TYPE, X.ID_SCREEN FROM SCREEN_LINE X" + OF_TICKET;
        waitFor(screenLines + " AND L.NUM_LINE = 2", ticket);
        // The menu's COLOR comes back as the hex string #00ff00, a null colour stays null, and the
        // null size of the fries is stored as an empty string.
        assertEquals(Arrays.asList("1|Menu|L|#00ff00|sur place|12:30|quick", "2|Fries||null|sur place|null|null"),
                rows("SELECT L.NUM_LINE, L.NAME, L.SIZE_PRODUCT, L.COLOR, L.TYPE_ORDER, L.TIME_SERVED, L.COMMENT"
                        + " FROM LINES_ORDER L JOIN ORDERS O ON L.ID_ORDER = O.ID WHERE O.ID_TICKET = ? ORDER BY L.NUM_LINE", ticket));
        assertEquals(Arrays.asList("1|line|" + grill.getId(), "1|supplement|" + cold.getId(), "2|line|" + grill.getId()),
                rows(screenLines + " ORDER BY X.ID", ticket));
        assertEquals(Arrays.asList("Burger|7002|5"), rows("SELECT X.NAME, X.ID_ITEM, X.ID_CARTE FROM ITEMS X" + OF_TICKET, ticket));
        // Item, name, ingredient, sorti, colour and screen of each supplement, line-level ones first.
        assertEquals(Arrays.asList("null|Sans Onion|1|0|null|" + cold.getId(), "null|Sauce|0|1||null",
                "null|Extra bread|0|0|null|" + cold.getId(), "Burger|Sans Onion|1|0|null|" + cold.getId(), "Burger|Bacon|0|0|null|null"),
                rows("SELECT I.NAME, X.NAME, X.INGREDIENT + 0, X.SORTI + 0, X.COLOR, C.ID_SCREEN FROM SUPPLEMENTS X"
                        + " LEFT JOIN ITEMS I ON X.ID_ITEM = I.ID LEFT JOIN SCREEN_SUPPLEMENT C ON C.ID_SUPPLEMENT = X.ID"
                        + OF_TICKET + " ORDER BY X.ID", ticket));
    }

    @Test
    public void ticketWithNothingForTheKitchenStoresNoOrder() throws Exception {
        String ticket = "NONE-" + System.nanoTime();
        // Live threads before sending, compared with those after the pause.
        Set<Thread> threads = new HashSet<>(Thread.getAllStackTraces().keySet());
        send(ticket, line(7002, "Fries", null, true, false), line(7003, "Drink", null, false, false));
        // There is no row to wait for, so a fixed pause gives the background work time to finish.
        Thread.sleep(1000);
        assertEquals(Collections.emptyList(), rows("SELECT ID FROM ORDERS WHERE ID_TICKET = ?", ticket));
        // The executor's thread ends once the ticket is handled.
        assertEquals(threads, new HashSet<>(Thread.getAllStackTraces().keySet()));
    }
}
