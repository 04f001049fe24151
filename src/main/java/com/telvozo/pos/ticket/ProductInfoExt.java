/*
 * Carries only the colour of a till product, read from the first column of a one-column query such
 * as the one in DataLogicSales.getProductInfoById.
 */
package com.telvozo.pos.ticket;

import com.telvozo.basic.BasicException;
import com.telvozo.data.loader.DataRead;
import com.telvozo.data.loader.SerializerRead;

/**
 * A till product, as far as the kitchen reads it: its colour, the text of an RGB integer.
 */
public class ProductInfoExt {

    /**
     * Null when the column holds SQL NULL, since getString passes NULL through.
     */
    private String color;

    public ProductInfoExt(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    /**
     * Returns a fresh, stateless serializer on every call.
     */
    public static SerializerRead getSerializerRead() {
        return new SerializerRead() {

            @Override
            public Object readValues(DataRead dr) throws BasicException {
                // Column 1: the colour.
                return new ProductInfoExt(dr.getString(1));
            }
        };
    }
}
