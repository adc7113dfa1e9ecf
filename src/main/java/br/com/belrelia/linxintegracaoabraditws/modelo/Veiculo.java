/*
 * Holds one vehicle as plain fields that Gson maps to a JSON object. The class has only setters,
 * so values come in through them or through Gson reading an input file, and they leave only by
 * serialization.
 */
package br.com.belrelia.linxintegracaoabraditws.modelo;

/**
 * One vehicle of the stock array that SyncServiceInsertStock and SyncServiceUpdateStock post. The
 * field names are the JSON keys of that array and of an input file's listVeiculo.
 */
public class Veiculo {

    /**
     * The int fields start at 0, so a vehicle whose setter was never called still sends the key
     * with 0.
     */
    private int entity_id;
    private String remote_id;
    private String plate;
    private String vin;
    private String renavam;
    private String type;
    private String make;
    private String model;
    private String version;
    private String gear;
    private int doors;
    private int assembly;
    /**
     * Year, mileage and the two values further down are Strings, so they go out as JSON strings,
     * e.g. "2019" rather than 2019.
     */
    private String year;
    private String mileage;
    private String color;
    private String fuelType;
    private int stock_days;
    private String public_price;
    private String purchase_value;
    /**
     * The date is sent exactly as it was given; no format is applied here.
     */
    private String acquisition_date;
    private int flag_status;

    public void setEntity_id(int entity_id) {
        this.entity_id = entity_id;
    }

    public void setRemote_id(String remote_id) {
        this.remote_id = remote_id;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setRenavam(String renavam) {
        this.renavam = renavam;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setGear(String gear) {
        this.gear = gear;
    }

    public void setDoors(int doors) {
        this.doors = doors;
    }

    public void setAssembly(int assembly) {
        this.assembly = assembly;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    /**
     * The capital letters in this setter and the next two never reach the JSON, because Gson uses
     * the field name, so the key stays stock_days.
     */
    public void setStock_Days(int stock_days) {
        this.stock_days = stock_days;
    }

    public void setPublic_Price(String public_price) {
        this.public_price = public_price;
    }

    public void setPurchase_Value(String purchase_value) {
        this.purchase_value = purchase_value;
    }

    public void setAcquisition_date(String acquisition_date) {
        this.acquisition_date = acquisition_date;
    }

    public void setFlag_status(int flag_status) {
        this.flag_status = flag_status;
    }
}
