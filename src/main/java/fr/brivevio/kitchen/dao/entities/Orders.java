/*
 * JPA entity for a kitchen order in ORDERS, filled through setters with a ticket's order number,
 * bipper, source, type, status, creation time and ticket id. It has no getters, and canceled and
 * sourceCancel have no setters.
 */
package fr.brivevio.kitchen.dao.entities;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Persistent entity for one kitchen order (table ORDERS), made from one till ticket.
 */
@Entity
@Table(name = "ORDERS")
public class Orders implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * IDENTITY leaves id null until Hibernate inserts the row and reads back the value the
     * database assigned.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;
    @Column(name = "NUMBER_ORDER")
    private int numberOrder;
    @Column(name = "BIPPER")
    private String bipper;
    @Column(name = "SOURCE")
    private String source;
    @Column(name = "TYPE")
    private String type;
    @Column(name = "STATUS")
    private String status;
    /**
     * TIMESTAMP stores both the date and the time of day.
     */
    @Column(name = "CREATED")
    @Temporal(TemporalType.TIMESTAMP)
    private Date created;
    /**
     * Text ticket id, the same type as TicketInfo's id.
     */
    @Column(name = "ID_TICKET")
    private String idTicket;
    /**
     * No setter exists, so a new order built here is saved with false.
     */
    @Column(name = "CANCELED")
    private boolean canceled;
    /**
     * Also without a setter; a new order built here stores null.
     */
    @Column(name = "SOURCE_CANCEL")
    private String sourceCancel;

    /**
     * JPA needs a no-argument constructor; every field starts at its Java default until a setter
     * runs.
     */
    public Orders() {
    }

    public void setNumberOrder(int numberOrder) {
        this.numberOrder = numberOrder;
    }

    public void setBipper(String bipper) {
        this.bipper = bipper;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setIdTicket(String idTicket) {
        this.idTicket = idTicket;
    }
}
