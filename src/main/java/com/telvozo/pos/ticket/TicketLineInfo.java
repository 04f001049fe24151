/*
 * One ticket line as the kitchen receives it. It holds the product id, name and size, a
 * multiplier, where and when it is served, a note, two flags, and three nested lists: menu
 * products, removed ingredients and chosen options. Every value is set once by the constructor and
 * read through getters; none has a setter.
 */
package com.telvozo.pos.ticket;

import java.util.List;

/**
 * One line of a till ticket: a product, or a menu with the products it holds, the ingredients taken
 * off and the options chosen.
 */
public class TicketLineInfo {

    /**
     * Till product id, the same kind of id that DataLogicSales.getProductInfoById and
     * DataLogicProduct.getScreenByProduct take.
     */
    private int productID;
    private String nameProduct;
    private String sizeProduct;
    /**
     * A double, so a fractional multiplier passes through unrounded.
     */
    private double multiply;
    private String place_served;
    private String time_served;
    private String note;
    private boolean next;
    private boolean diver;
    /**
     * Products of a menu line, each with its own product id, count and menu id.
     */
    private List<ProductTicket> listProducts;
    private List<ItemOrderInfo> listIngredients;
    /**
     * Option choices, kept apart from the removals in listIngredients.
     */
    private List<OptionItemOrder> listSupplements;

    /**
     * No argument is checked and the lists are stored by reference, not copied, so any string or
     * list here may be null.
     */
    public TicketLineInfo(int productID, String nameProduct, String sizeProduct, double multiply, String place_served,
            String time_served, String note, boolean next, boolean diver, List<ProductTicket> listProducts,
            List<ItemOrderInfo> listIngredients, List<OptionItemOrder> listSupplements) {
        this.productID = productID;
        this.nameProduct = nameProduct;
        this.sizeProduct = sizeProduct;
        this.multiply = multiply;
        this.place_served = place_served;
        this.time_served = time_served;
        this.note = note;
        this.next = next;
        this.diver = diver;
        this.listProducts = listProducts;
        this.listIngredients = listIngredients;
        this.listSupplements = listSupplements;
    }

    public int getProductID() {
        return productID;
    }

    public String getNameProduct() {
        return nameProduct;
    }

    public String getSizeProduct() {
        return sizeProduct;
    }

    public double getMultiply() {
        return multiply;
    }

    public String getPlace_served() {
        return place_served;
    }

    public String getTime_served() {
        return time_served;
    }

    public String getNote() {
        return note;
    }

    public boolean isNext() {
        return next;
    }

    public boolean isDiver() {
        return diver;
    }

    public List<ProductTicket> getListProducts() {
        return listProducts;
    }

    public List<ItemOrderInfo> getListIngredients() {
        return listIngredients;
    }

    public List<OptionItemOrder> getListSupplements() {
        return listSupplements;
    }
}
