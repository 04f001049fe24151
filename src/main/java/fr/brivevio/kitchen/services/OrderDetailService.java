/*
 * Turns a POS ticket into kitchen order entities on a background thread and passes them to
 * OrderService.addOrder. For each ticket line, every item gets its own supplements: removed
 * ingredients as "Sans …" entries and the options that match that item. The line also gets its own
 * supplement list. The line is then routed to the screens linked to its product, plus the screens
 * of any of its supplements. A line with no supplements, items or screens is dropped. Screens are
 * known only through the list loaded in the constructor, which both addIngredient and
 * addSupplement use to build screen links.
 */
package fr.brivevio.kitchen.services;

import com.telvozo.basic.BasicException;
import com.telvozo.dao.DataLogicProduct;
import com.telvozo.dao.DataLogicSales;
import com.telvozo.pos.ticket.ItemOrderInfo;
import com.telvozo.pos.ticket.OptionItemOrder;
import com.telvozo.pos.ticket.ProductInfoExt;
import com.telvozo.pos.ticket.ProductTicket;
import com.telvozo.pos.ticket.ScreenProduct;
import com.telvozo.pos.ticket.ScreenSupplementInfo;
import com.telvozo.pos.ticket.ScreenSupplementItem;
import com.telvozo.pos.ticket.TicketInfo;
import com.telvozo.pos.ticket.TicketLineInfo;
import com.telvozo.pos.util.ColorUtils;
import com.telvozo.pos.util.LogToFile;

