/*
 * JPA entity for a kitchen screen in SCREEN, holding a database-generated id and a name.
 * ScreenLine and ScreenSupplement point to it through their ID_SCREEN columns.
 */
package fr.brivevio.kitchen.dao.entities;

import com.telvozo.pos.util.LogToFile;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Persistent entity for a kitchen screen (table SCREEN).
 */
@Entity
@Table(name = "SCREEN")
public class Screen implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;
    @Column(name = "NAME")
    private String name;

    public Screen() {
    }

    /**
     * Null until the row is inserted, since IDENTITY lets the database assign it.
     */
    public Integer getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Shallow copy through Object.clone, so the clone carries the same id and name as the
     * original.
     */
    @Override
    public Object clone() {
        Screen o = null;
        try {
            o = (Screen) super.clone();
        } catch (CloneNotSupportedException ex) {
            // Unreachable because the class implements Cloneable; if it were reached, null would
            // be returned after logging.
            LogToFile.log("sever", ex.getMessage(), ex);
        }
        return o;
    }
}
