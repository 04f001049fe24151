/*
 * Value for one product inside a menu line: its name, the count ordered, the till product id and
 * the id of the menu it was ordered in. All four are set only by the constructor, with no setters.
 */
package com.telvozo.pos.ticket;

/**
 * A product inside a menu line of a ticket.
 */
public class ProductTicket {

    private String nameProduct;
    private int numberProduct;
    private int idProduct;
    private int idCarte;

    public ProductTicket(String nameProduct, int numberProduct, int idProduct, int idCarte) {
        this.nameProduct = nameProduct;
        this.numberProduct = numberProduct;
        this.idProduct = idProduct;
        this.idCarte = idCarte;
    }

    public String getNameProduct() {
        return nameProduct;
    }

    public int getNumberProduct() {
        return numberProduct;
    }

    public int getIdProduct() {
        return idProduct;
    }

    public int getIdCarte() {
        return idCarte;
    }
}
