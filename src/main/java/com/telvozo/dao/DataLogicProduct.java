/*
 * Looks up which kitchen screens a till product, an ingredient or an option group is linked to.
 * Each lookup runs one parameterised query on a link table through JDBCDataRead.list and reads
 * only the ID_SCREEN column. Each row becomes one screen-id holder, built by the serializer of the
 * matching class.
 */
package com.telvozo.dao;

import com.telvozo.basic.BasicException;
import com.telvozo.data.loader.JDBCDataRead;
import com.telvozo.pos.ticket.ScreenProduct;
import com.telvozo.pos.ticket.ScreenSupplementInfo;
import com.telvozo.pos.ticket.ScreenSupplementItem;

import java.sql.Connection;
import java.util.List;

/**
 * The kitchen screens that till products, ingredients and option groups show on.
 */
public class DataLogicProduct {

    /**
     * Neither opened nor closed here: the caller owns it and must keep it open while these methods
     * run.
     */
    private final Connection connection;

    public DataLogicProduct(Connection connection) {
        this.connection = connection;
    }

    /**
     * Gives an empty list, never null, when the product has no screen. A product on two screens
     * yields two entries, in the order the database returns them.
     */
    public List<ScreenProduct> getScreenByProduct(int productId) throws BasicException {
        return JDBCDataRead.list(connection, "SELECT ID_SCREEN FROM PRODUCT_SCREENS WHERE ID_PRODUCT = ?",
                ScreenProduct.getSerializerRead(), productId);
    }

    /**
     * Same rule as getScreenByProduct, keyed by the supplement item id in SUPPLEMENT_ITEM_SCREENS.
     */
    public List<ScreenSupplementItem> getScreenByIngredient(int supplementItemId) throws BasicException {
        return JDBCDataRead.list(connection, "SELECT ID_SCREEN FROM SUPPLEMENT_ITEM_SCREENS WHERE ID_SUPPLEMENT_ITEM = ?",
                ScreenSupplementItem.getSerializerRead(), supplementItemId);
    }

    /**
     * Same rule again, keyed by the option group id in GROUP_OPTION_SCREENS.
     */
    public List<ScreenSupplementInfo> getScreenByGoption(int groupOptionId) throws BasicException {
        return JDBCDataRead.list(connection, "SELECT ID_SCREEN FROM GROUP_OPTION_SCREENS WHERE ID_GROUP_OPTION = ?",
                ScreenSupplementInfo.getSerializerRead(), groupOptionId);
    }
}
