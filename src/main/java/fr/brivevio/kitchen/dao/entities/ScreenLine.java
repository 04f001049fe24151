/*
 * Links one LinesOrder line to one Screen through SCREEN_LINE, with a status and a type. Both
 * links are many-to-one, so a line can appear on several screens and a screen can hold many lines.
 * The constructor sets the screen, status and type, and setIdLine sets the line.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Persistent entity for a screen a line shows on (table SCREEN_LINE); type is "line" or
 * "supplement".
 */
@Entity
@Table(name = "SCREEN_LINE")
public class ScreenLine implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;
    @Column(name = "STATUS")
    private String status;
    /**
     * This side owns ID_SCREEN; a null Screen stores a null column.
     */
    @JoinColumn(name = "ID_SCREEN", referencedColumnName = "ID")
    @ManyToOne
    private Screen idScreen;
    @Column(name = "TYPE")
    private String type;
    @JoinColumn(name = "ID_LINE", referencedColumnName = "ID")
    @ManyToOne
    private LinesOrder idLine;

    public ScreenLine() {
    }

    /**
     * idLine is not set here; without setIdLine the row is saved with a null ID_LINE.
     */
    public ScreenLine(String status, Screen idScreen, String type) {
        this.status = status;
        this.idScreen = idScreen;
        this.type = type;
    }

    public Screen getIdScreen() {
        return idScreen;
    }

    public void setIdLine(LinesOrder idLine) {
        this.idLine = idLine;
    }

    /**
     * Object.clone copies shallowly, so the clone keeps the id and points to the same Screen and
     * LinesOrder objects.
     */
    @Override
    public Object clone() {
        ScreenLine o = null;
        try {
            o = (ScreenLine) super.clone();
        } catch (CloneNotSupportedException ex) {
            // Unreachable because the class implements Cloneable; if it were reached, null would
            // be returned after logging.
            LogToFile.log("sever", ex.getMessage(), ex);
        }
        return o;
    }
}
