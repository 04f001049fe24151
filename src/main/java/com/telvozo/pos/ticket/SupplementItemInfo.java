/*
 * Holds one supplement with its ids, name, several alternative prices, flags and a list of
 * ScreenSupplementItem entries. Objects come from three sources: the constructors, a row reader
 * over eighteen positional columns, or a comma-separated line parsed by the String constructor.
 * getSupplementItemsAsString writes the twelve columns that the parser reads, and getEntetOfCSV
 * names them. Every constructor creates an empty screen list, so getScreen returns a list unless
 * setScreen was given null.
 */
package com.telvozo.pos.ticket;

import com.telvozo.basic.BasicException;
import com.telvozo.data.loader.DataRead;
import com.telvozo.data.loader.IKeyed;
import com.telvozo.data.loader.SerializerRead;
import com.telvozo.pos.util.LogToFile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SupplementItemInfo implements IKeyed, Serializable, Cloneable {
	/**
	 * Fixed version tag for Java serialization; changing it makes previously serialized instances
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 8612449444103L;
	private int iD;
	/**
	 * Filled only by the CSV constructor and setImportedID. The parser puts column 0 here rather
	 * than in iD, so a line written by getSupplementItemsAsString keeps its id here while iD stays
	 * 0.
	 */
	private int importedID;
	private String name;
	private double price;
	private double price2;
	private double price3;
	private double price_junior;
	private double price_senior;
	private double price_mega;
	private double price_size1;
	private double price_size2;
	private double price_size3;
	private int id_supplement;
	private int orderItem;
	private boolean many_size;
	private String path;
	private String ref_web;
	private boolean removed;
        private boolean hidden_borne;
  
	private List<ScreenSupplementItem> screen;
        /**
         * Sets every field except importedID; its parameter order differs from the row reader's
         * column order, with ref_web, removed, orderItem and hidden_borne last here.
         */
        public SupplementItemInfo(int iD, String name, double price, double price2, double price3, double price_junior,
			double price_senior, double price_mega, int id_supplement, boolean many_size, String path,
			double price_size1, double price_size2, double price_size3,String ref_web,boolean removed,int orderItem,boolean hidden_borne) {
		super();
		this.iD = iD;
		this.name = name;
		this.price = price;
		this.price2 = price2;
		this.price3 = price3;
		this.price_junior = price_junior;
		this.price_senior = price_senior;
		this.price_mega = price_mega;
		this.id_supplement = id_supplement;
		this.many_size = many_size;
		this.path = path;
		this.price_size1 = price_size1;
		this.price_size2 = price_size2;
		this.price_size3 = price_size3;
		this.ref_web=ref_web;
		this.removed=removed;
		this.orderItem=orderItem;
                this.hidden_borne = hidden_borne;
		screen=new ArrayList<>();
	}

	public SupplementItemInfo() {
		screen=new ArrayList<>();
	}

	/**
	 * Parses one line in the column order written by getSupplementItemsAsString. Java's split
	 * drops trailing empty strings, so there are 12 columns only when a path is present:
	 * "...,true,null" becomes "...,true," after the replacements, splits into 11 columns and
	 * leaves path null. A numeric column that was null becomes empty and makes valueOf throw
	 * NumberFormatException, and a name containing a comma shifts every later column. The size
	 * prices, ref_web, removed and hidden_borne stay at defaults.
	 */
	public SupplementItemInfo(String supplementItemLine) {

		// "null" values are turned into empty columns before splitting
		supplementItemLine = supplementItemLine.replace(",null,", ",,");
		supplementItemLine = supplementItemLine.replace("null,", ",");
		supplementItemLine = supplementItemLine.replace(",null", ",");
		String column[] = supplementItemLine.split(",");

		importedID = Integer.valueOf(column[0]);
		name = column[1];
		price = Double.valueOf(column[2]);
		price2 = Double.valueOf(column[3]);
		price3 = Double.valueOf(column[4]);

		price_junior = Double.valueOf(column[5]);
		price_senior = Double.valueOf(column[6]);
		price_mega = Double.valueOf(column[7]);
		id_supplement = Integer.valueOf(column[8]);
		orderItem = Integer.valueOf(column[9]);
		// Boolean.valueOf gives true only for "true", ignoring case; any other text, including an
		// empty column, gives false.
		many_size = Boolean.valueOf(column[10]);
		path = column.length == 12 ? column[11] : null;
		screen=new ArrayList<>();
	}

	public SupplementItemInfo(int iD, String name, double price) {
		super();
		this.iD = iD;
		this.name = name;
		this.price = price;
		screen=new ArrayList<>();

	}

	public SupplementItemInfo(int iD, String name, double price, double price_junior, double price_senior,
			double price_mega, double price_size1, double price_size2, double price_size3, int orderItem,
			boolean many_size,boolean removed) {
		super();
		this.iD = iD;
		this.name = name;
		this.price = price;
		this.price_junior = price_junior;
		this.price_senior = price_senior;
		this.price_mega = price_mega;
		this.price_size1 = price_size1;
		this.price_size2 = price_size2;
		this.price_size3 = price_size3;
		this.orderItem = orderItem;
		this.many_size = many_size;
		this.removed = removed;
		screen=new ArrayList<>();

	}
	public SupplementItemInfo(int iD) {
		super();
		this.iD = iD;
		screen=new ArrayList<>();

	}
	/**
	 * Exposes iD, autoboxed to Integer, as the IKeyed key.
	 */
	@Override
	public Object getKey() {
		return iD;
	}

	public int getiD() {
		return iD;
	}

	public void setiD(int iD) {
		this.iD = iD;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getPrice_junior() {
		return price_junior;
	}

	public void setPrice_junior(double price_junior) {
		this.price_junior = price_junior;
	}

	public double getPrice_senior() {
		return price_senior;
	}

	public void setPrice_senior(double price_senior) {
		this.price_senior = price_senior;
	}

	public double getPrice_mega() {
		return price_mega;
	}

	public void setPrice_mega(double price_mega) {
		this.price_mega = price_mega;
	}

	public int getId_supplement() {
		return id_supplement;
	}

	public void setId_supplement(int id_supplement) {
		this.id_supplement = id_supplement;
	}

	public int getOrderItem() {
		return orderItem;
	}

	public void setOrderItem(int orderItem) {
		this.orderItem = orderItem;
	}

	public double getPrice2() {
		return price2;
	}

	public void setPrice2(double price2) {
		this.price2 = price2;
	}

	public double getPrice3() {
		return price3;
	}

	public void setPrice3(double price3) {
		this.price3 = price3;
	}

	public boolean isMany_size() {
		return many_size;
	}

	public void setMany_size(boolean many_size) {
		this.many_size = many_size;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public double getPrice_size1() {
		return price_size1;
	}

	public void setPrice_size1(double price_size1) {
		this.price_size1 = price_size1;
	}

	public double getPrice_size2() {
		return price_size2;
	}

	public void setPrice_size2(double price_size2) {
		this.price_size2 = price_size2;
	}

	public double getPrice_size3() {
		return price_size3;
	}

	public void setPrice_size3(double price_size3) {
		this.price_size3 = price_size3;
	}

	public boolean isRemoved() {
		return removed;
	}

	public void setRemoved(boolean removed) {
		this.removed = removed;
	}

	@Override
	public String toString() {
		return name;
	}

	/**
	 * Returns a reader that maps columns 1 to 18 by position onto the fields. importedID is not
	 * read, and screen stays the empty list made by the no-argument constructor.
	 */
	public static SerializerRead getSerializerRead() {
		return new SerializerRead() {

			@Override
			public Object readValues(DataRead dr) throws BasicException {
                            SupplementItemInfo supplement = new SupplementItemInfo();
                            supplement.iD = dr.getInt(1);
                            supplement.name = dr.getString(2);
                            supplement.price = dr.getDouble(3);
                            supplement.price2 = dr.getDouble(4);
                            supplement.price3 = dr.getDouble(5);
                            supplement.price_junior = dr.getDouble(6);
                            supplement.price_senior = dr.getDouble(7);
                            supplement.price_mega = dr.getDouble(8);
                            supplement.id_supplement = dr.getInt(9);
                            supplement.many_size = dr.getBoolean(10);
                            supplement.path = dr.getString(11);
                            supplement.price_size1 = dr.getDouble(12);
                            supplement.price_size2 = dr.getDouble(13);
                            supplement.price_size3 = dr.getDouble(14);
                            supplement.ref_web = dr.getString(15);
                            supplement.removed = dr.getBoolean(16);
                            supplement.orderItem = dr.getInt(17);	
                            supplement.hidden_borne = dr.getBoolean(18);
                            return supplement;
			}
		};
	}

	/**
	 * Header names for the twelve columns, in the order getSupplementItemsAsString writes them and
	 * the CSV constructor reads them.
	 */
	public String getEntetOfCSV() {
		return "ID, name, price, price2, price3, price_junior, price_senior,"
				+ " price_mega, id_supplement, orderItem, many_size,"
				+ "path";
	}

	/**
	 * Joins the twelve columns with commas and no quoting; a null name or path is written as the
	 * text "null", which the CSV constructor turns back into an empty column. For example iD 3,
	 * name "Cheese", price 1.5 and a null path give "3,Cheese,1.5,...,null". The size prices,
	 * ref_web, removed and hidden_borne are not written.
	 */
	public String getSupplementItemsAsString() {
		String ligneItems = "";
		ligneItems += iD + ",";
		ligneItems += name + ",";
		ligneItems += price + ",";
		ligneItems += price2 + ",";
		ligneItems += price3 + ",";
		ligneItems += price_junior + ",";
		ligneItems += price_senior + ",";
		ligneItems += price_mega + ",";
		ligneItems += id_supplement + ",";
		ligneItems += orderItem + ",";
		ligneItems += many_size + ",";
		ligneItems += path;
		return ligneItems;
	}

	public int getImportedID() {
		return importedID;
	}

	public void setImportedID(int importedID) {
		this.importedID = importedID;
	}

	public String getRef_web() {
		return ref_web;
	}

	public void setRef_web(String ref_web) {
		this.ref_web = ref_web;
	}

    public boolean isHidden_borne() {
        return hidden_borne;
    }

    public void setHidden_borne(boolean hidden_borne) {
        this.hidden_borne = hidden_borne;
    }
        
    /**
     * Makes a shallow copy through Object.clone: scalar and String fields are independent, but the
     * screen list is shared, so adding to or removing from one object's list changes the other's.
     * Object.clone does not throw here because the class implements Cloneable; otherwise the catch
     * would log and return null.
     */
    @Override
    public Object clone() {
            SupplementItemInfo o = null;
            try {
                    o = (SupplementItemInfo) super.clone();
            } catch (CloneNotSupportedException ex) {
                    LogToFile.log("sever", ex.getMessage(), ex);
            }
            return o;
    }

    public List<ScreenSupplementItem> getScreen() {
        return screen;
    }

    /**
     * Stores the list reference as given; passing null makes getScreen return null.
     */
    public void setScreen(List<ScreenSupplementItem> screen) {
        this.screen = screen;
    }
}
