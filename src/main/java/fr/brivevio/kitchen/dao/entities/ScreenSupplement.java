/*
 * Links one Supplements row to one Screen through SCREEN_SUPPLEMENT, with a status. The
 * constructor sets the screen and status, and setIdSupplement sets the owning supplement. Rows
 * reach the database through the cascade on Supplements.screenSupplementCollection as well as
 * directly.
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
 * Persistent entity for a screen a supplement shows on (table SCREEN_SUPPLEMENT).
 */
@Entity
@Table(name = "SCREEN_SUPPLEMENT")
public class ScreenSupplement implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;
    @JoinColumn(name = "ID_SCREEN", referencedColumnName = "ID")
    @ManyToOne
    private Screen idScreen;
    @Column(name = "STATUS")
    private String status;
    /**
     * Owning side of Supplements.screenSupplementCollection; only this field decides what is
     * stored in ID_SUPPLEMENT.
     */
    @JoinColumn(name = "ID_SUPPLEMENT", referencedColumnName = "ID")
    @ManyToOne
    private Supplements idSupplement;

    public ScreenSupplement() {
    }

    /**
     * The supplement is left unset, so setIdSupplement must be called for ID_SUPPLEMENT to be
     * filled.
     */
    public ScreenSupplement(Screen idScreen, String status) {
        this.idScreen = idScreen;
        this.status = status;
    }

    public Screen getIdScreen() {
        return idScreen;
    }

    public void setIdSupplement(Supplements idSupplement) {
        this.idSupplement = idSupplement;
    }

    /**
     * Shallow copy, so the clone keeps the id and shares the same Screen and Supplements objects.
     */
    @Override
    public Object clone() {
        ScreenSupplement o = null;
        try {
            o = (ScreenSupplement) super.clone();
        } catch (CloneNotSupportedException ex) {
            // Unreachable because the class implements Cloneable; if it were reached, null would
            // be returned after logging.
            LogToFile.log("sever", ex.getMessage(), ex);
        }
        return o;
    }
}
