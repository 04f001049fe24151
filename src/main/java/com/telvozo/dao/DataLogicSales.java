/*
 * Reads till products and their ingredients over a JDBC connection the caller owns. Both methods
 * go through JDBCDataRead.list, so each row becomes one object through the target class's
 * serializer, and a SQL failure surfaces as BasicException.
 */
package com.telvozo.dao;

import com.telvozo.basic.BasicException;
import com.telvozo.data.loader.JDBCDataRead;
import com.telvozo.pos.ticket.ProductInfoExt;
import com.telvozo.pos.ticket.SupplementItemInfo;

import java.sql.Connection;
import java.util.List;

/**
 * Till products and their ingredients, read on the till's JDBC connection.
 */
public class DataLogicSales {

    /**
     * Not closed here; it is shared with whatever else the caller runs on it.
     */
    private final Connection connection;

    public DataLogicSales(Connection connection) {
        this.connection = connection;
    }

    /**
     * The product, or null when there is none with this id.
     */
    public ProductInfoExt getProductInfoById(int id) throws BasicException {
        List<ProductInfoExt> products = JDBCDataRead.list(connection,
                "SELECT COLOR FROM PRODUCTS WHERE ID = ?", ProductInfoExt.getSerializerRead(), id);
        // Only the first row the database returns is kept if several share the id, and the result
        // is null when none match, so callers must check it.
        return products.isEmpty() ? null : products.get(0);
    }

    /**
     * The ingredients of a product, in the 18 columns of SupplementItemInfo's serializer.
     */
    public List<SupplementItemInfo> getIngredientsByProducts(int productId) throws BasicException {
        // The column order must match the positions SupplementItemInfo's serializer reads. An
        // ingredient linked twice in PRODUCT_INGREDIENTS comes back twice, and a product with no
        // ingredients gives an empty list.
        return JDBCDataRead.list(connection, "SELECT S.ID, S.NAME, S.PRICE, S.PRICE2, S.PRICE3, S.PRICE_JUNIOR, S.PRICE_SENIOR,"
                + " S.PRICE_MEGA, S.ID_SUPPLEMENT, S.MANY_SIZE, S.PATH, S.PRICE_SIZE1, S.PRICE_SIZE2, S.PRICE_SIZE3,"
                + " S.REF_WEB, S.REMOVED, S.ORDER_ITEM, S.HIDDEN_BORNE"
                + " FROM SUPPLEMENT_ITEMS S JOIN PRODUCT_INGREDIENTS P ON P.ID_SUPPLEMENT_ITEM = S.ID"
                + " WHERE P.ID_PRODUCT = ?", SupplementItemInfo.getSerializerRead(), productId);
    }
}
