/*
 * JPA entity for one product inside a menu line, stored in ITEMS. Each item belongs to a
 * LinesOrder through ID_LINE and owns its Supplements, which point back through idItem. Saving an
 * item cascades to those supplements. The id is generated by the database, so it stays null until
 * the row is inserted.
 */
package fr.brivevio.kitchen.dao.entities;

import com.telvozo.pos.util.LogToFile;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Persistent entity for one product of a menu line (table ITEMS), with its own supplements.
 */
@Entity
@Table(name = "ITEMS")
public class Items implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;
    /**
     * IDENTITY means the database assigns the id on insert; new Items objects carry null here.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;
    @Column(name = "NAME")
    private String name;
    @Column(name = "NUMBER")
    private int number;
    @Column(name = "STATUS")
    private String status;
    // The till product of this item.
    @Column(name = "ID_ITEM")
    private int id_item;
    // The menu (carte) the product was ordered in.
    @Column(name = "ID_CARTE")
    private int id_carte;
    /**
     * This side owns ID_LINE; setIdLine is the only way this class fills it.
     */
    @JoinColumn(name = "ID_LINE", referencedColumnName = "ID")
    @ManyToOne
    private LinesOrder idLine;
    /**
     * mappedBy makes Supplements.idItem the owning side, so each supplement needs setIdItem for
     * the link to be stored; adding it to this collection alone does not write the column.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "idItem")
    private Collection<Supplements> supplementsCollection;

    public Items() {
    }

    /**
     * Leaves id, idLine and the supplements unset; without setIdLine the row is saved with a null
     * ID_LINE.
     */
    public Items(String name, int number, String status, int id_item, int id_carte) {
        this.name = name;
        this.number = number;
        this.status = status;
        this.id_item = id_item;
        this.id_carte = id_carte;
    }

    public int getId_item() {
        return id_item;
    }

    public int getId_carte() {
        return id_carte;
    }

    public void setIdLine(LinesOrder idLine) {
        this.idLine = idLine;
    }

    public Collection<Supplements> getSupplementsCollection() {
        return supplementsCollection;
    }

    public void setSupplementsCollection(Collection<Supplements> supplementsCollection) {
        this.supplementsCollection = supplementsCollection;
    }

    /**
     * Object.clone copies shallowly, so the copy keeps the same id and shares idLine and the very
     * same supplements collection.
     */
    @Override
    public Object clone() {
        Items o = null;
        try {
            o = (Items) super.clone();
        } catch (CloneNotSupportedException ex) {
            // Unreachable, since the class implements Cloneable; if it were reached, the method
            // would log and return null.
            LogToFile.log("sever", ex.getMessage(), ex);
        }
        return o;
    }
}
