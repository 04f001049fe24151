/*
 * Holds one option line attached to an ordered item: the card, product and supplement it came
 * from, their display names, a price, and a set of flags and numbers used for display and
 * printing. Instances are built in one of two ways. One of the constructors can build them, each
 * filling a different subset of fields, or the row reader from getSerializerRead can fill twenty
 * columns in a fixed order. Fields that a given path does not set keep Java defaults of 0, false
 * or null. Copies are made with clone, and printPrice formats the price for output.
 */
package com.telvozo.pos.ticket;

import com.telvozo.basic.BasicException;
import com.telvozo.data.loader.DataRead;
import com.telvozo.data.loader.SerializerRead;
import com.telvozo.format.Formats;
import com.telvozo.pos.util.LogToFile;

import java.io.Serializable;

public class OptionItemOrder implements Serializable, Cloneable {
	private int id;
	private int idCarte;
	private int idProduct;
	private int supplement;
	private String nameSupplement;
	private String nameProduct;
	private String nameCarte;
	private int numberOption;
	/**
	 * Boxed, so it can stay null; only the last three constructors, the row reader and setIsBold
	 * assign it.
	 */
	private Boolean isBold;
	/**
	 * Boxed Double. The first two constructors box their double argument, but the no-argument
	 * constructor leaves it null until setPrice or the row reader assigns it.
	 */
	private Double price;
	private int index_carte;
	private int number_free;
	private boolean separate;
	private boolean multiple;
	private String ref_web;
        private String weight;
        private boolean display_free;
        private int id_groupe_option;
        private String path;
	private boolean force_free;
	/**
	 * Set only through setOrder_option; no constructor and not the row reader assign it.
	 */
	private int order_option;
        private int printer;
        private int shift_option;
        private boolean display_screen_sorti;
        private String color;

	/**
	 * Sets only the ids, names, option number and price; isBold stays null and every other field
	 * keeps its default.
	 */
	public OptionItemOrder(int idCarte, int idProduct, int supplement, String nameSupplement, String nameProduct,
			String nameCarte, int numberOption, double price) {
		super();
		this.idCarte = idCarte;
		this.idProduct = idProduct;
		this.supplement = supplement;
		this.nameSupplement = nameSupplement;
		this.nameProduct = nameProduct;
		this.nameCarte = nameCarte;
		this.numberOption = numberOption;
		this.price = price;
	}

	public OptionItemOrder(int idCarte, int idProduct, int supplement, String nameSupplement, String nameProduct,
			String nameCarte, int numberOption, boolean isBold, double price) {
		super();
		this.idCarte = idCarte;
		this.idProduct = idProduct;
		this.supplement = supplement;
		this.nameSupplement = nameSupplement;
		this.nameProduct = nameProduct;
		this.nameCarte = nameCarte;
		this.numberOption = numberOption;
		this.isBold = isBold;
		this.price = price;
	}

	/**
	 * Fills everything except id, ref_web, path and order_option; weight, display_free and
	 * force_free are set here but not by the next constructor.
	 */
	public OptionItemOrder(int idCarte, int idProduct, int supplement, String nameSupplement, String nameProduct,
			String nameCarte, int numberOption, Boolean isBold, Double price, int index_carte, int number_free,
			boolean isSeparate, String weight, boolean multiple, boolean display_free, int id_groupe_option, 
                        boolean force_free, int printer, int shift_option, boolean display_screen_sorti, String color) {
		super();
		this.idCarte = idCarte;
		this.idProduct = idProduct;
		this.supplement = supplement;
		this.nameSupplement = nameSupplement;
		this.nameProduct = nameProduct;
		this.nameCarte = nameCarte;
		this.numberOption = numberOption;
		this.isBold = isBold;
		this.price = price;
		this.index_carte = index_carte;
		this.number_free = number_free;
		this.separate = isSeparate;
                this.weight = weight;
		this.multiple = multiple;
                this.display_free = display_free;
                this.id_groupe_option = id_groupe_option;
                this.force_free = force_free;
                this.printer = printer;
                this.shift_option = shift_option;
                this.display_screen_sorti = display_screen_sorti;
                this.color = color;
	}
        
        /**
         * Takes ref_web and path where the previous constructor takes weight, display_free and
         * force_free, so those three stay null or false here; id and order_option also stay 0.
         */
        public OptionItemOrder(int idCarte, int idProduct, int supplement, String nameSupplement, String nameProduct,
			String nameCarte, int numberOption, Boolean isBold, Double price, int index_carte, int number_free,
			boolean isSeparate, boolean multiple, String ref_web, int id_groupe_option, 
			String path, int printer, int shift_option, boolean display_screen_sorti, String color) {
		super();
		this.idCarte = idCarte;
		this.idProduct = idProduct;
		this.supplement = supplement;
		this.nameSupplement = nameSupplement;
		this.nameProduct = nameProduct;
		this.nameCarte = nameCarte;
		this.numberOption = numberOption;
		this.isBold = isBold;
		this.price = price;
		this.index_carte = index_carte;
		this.number_free = number_free;
		this.separate = isSeparate;
		this.multiple = multiple;
                this.ref_web = ref_web;
                this.id_groupe_option = id_groupe_option;                
                this.path = path;                
                this.printer = printer;                
                this.shift_option = shift_option;                
                this.display_screen_sorti = display_screen_sorti;
                this.color = color;
	}

	public int getNumber_free() {
		return number_free;
	}

	public void setNumber_free(int number_free) {
		this.number_free = number_free;
	}

	public int getIndex_carte() {
		return index_carte;
	}

	public void setIndex_carte(int index_carte) {
		this.index_carte = index_carte;
	}

