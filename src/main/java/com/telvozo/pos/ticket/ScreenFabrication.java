/*
 * Describes a fabrication screen by id, name and removed flag, built either directly or from a
 * three-column data row, and shown by its name.
 */
package com.telvozo.pos.ticket;

import com.telvozo.basic.BasicException;
import com.telvozo.data.loader.DataRead;
import com.telvozo.data.loader.SerializerRead;

public class ScreenFabrication {
    private int id; 
    private String name_screen;
    private boolean removed;

    public ScreenFabrication() {
    }

    public ScreenFabrication(int id, String name_screen, boolean removed) {
        this.id = id;
        this.name_screen = name_screen;
        this.removed = removed;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName_screen() {
        return name_screen;
    }

    public void setName_screen(String name_screen) {
        this.name_screen = name_screen;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    /**
     * The reader takes columns 1, 2 and 3 in order as id, name_screen and removed, so the query
     * must return them in that sequence.
     */
    public static SerializerRead getSerializerRead() {
         return new SerializerRead() {

            @Override
            public Object readValues(DataRead dr) throws BasicException {
               return new ScreenFabrication(dr.getInt(1),dr.getString(2),dr.getBoolean(3));
            }
        };
    }

    /**
     * Returns the bare name, so anything rendering this object through toString shows only
     * name_screen; a null name gives null.
     */
    @Override
    public String toString() {
        return name_screen;
    }
}
