/*
 * Checks the till-side ticket types: SupplementItemInfo's CSV form survives a write and a read,
 * OptionItemOrder prints its price, and the serializers and DataLogicSales map query columns onto
 * ScreenFabrication, OptionItemOrder and SupplementItemInfo fields. The serializer checks use the
 * shared TestDb connection and build rows from bare SELECT parameters, so only the ingredient
 * lookup touches real tables.
 */
package com.telvozo.pos.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telvozo.dao.DataLogicSales;
import com.telvozo.data.loader.JDBCDataRead;

import fr.brivevio.kitchen.TestDb;

import java.text.NumberFormat;
import java.util.List;

import org.junit.Test;

public class TicketDataTest {

    @Test
    public void supplementItemCsvRoundTrip() {
        SupplementItemInfo item = new SupplementItemInfo(12, "Cheese", 1.5, 2.0, 2.5, 1.0, 1.2, 3.0, 4, true, null,
                0, 0, 0, "web", false, 6, false);
        String line = item.getSupplementItemsAsString();
        // The CSV row has as many comma-separated values as the header from getEntetOfCSV names.
        assertEquals(item.getEntetOfCSV().split(",").length, line.split(",").length);

        // Reading the row back puts the first value, 12, in importedID and leaves iD at 0.
        SupplementItemInfo read = new SupplementItemInfo(line);
        assertEquals(12, read.getImportedID());
        assertEquals(0, read.getiD());
        assertEquals("Cheese", read.getName());
        assertEquals(2.0, read.getPrice2(), 0);
        assertEquals(3.0, read.getPrice_mega(), 0);
        assertEquals(4, read.getId_supplement());
        assertEquals(6, read.getOrderItem());
        assertTrue(read.isMany_size());
        assertNull(read.getPath());

        // A set path is written into the row and read back unchanged, while the null path above
        // reads back as null.
        item.setPath("img/cheese.png");
        assertEquals("img/cheese.png", new SupplementItemInfo(item.getSupplementItemsAsString()).getPath());
    }

    @Test
    public void printPrice() {
        // A zero price prints as an empty string; any other price goes through the default
        // locale's currency format, so 2.5 must match NumberFormat's own output.
        assertEquals("", new OptionItemOrder(1, 2, 3, "Bacon", "Burger", "Menu", 1, 0.0).printPrice());
        assertEquals(NumberFormat.getCurrencyInstance().format(2.5),
                new OptionItemOrder(1, 2, 3, "Bacon", "Burger", "Menu", 1, 2.5).printPrice());
    }

    @Test
    public void serializersReadQueryRows() throws Exception {
        // A table-less SELECT of three parameters gives one row whose columns reach the serializer
        // in order: id, name, removed.
        List<ScreenFabrication> screens = JDBCDataRead.list(TestDb.connection(), "SELECT ?, ?, ?",
                ScreenFabrication.getSerializerRead(), 3, "Grill", true);
        assertEquals(1, screens.size());
        assertEquals(3, screens.get(0).getId());
        assertEquals("Grill", screens.get(0).getName_screen());
        assertTrue(screens.get(0).isRemoved());

        // Twenty parameters, one per column the serializer reads; the asserts below check where
        // several of them land.
        OptionItemOrder option = (OptionItemOrder) JDBCDataRead.list(TestDb.connection(),
                "SELECT ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?", OptionItemOrder.getSerializerRead(),
                1, 7, "Menu", 9, "Burger", 11, "Bacon", 2, true, 1.5, 3, 1, false, true, "100g", true, 5, false, 2, 4).get(0);
        assertEquals(7, option.getIdCarte());
        assertEquals("Menu", option.getNameCarte());
        assertEquals(9, option.getIdProduct());
        assertEquals("Bacon", option.getNameSupplement());
        assertEquals(Boolean.TRUE, option.getIsBold());
        assertEquals(1.5, option.getPrice(), 0);
        assertTrue(option.isMultiple());
        assertEquals("100g", option.getWeight());
        assertEquals(5, option.getId_groupe_option());
        assertEquals(4, option.getShift_option());

        // Item 7301 is written with a null PATH and HIDDEN_BORNE true, then linked to product 7302
        // as an ingredient, so the lookup below returns it.
        TestDb.update("REPLACE INTO SUPPLEMENT_ITEMS (ID, NAME, PRICE2, ID_SUPPLEMENT, MANY_SIZE, PATH, ORDER_ITEM, HIDDEN_BORNE)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)", 7301, "Onion", 0.5, 8, true, null, 3, true);
        TestDb.update("REPLACE INTO PRODUCT_INGREDIENTS (ID_PRODUCT, ID_SUPPLEMENT_ITEM) VALUES (?, ?)", 7302, 7301);
        SupplementItemInfo item = new DataLogicSales(TestDb.connection()).getIngredientsByProducts(7302).get(0);
        // The item's key is its ID; REMOVED, not written above, reads as false.
        assertEquals(7301, item.getKey());
        assertEquals("Onion", item.getName());
        assertEquals(0.5, item.getPrice2(), 0);
        assertEquals(8, item.getId_supplement());
        assertTrue(item.isMany_size());
        assertNull(item.getPath());
        assertFalse(item.isRemoved());
        assertEquals(3, item.getOrderItem());
        assertTrue(item.isHidden_borne());
    }
}