	/**
	 * Leaves price and isBold null and all other fields at defaults; the row reader starts from
	 * this and then assigns fields directly.
	 */
	public OptionItemOrder() {

	}

	public int getIdCarte() {
		return idCarte;
	}

	public void setIdCarte(int idCarte) {
		this.idCarte = idCarte;
	}

	public int getIdProduct() {
		return idProduct;
	}

	public void setIdProduct(int idProduct) {
		this.idProduct = idProduct;
	}

	public int getSupplement() {
		return supplement;
	}

	public void setSupplement(int supplement) {
		this.supplement = supplement;
	}

	public String getNameSupplement() {
		return nameSupplement;
	}

	public void setNameSupplement(String nameSupplement) {
		this.nameSupplement = nameSupplement;
	}

	public String getNameProduct() {
		return nameProduct;
	}

	public void setNameProduct(String nameProduct) {
		this.nameProduct = nameProduct;
	}

	public String getNameCarte() {
		return nameCarte;
	}

	public void setNameCarte(String nameCarte) {
		this.nameCarte = nameCarte;
	}

	public int getNumberOption() {
		return numberOption;
	}

	public void setNumberOption(int numberOption) {
		this.numberOption = numberOption;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isSeparate() {
		return separate;
	}

	public void setSeparate(boolean separate) {
		this.separate = separate;
	}

	public boolean isMultiple() {
		return multiple;
	}

	public void setMultiple(boolean multiple) {
		this.multiple = multiple;
	}

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
        
        public boolean isForce_free() {
            return force_free;
        }

        public void setForce_free(boolean force_free) {
            this.force_free = force_free;
        }
        
        /**
         * Returns a reader that maps one data row to an OptionItemOrder by reading columns 1 to 20
         * by position, so the query feeding it must list them in exactly this order. ref_web,
         * path, order_option, display_screen_sorti and color are not read and stay null, 0 or
         * false.
         */
        public static SerializerRead getSerializerRead() {
            return new SerializerRead() {

                @Override
                public Object readValues(DataRead dr) throws BasicException {
                    OptionItemOrder orderItem = new OptionItemOrder();
                    // Writes private fields directly, which works because the anonymous class is
                    // nested inside OptionItemOrder.
                    orderItem.id = dr.getInt(1);
                    orderItem.idCarte = dr.getInt(2);
                    orderItem.nameCarte = dr.getString(3);
                    orderItem.idProduct = dr.getInt(4);
                    orderItem.nameProduct = dr.getString(5);
                    orderItem.supplement = dr.getInt(6);
                    orderItem.nameSupplement = dr.getString(7);
                    orderItem.numberOption = dr.getInt(8);
                    orderItem.isBold = dr.getBoolean(9);
                    orderItem.price = dr.getDouble(10);
                    orderItem.index_carte = dr.getInt(11);
                    orderItem.number_free = dr.getInt(12);            
                    orderItem.separate = dr.getBoolean(13);
		    orderItem.multiple = dr.getBoolean(14);
                    orderItem.weight = dr.getString(15);
                    orderItem.display_free = dr.getBoolean(16);
                    orderItem.id_groupe_option = dr.getInt(17);
		    orderItem.force_free = dr.getBoolean(18);
                    orderItem.printer = dr.getInt(19);
                    orderItem.shift_option = dr.getInt(20);
                    return orderItem;
                }
            };
        }

	public boolean isDisplay_free() {
		return display_free;
	}

	public void setDisplay_free(boolean display_free) {
		this.display_free = display_free;
	}

	public Boolean getIsBold() {
		return isBold;
	}

	public void setIsBold(Boolean isBold) {
		this.isBold = isBold;
	}

	/**
	 * Returns the price formatted by Formats.CURRENCY, or an empty string when it is zero, so
	 * zero-priced options print without an amount: 0.0 gives "" while 1.5 goes through the
	 * formatter. The comparison unboxes price, so price must be non-null here or a
	 * NullPointerException is thrown.
	 */
	public String printPrice() {
		if (price != 0) {
			return Formats.CURRENCY.formatValue(price);
		} else {
			return "";
		}
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public String getRef_web() {
		return ref_web;
	}

	public void setRef_web(String ref_web) {
		this.ref_web = ref_web;
	}

	public int getId_groupe_option() {
		return id_groupe_option;
	}

	public void setId_groupe_option(int id_groupe_option) {
		this.id_groupe_option = id_groupe_option;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

    public int getOrder_option() {
        return order_option;
    }

    public void setOrder_option(int order_option) {
        this.order_option = order_option;
    }
        
    public int getPrinter() {
        return printer;
    }

    public void setPrinter(int printer) {
        this.printer = printer;
    }

    public int getShift_option() {
        return shift_option;
    }

    public void setShift_option(int shift_option) {
        this.shift_option = shift_option;
    }

    /**
     * Makes a field-by-field shallow copy through Object.clone. Every field is a primitive, a
     * String or a boxed number, all immutable, so changing the copy's fields leaves the original
     * untouched. Object.clone does not throw here because the class implements Cloneable; if it
     * did, the exception would be logged and null returned.
     */
    @Override
    public Object clone() {
            OptionItemOrder o = null;
            try {
                    o = (OptionItemOrder) super.clone();
            } catch (CloneNotSupportedException ex) {
                LogToFile.log("sever", ex.getMessage(), ex);

            }
            return o;
    }

    public boolean isDisplay_screen_sorti() {
        return display_screen_sorti;
    }

    public void setDisplay_screen_sorti(boolean display_screen_sorti) {
        this.display_screen_sorti = display_screen_sorti;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
