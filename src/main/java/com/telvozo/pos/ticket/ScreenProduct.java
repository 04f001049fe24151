/*
 * Holds one screen id read from the first column of a PRODUCT_SCREENS query. getSerializerRead
 * builds one per row for DataLogicProduct.getScreenByProduct.
 */
package com.telvozo.pos.ticket;

import com.telvozo.basic.BasicException;
import com.telvozo.data.loader.DataRead;
import com.telvozo.data.loader.SerializerRead;

/**
 * Link from a product to the kitchen screen it shows on.
 */
public class ScreenProduct {

    private int id_screen;

    public ScreenProduct(int id_screen) {
        this.id_screen = id_screen;
    }

    public int getId_screen() {
        return id_screen;
    }

    /**
     * getInt returns Integer, so a SQL NULL in the column throws NullPointerException when it is
     * unboxed into the int constructor argument.
     */
    public static SerializerRead getSerializerRead() {
        return new SerializerRead() {

            @Override
            public Object readValues(DataRead dr) throws BasicException {
                // Column 1: the screen id.
                return new ScreenProduct(dr.getInt(1));
            }
        };
    }
}
