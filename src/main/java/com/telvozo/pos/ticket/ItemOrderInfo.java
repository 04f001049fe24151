/*
 * Value holder for one ingredient removed from a ticket line, carried in TicketLineInfo's
 * ingredient list. It holds the supplement item id and the name to show, both set only by the
 * constructor.
 */
package com.telvozo.pos.ticket;

/**
 * An ingredient taken off a ticket line.
 */
public class ItemOrderInfo {

    // Id of the supplement item (the ingredient).
    private int supplement;
    private String nameSupplement;

    public ItemOrderInfo(int supplement, String nameSupplement) {
        this.supplement = supplement;
        this.nameSupplement = nameSupplement;
    }

    public int getSupplement() {
        return supplement;
    }

    public String getNameSupplement() {
        return nameSupplement;
    }
}