import fr.brivevio.kitchen.dao.entities.Items;
import fr.brivevio.kitchen.dao.entities.LinesOrder;
import fr.brivevio.kitchen.dao.entities.Orders;
import fr.brivevio.kitchen.dao.entities.Screen;
import fr.brivevio.kitchen.dao.entities.ScreenLine;
import fr.brivevio.kitchen.dao.entities.ScreenSupplement;
import fr.brivevio.kitchen.dao.entities.Supplements;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OrderDetailService {

    private ScreenService screenService = ScreenService.getInstance();
    private DataLogicSales dlSales;
    private DataLogicProduct dlProduct;
    /**
     * Loaded once in the constructor, so screens added later are not seen by this instance. Every
     * screen lookup in this class only keeps screens that are in this list.
     */
    private List<Screen> screens;
    /**
     * Creates a new instance of OrderDetailService
     *
     * @param dlSales
     * @param dlProduct
     */
    public OrderDetailService(DataLogicSales dlSales, DataLogicProduct dlProduct) {
        this.dlSales = dlSales;
        this.dlProduct = dlProduct;
        screens = screenService.getScreens();
    }

    /**
     * Returns at once; the work runs on a new single-thread executor. shutdown after submitting
     * lets the queued task finish and then lets the thread end. Any exception in the task is
     * logged and not passed back, so the caller gets no failure signal.
     */
    public void sendOrderToKitchen(final TicketInfo ticket) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The order header is only built here. OrderService.addOrder saves it later,
                    // and only when at least one line is kept.
                    Orders order = new Orders();
                    order.setNumberOrder(ticket.getNumero_order());
                    order.setBipper(ticket.getBipper());
                    order.setSource(ticket.getCaisse());
                    order.setType(ticket.getType());
                    order.setStatus("pending");
                    order.setCreated(new Date());
                    order.setIdTicket(ticket.getId());
                    // Counts kept lines only. For example, if line A is kept, B is dropped and C
                    // is kept, then A gets number 1 and C gets number 2.
                    int numline = 0;
                    List<LinesOrder> lines = new ArrayList<>();
                    List<ScreenLine> screens_to_add;
                    List<ProductTicket> items_all;
                    List<ItemOrderInfo> ingredient;
                    List<ScreenProduct> screens_line;
                    List<Supplements> supplements_kitchen;
                    List<Items> items;
                    List<Items> items_to_add;
                    List<Supplements> supplements_items;
                    List<OptionItemOrder> supplement_options;
                    
                    String size_product;
                    
                    Supplements supplement_to_add;
                    Supplements ingredient_to_add;
                    ProductInfoExt product_line;
                    String color_line;
                    String color;
                    boolean found;
                    
                    for (TicketLineInfo line : ticket.getLines()) {
                        // Lines flagged isNext or isDiver are skipped entirely and produce
                        // nothing.
                        if (!line.isNext() && !line.isDiver()) {
                            color_line = null;
                            // récupérer la couleur du produit
                            product_line = dlSales.getProductInfoById(line.getProductID());
                            if (product_line != null && product_line.getColor() != null) {
                                // color_line stays null when the product is not found or has no
                                // color; otherwise the color goes through ColorUtils.getColor.
                                color_line = ColorUtils.getColor(product_line.getColor());
                            }
                            //getting ingredients of the line
                            ingredient = line.getListIngredients();
                            // New lists are made for each ticket line, so no collection is shared
                            // between two LinesOrder objects.
                            supplements_kitchen = new ArrayList<>();
                            items = new ArrayList<>();
                            items_to_add = new ArrayList<>();
                            items_all = line.getListProducts();
                            for (ProductTicket product2 : items_all) {
                                // Builds one Items per ProductTicket, each with status "pending"
                                // and its product and carte ids. The ids are used below to match
                                // options to items.
                                items.add(new Items(product2.getNameProduct(), product2.getNumberProduct(), "pending", product2.getIdProduct(), product2.getIdCarte()));
                            }

                            // addIngredient is called again for every item, so each item gets its
                            // own Supplements objects. For example, 2 items and 3 removed
                            // ingredients give 6 objects.
                            for (Items item2 : items) {
                                supplements_items = new ArrayList<>();
                                // supplements to add about item in products
                                for (ItemOrderInfo ingredient1 : ingredient) { //ingredients of the product   
                                    ingredient_to_add = addIngredient(ingredient1);
                                    if (ingredient_to_add != null) {
                                        supplements_items.add(ingredient_to_add);
                                    }
                                }
                                dlSales.getIngredientsByProducts(item2.getId_item());
                                // Vérifier la présence de supplements 
                                supplement_options = line.getListSupplements();
                                // Rajout des supplements dans les items
                                for (OptionItemOrder supplement1 : supplement_options) {
                                    // An option goes to an item only when both its product id and
                                    // its carte id match that item.
                                    if (supplement1.getIdProduct() == item2.getId_item() && supplement1.getIdCarte() == item2.getId_carte()) {
                                        supplement_to_add = addSupplement(supplement1);
                                        if (supplement_to_add != null) {
                                            supplements_items.add(supplement_to_add);
                                        }
                                    }
                                }
                                // The list is set even when it is empty; the filter further down
                                // is what drops such items.
                                item2.setSupplementsCollection(supplements_items);
                            }
                            // Liste de tous les suppléments de la commande complete
                            for (ItemOrderInfo ingredient1 : ingredient) {//ingredients of the product                           
                                    ingredient_to_add = addIngredient(ingredient1);
                                    if (ingredient_to_add != null) {
                                        supplements_kitchen.add(ingredient_to_add);
                                    }                            
                            }
                            // Gérer les options avec sorti sans produits
                            supplement_options = line.getListSupplements();
                            // Options flagged display_screen_sorti are added to the line list
                            // directly, with color "" when none is set, and get no screen links.
                            // Options with product id -1, which belong to no item, go through
                            // addSupplement. Any other option only shows up on its matching item.
                            for (OptionItemOrder supplement1 : supplement_options) {
                                // si on reporte toujours en sorti soit option ou produit on le met
                                if (supplement1.isDisplay_screen_sorti()) {
                                    color = "";
                                    if (supplement1.getColor() != null) {
                                        color = supplement1.getColor();
                                    }
                                    supplements_kitchen.add(new Supplements(true, color, supplement1.getNameSupplement(), supplement1.getNumberOption(),
                                            false, "", "start"));
                                } else if (supplement1.getIdProduct() == -1) {
                                    supplement_to_add = addSupplement(supplement1);
                                    if (supplement_to_add != null) {
                                        supplements_kitchen.add(supplement_to_add);
                                    }
                                }
                            }
                            // Only items with at least one supplement are kept. When the line has
                            // removed ingredients, every item qualifies, because each item
                            // received them above.
                            for (Items item2 : items) {
                                if (item2.getSupplementsCollection() != null && !item2.getSupplementsCollection().isEmpty()) {
                                    items_to_add.add(item2);
                                }
                            }
                            screens_to_add = new ArrayList<>();
                            // One ScreenLine of type "line" is added for each matching pair of a
                            // cached screen and a ScreenProduct row. Two rows for the same screen
                            // would therefore add that screen twice.
                            screens_line = dlProduct.getScreenByProduct(line.getProductID());
                            for (Screen screen1 : screens) {
                                for (ScreenProduct screenProduct1 : screens_line) { 
                                    if (screenProduct1.getId_screen() == screen1.getId()) {
                                        screens_to_add.add(new ScreenLine("start", screen1, "line"));
                                    }
                                }
                            }

                            // The line is kept if it has anything to show: line supplements, kept
                            // items, or screens.
                            if (!(supplements_kitchen.isEmpty()) || !(items_to_add.isEmpty()) || !(screens_to_add.isEmpty())) {

                                numline += 1;
                                size_product = "";
                                if (line.getSizeProduct() != null) {
                                    size_product = line.getSizeProduct();
                                }
                                // size_product defaults to "" when the ticket line has no size.
                                LinesOrder newLine = new LinesOrder(line.getNameProduct(), "pending", line.getMultiply(), size_product, numline, line.getPlace_served(), line.getTime_served(), line.getNote());
                                newLine.setPrintWarning(false);
                                newLine.setColor(color_line);
                                // The supplement and item collections are only set when they are
                                // non-empty, so they stay at their default otherwise. OrderService
                                // checks both for null.
                                if (!(supplements_kitchen.isEmpty())) {
                                    newLine.setSupplementsCollection(supplements_kitchen);
                                }
                                if (!(items_to_add.isEmpty())) {
                                    newLine.setItemsCollection(items_to_add);
                                }
                                
                                // Every screen linked to an item supplement is added to the line
                                // as a "supplement" ScreenLine, using a clone of the screen,
                                // unless a ScreenLine with the same screen id is already there.
                                // Because new entries join screens_to_add during the loop, a
                                // screen reached through several supplements is added only once.
                                if (newLine.getItemsCollection() != null) {
                                    for (Items item2 : newLine.getItemsCollection()) {
                                        if (item2.getSupplementsCollection() != null && !item2.getSupplementsCollection().isEmpty()) {
                                            for (Supplements supplement1 : item2.getSupplementsCollection()) {
                                                if (supplement1.getScreenSupplementCollection() != null && !supplement1.getScreenSupplementCollection().isEmpty()) {
                                                    for (ScreenSupplement screenSupplement1 : supplement1.getScreenSupplementCollection()) {
                                                        found = false;
                                                        for (ScreenLine screenLine1 : screens_to_add) {
                                                            if (Objects.equals(screenLine1.getIdScreen().getId(), screenSupplement1.getIdScreen().getId())) {
                                                                found = true;
                                                            }
                                                        }// S'il n'existe pas, on l'ajoute
                                                        if (!found) {
                                                            screens_to_add.add(new ScreenLine("start", (Screen) screenSupplement1.getIdScreen().clone(), "supplement"));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Does the same merge for the line-level supplements. It checks
                                // against the screens already collected from the product and from
                                // the item supplements.
                                if (newLine.getSupplementsCollection() != null && !newLine.getSupplementsCollection().isEmpty()) {
                                    for (Supplements supplement1 : newLine.getSupplementsCollection()) {
                                        if (supplement1.getScreenSupplementCollection() != null && !supplement1.getScreenSupplementCollection().isEmpty()) {
                                            for (ScreenSupplement screenSupplement1 : supplement1.getScreenSupplementCollection()) {
                                                found = false;
                                                for (ScreenLine screenLine1 : screens_to_add) {
                                                    if (Objects.equals(screenLine1.getIdScreen().getId(), screenSupplement1.getIdScreen().getId())) {
                                                        found = true;
                                                    }
                                                }// S'il n'existe pas, on l'ajoute
                                                if (!found) {
                                                    screens_to_add.add(new ScreenLine("start", (Screen) screenSupplement1.getIdScreen().clone(), "supplement"));
                                                }
                                            }
                                        }
                                    }
                                }
                                // When no screen was found, the ScreenLine collection is left
                                // unset, and OrderService then saves no ScreenLine for this line.
                                if (!(screens_to_add.isEmpty())) {
                                    newLine.setScreenLineCollection(screens_to_add);
                                }
                                
                                lines.add(newLine);
                            }

                        }
                    }
                    // A ticket that yields no kept lines writes nothing at all, not even the order
                    // header.
                    if (lines.size() > 0) {
                        OrderService orderService = OrderService.getInstance();
                        orderService.addOrder(order, lines);
                    }
                } catch (BasicException ex) {
                    LogToFile.log("sever", ex.getMessage(), ex);
                } catch (Exception ex) {
                    LogToFile.log("sever", ex.getMessage(), ex);
                }
            }
        });
        executor.shutdown();
    }

    /**
     * Builds a removal entry named "Sans " plus the ingredient name, with quantity 1.0 and the
     * boolean flag set to true. Its screen links come from getScreenByIngredient, limited to the
     * cached screens. Returns null on BasicException, and both callers skip null results.
     */
    private Supplements addIngredient(ItemOrderInfo ingredient1) {
        List<ScreenSupplement> screens_to_add;
        List<ScreenSupplementItem> screen_ingredient;
        Supplements supplement_kitchen = null;
        try { 
            supplement_kitchen = new Supplements("Sans " + ingredient1.getNameSupplement(), 1.0, true,
                    "", "start", false);
            screens_to_add = new ArrayList<>();
            screen_ingredient = dlProduct.getScreenByIngredient(ingredient1.getSupplement());
            
            // The loop runs over the cached screens first, so links follow the order of that list.
            // Lookup rows whose screen is not in the cache are ignored.
            for (Screen screen : screens) {
                        
                            for (ScreenSupplementItem screenSupplement1 : screen_ingredient) { 
                                if ((screenSupplement1.getId_screen() == screen.getId())) {
                                    screens_to_add.add(new ScreenSupplement(screen, "start"));
                                }
                            }
            }
            
            supplement_kitchen.setScreenSupplementCollection(screens_to_add);
        }catch (BasicException ex) {
            LogToFile.log("sever", ex.getMessage(), ex);
            return null;
        }
        
        return supplement_kitchen;

    }

    /**
     * Builds an option entry from the option's name and getNumberOption, with the boolean flag
     * false. Its screens come from getScreenByGoption, keyed by the option group id and limited to
     * the cached screens. Returns null on BasicException.
     */
    private Supplements addSupplement(OptionItemOrder supplement) {
        List<ScreenSupplement> screens_to_add;
        List<ScreenSupplementInfo> screen_supplement;
        Supplements supplement_kitchen = null;
        try {
            supplement_kitchen = new Supplements(supplement.getNameSupplement(), supplement.getNumberOption(), false,
                    "", "start", false);
            screens_to_add = new ArrayList<>();
            screen_supplement = dlProduct.getScreenByGoption(supplement.getId_groupe_option());
            
            for (Screen screen : screens) {
                            for (ScreenSupplementInfo screenSupplement1 : screen_supplement) {
                                if ((screenSupplement1.getId_screen() == screen.getId())) {
                                        screens_to_add.add(new ScreenSupplement(screen, "start"));
                                }
                            }
            }
            
            supplement_kitchen.setScreenSupplementCollection(screens_to_add);
        }catch (BasicException ex) {
            LogToFile.log("sever", ex.getMessage(), ex);
            return null;
        }
        
        return supplement_kitchen;

    }
}
