/*
 * Runs one ticket end to end against the database from DBUtils: it saves a Grill screen, writes
 * till rows that route product 9001 and supplement item 9101 to that screen, and hands a
 * three-line ticket to OrderDetailService. The order is stored in the background, so run polls the
 * kitchen tables until a screen row exists for the ticket's second stored line. It then prints
 * each stored line with its supplement and screen counts, cancels the order through OrderService
 * and prints the cancel flag and source. The value returned by run becomes the process exit code.
 */
package fr.brivevio.kitchen.example;

import com.telvozo.dao.DataLogicProduct;
import com.telvozo.dao.DataLogicSales;
import com.telvozo.data.loader.JDBCDataRead;
import com.telvozo.pos.ticket.ItemOrderInfo;
import com.telvozo.pos.ticket.OptionItemOrder;
import com.telvozo.pos.ticket.ProductTicket;
import com.telvozo.pos.ticket.TicketInfo;
import com.telvozo.pos.ticket.TicketLineInfo;
import com.telvozo.pos.util.DBUtils;

import fr.brivevio.kitchen.dao.entities.Screen;
import fr.brivevio.kitchen.dao.impl.ScreenDao;
import fr.brivevio.kitchen.services.OrderDetailService;
import fr.brivevio.kitchen.services.OrderService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Plays the till: sends a ticket to the kitchen, shows what was stored, then cancels it.
 */
public class SendTicketExample {

    public static void main(String[] args) {
        // Starts at 1 so that an exception thrown by run, which skips the assignment, still ends
        // the process with a failing exit code.
        int status = 1;
        try {
            status = run();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Hands the run's status to the shell.
        System.exit(status);
    }

    private static int run() throws Exception {
        // One connection serves the till-row writes, the DataLogic objects given to
        // OrderDetailService and every query below; nothing here closes it before System.exit.
        Connection connection = DBUtils.getConnection();
        Screen grill = new Screen();
        grill.setName("Grill");
        // Saving gives the screen the id that the PRODUCT_SCREENS and SUPPLEMENT_ITEM_SCREENS rows
        // below need; each run saves another Grill screen.
        new ScreenDao().save(grill);
        // Till rows: a burger shown on the grill screen, and its cheese, also routed there.
        update(connection, "REPLACE INTO PRODUCTS (ID, NAME, COLOR) VALUES (?, ?, ?)", 9001, "Burger", "-65536");
        // Deleting before inserting leaves exactly one screen row for the product across reruns,
        // pointing at the screen just saved.
        update(connection, "DELETE FROM PRODUCT_SCREENS WHERE ID_PRODUCT = ?", 9001);
        update(connection, "INSERT INTO PRODUCT_SCREENS (ID_PRODUCT, ID_SCREEN) VALUES (?, ?)", 9001, grill.getId());
        update(connection, "REPLACE INTO SUPPLEMENT_ITEMS (ID, NAME) VALUES (?, ?)", 9101, "Cheese");
        update(connection, "DELETE FROM SUPPLEMENT_ITEM_SCREENS WHERE ID_SUPPLEMENT_ITEM = ?", 9101);
        update(connection, "INSERT INTO SUPPLEMENT_ITEM_SCREENS (ID_SUPPLEMENT_ITEM, ID_SCREEN) VALUES (?, ?)", 9101, grill.getId());

        // The millisecond suffix gives each run its own ticket id, so the queries below, all
        // filtered on ID_TICKET, only see this run's order.
        String ticketId = "EXAMPLE-" + System.currentTimeMillis();
        // The Bacon option's carte 7 matches the Burger item's carte, and OrderDetailServiceTest
        // expects such an option to be stored under that item.
        TicketLineInfo menu = new TicketLineInfo(9001, "Burger menu", "L", 1, "sur place", "12:30", "well done", false, false,
                Arrays.asList(new ProductTicket("Burger", 1, 9001, 7)),
                Arrays.asList(new ItemOrderInfo(9101, "Cheese")),
                Arrays.asList(new OptionItemOrder(7, 9001, 9201, "Bacon", "Burger", "Menu", 1, 1.5)));
        TicketLineInfo later = new TicketLineInfo(9001, "Burger", null, 1, "sur place", null, null, true, false,
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
        TicketLineInfo burger = new TicketLineInfo(9001, "Burger", null, 2, "sur place", null, null, false, false,
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
        TicketInfo ticket = new TicketInfo(ticketId, 42, "B7", "Till 1", "sur place", Arrays.asList(menu, later, burger));

        // Returns before the order is written, which is why the loop below polls.
        new OrderDetailService(new DataLogicSales(connection), new DataLogicProduct(connection)).sendOrderToKitchen(ticket);
        System.out.println("Sent ticket " + ticketId + " to the kitchen");

        // The order is stored in the background: wait for the last row it writes, the screen of line 2.
        List<Object> orderIds = Collections.emptyList();
        // At most 100 polls 100 ms apart, about ten seconds, stopping as soon as a row comes back.
        for (int i = 0; i < 100 && orderIds.isEmpty(); i++) {
            Thread.sleep(100);
            orderIds = JDBCDataRead.list(connection, "SELECT L.ID_ORDER FROM SCREEN_LINE C JOIN LINES_ORDER L ON C.ID_LINE = L.ID"
                    + " JOIN ORDERS O ON L.ID_ORDER = O.ID WHERE O.ID_TICKET = ? AND L.NUM_LINE = 2", dr -> dr.getInt(1), ticketId);
        }
        if (orderIds.isEmpty()) {
            System.out.println("No order was stored; see kitchen.log");
            return 1;
        }
        // Lists every stored line of the order in NUM_LINE order, with subqueries counting the
        // SUPPLEMENTS and SCREEN_LINE rows that point at each line.
        JDBCDataRead.list(connection, "SELECT NUM_LINE, NAME, COLOR, (SELECT COUNT(*) FROM SUPPLEMENTS S WHERE S.ID_LINE = L.ID),"
                + " (SELECT COUNT(*) FROM SCREEN_LINE C WHERE C.ID_LINE = L.ID) FROM LINES_ORDER L WHERE L.ID_ORDER = ? ORDER BY NUM_LINE",
                dr -> "  line " + dr.getInt(1) + ": " + dr.getString(2) + ", colour " + dr.getString(3) + ", "
                        + dr.getInt(4) + " supplements, " + dr.getInt(5) + " screens", orderIds.get(0)).forEach(System.out::println);
        // OrderServiceTest expects this to set CANCELED to 1 and SOURCE_CANCEL to caisse on this
        // ticket's order only.
        OrderService.getInstance().cancelOrder(ticketId);
        // Adding 0 turns the CANCELED flag into a number so CONCAT prints it as a digit.
        System.out.println("Canceled: " + JDBCDataRead.list(connection, "SELECT CONCAT(CANCELED + 0, ', source ', SOURCE_CANCEL)"
                + " FROM ORDERS WHERE ID_TICKET = ?", dr -> dr.getString(1), ticketId));
        return 0;
    }

    /**
     * Runs one parameterised write; try-with-resources closes the statement even when
     * executeUpdate throws, and the exception propagates to run.
     */
    private static void update(Connection connection, String sql, Object... params) throws Exception {
        try (PreparedStatement ps = JDBCDataRead.prepare(connection, sql, params)) {
            ps.executeUpdate();
        }
    }
}
