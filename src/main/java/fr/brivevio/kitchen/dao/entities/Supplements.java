/*
 * JPA entity in SUPPLEMENTS for an extra on the kitchen side, either an option or the removal of
 * an ingredient. It is hung on a LinesOrder and, when it belongs to one product of a menu, also on
 * an Items. Each supplement owns its ScreenSupplement rows, which cascade with it, so saving a
 * supplement also saves the screens it shows on. Two constructors cover the two shapes, and fields
 * a constructor does not set keep their Java defaults.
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
 * Persistent entity for a supplement of a line or of an item (table SUPPLEMENTS): an option, or a
 * "Sans ..." removal of an ingredient.
 */
@Entity
@Table(name = "SUPPLEMENTS")
public class Supplements implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;
    /**
     * IDENTITY leaves id null until the row is inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;
    @Column(name = "NAME")
    private String name;
    /**
     * A double, so fractional quantities are stored as given.
     */
    @Column(name = "QUANTITY")
    private double quantity;
    // True for a "Sans ..." removal of an ingredient.
    @Column(name = "INGREDIENT")
    private boolean ingredient;
    @Column(name = "COMMENT")
    private String comment;
    @Column(name = "STATUS")
    private String status;
    @Column(name = "PRINT_WARNING")
    private boolean printWarning;
    // True for an option the ticket always shows at the output screen.
    @Column(name = "SORTI")
    private boolean sorti;
    @Column(name = "COLOR")
    private String color;
    /**
     * Set only through setIdLine; this side owns ID_LINE.
     */
    @JoinColumn(name = "ID_LINE", referencedColumnName = "ID")
    @ManyToOne
    private LinesOrder idLine;
    // Null on a line-level supplement.
    @JoinColumn(name = "ID_ITEM", referencedColumnName = "ID")
    @ManyToOne
    private Items idItem;
    /**
     * With cascade ALL, persisting, merging or deleting a supplement does the same to its
     * ScreenSupplement rows. Each of them still needs setIdSupplement, since that side owns the
     * column.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "idSupplement")
    private Collection<ScreenSupplement> screenSupplementCollection;

    public Supplements() {
    }

    /**
     * Sets sorti and color but leaves printWarning false.
     */
    public Supplements(boolean sorti, String color, String name, double quantity, boolean ingredient, String comment, String status) {
        this.sorti = sorti;
        this.color = color;
        this.name = name;
        this.quantity = quantity;
        this.ingredient = ingredient;
        this.comment = comment;
        this.status = status;
    }

    /**
     * Sets printWarning but leaves sorti false and color null.
     */
    public Supplements(String name, double quantity, boolean ingredient, String comment, String status, boolean printWarning) {
        this.name = name;
        this.quantity = quantity;
        this.ingredient = ingredient;
        this.comment = comment;
        this.status = status;
        this.printWarning = printWarning;
    }

    public void setIdLine(LinesOrder idLine) {
        this.idLine = idLine;
    }

    public void setIdItem(Items idItem) {
        this.idItem = idItem;
    }

    public Collection<ScreenSupplement> getScreenSupplementCollection() {
        return screenSupplementCollection;
    }

    public void setScreenSupplementCollection(Collection<ScreenSupplement> screenSupplementCollection) {
        this.screenSupplementCollection = screenSupplementCollection;
    }

    /**
     * Object.clone copies shallowly, so the clone keeps the id and shares idLine, idItem and the
     * same screen collection; changing that collection through the clone changes the original's.
     */
    @Override
    public Object clone() {
        Supplements o = null;
        try {
            o = (Supplements) super.clone();
        } catch (CloneNotSupportedException ex) {
            // Unreachable because the class implements Cloneable; if it were reached, null would
            // be returned after logging.
            LogToFile.log("sever", ex.getMessage(), ex);
        }
        return o;
    }
}
