/*
 * Read-only view of a till ticket for the kitchen: its id, order number, bipper, source till,
 * order type and lines. All are fixed by the constructor and exposed only through getters.
 */
package com.telvozo.pos.ticket;

import java.util.List;

/**
 * A till ticket, as the kitchen reads it.
 */
public class TicketInfo {

    /**
     * Text id of the ticket, separate from the numeric order number below.
     */
    private String id;
    private int numero_order;
    private String bipper;
    private String caisse;
    private String type;
    /**
     * Stored as given, not copied, so later changes to the caller's list show through getLines,
     * and a null list stays null.
     */
    private List<TicketLineInfo> lines;

    public TicketInfo(String id, int numero_order, String bipper, String caisse, String type, List<TicketLineInfo> lines) {
        this.id = id;
        this.numero_order = numero_order;
        this.bipper = bipper;
        this.caisse = caisse;
        this.type = type;
        this.lines = lines;
    }

    public String getId() {
        return id;
    }

    public int getNumero_order() {
        return numero_order;
    }

    public String getBipper() {
        return bipper;
    }

    // The till the ticket was taken on.
    public String getCaisse() {
        return caisse;
    }

    public String getType() {
        return type;
    }

    public List<TicketLineInfo> getLines() {
        return lines;
    }
}
