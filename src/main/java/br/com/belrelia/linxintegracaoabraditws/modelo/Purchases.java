/*
 * Holds one vehicle purchase record as plain mutable state: nineteen private fields, each reached
 * only through its own getter and setter pair. No method validates, converts or copies anything,
 * so whatever a caller sets is returned unchanged by the matching getter. Unset int fields read as
 * 0 and unset String fields as null, so a consumer cannot tell an unset number from an explicit
 * zero.
 */
package br.com.belrelia.linxintegracaoabraditws.modelo;

public class Purchases {

    private int entity_id;
    /**
     * Kept as a String here, so leading zeros or non-digit characters survive untouched.
     */
    private String invoice_number;
    private String origin_label;
    private String fuel_label;
    private String type_label;
    private String plate;
    private String vin;
    private String renavam;
    private String make_label;
    private String model_label;
    private String version;
    private String color_label;
    /**
     * Year is text, not a number; no range or format is checked when it is set.
     */
    private String year;
    private int assembly;
    private String gear;
    private int doors;
    /**
     * The purchase value and date are stored as raw text with no parsing, so their format is
     * whatever the source supplied; a caller must parse them itself before doing arithmetic or
     * date comparisons.
     */
    private String purchase_value;
    private String purchase_date;
    /**
     * Plain int with no allowed range enforced; it reads 0 until setFlag_status is called.
     */
    private int flag_status;

    public int getEntityId() {
        return entity_id;
    }

    public void setEntityId(int entity_id) {
        this.entity_id = entity_id;
    }

    public String getInvoiceNumber() {
        return invoice_number;
    }

    public void setInvoiceNumber(String invoice_number) {
        this.invoice_number = invoice_number;
    }

    /**
     * Accessor names mix underscore and camel case, so getter-based property names differ from the
     * field names, for example getOrigin_Label against getMakeLabel.
     */
    public String getOrigin_Label() {
        return origin_label;
    }

    public void setOrigin_Label(String origin_label) {
        this.origin_label = origin_label;
    }

    public String getFuel_Label() {
        return fuel_label;
    }

    public void setFuel_Label(String fuel_label) {
        this.fuel_label = fuel_label;
    }

    public String getType_Label() {
        return type_label;
    }

    public void setType_Label(String type_label) {
        this.type_label = type_label;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getRenavam() {
        return renavam;
    }

    public void setRenavam(String renavam) {
        this.renavam = renavam;
    }

    public String getMakeLabel() {
        return make_label;
    }

    public void setMakeLabel(String make_label) {
        this.make_label = make_label;
    }

    public String getModelLabel() {
        return model_label;
    }

    public void setModelLabel(String model_label) {
        this.model_label = model_label;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getColorLabel() {
        return color_label;
    }

    public void setColorLabel(String color_label) {
        this.color_label = color_label;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getAssembly() {
        return assembly;
    }

    public void setAssembly(int assembly) {
        this.assembly = assembly;
    }

    public String getGear() {
        return gear;
    }

    public void setGear(String gear) {
        this.gear = gear;
    }

    public int getDoors() {
        return doors;
    }

    public void setDoors(int doors) {
        this.doors = doors;
    }

    public String getPurchaseValue() {
        return purchase_value;
    }

    public void setPurchaseValue(String purchase_value) {
        this.purchase_value = purchase_value;
    }

    public String getPurchaseDate() {
        return purchase_date;
    }

    public void setPurchaseDate(String purchase_date) {
        this.purchase_date = purchase_date;
    }

    public int getFlag_status() {
        return flag_status;
    }

    public void setFlag_status(int flag_status) {
        this.flag_status = flag_status;
    }
}
