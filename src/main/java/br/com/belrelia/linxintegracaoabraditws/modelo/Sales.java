/*
 * Holds one vehicle sale record as plain mutable state, combining vehicle data, prices, dates, the
 * buyer's identification, an address and up to three phone numbers. Each of the thirty-two private
 * fields has one getter and one setter that store and return the value unchanged, with no
 * validation or conversion. Unset int fields read as 0 and unset String fields as null. Unlike
 * Purchases, the invoice number here is an int.
 */
package br.com.belrelia.linxintegracaoabraditws.modelo;

public class Sales {

    private int entity_id;
    /**
     * An int, so invoice numbers are limited to the int range (up to 2147483647) and any leading
     * zeros are lost; Purchases keeps its invoice_number as a String.
     */
    private int invoice_number;
    private String plate;
    private String vin;
    private String renavam;
    private String type;
    /**
     * Stored as text rather than a number, so it is kept exactly as given.
     */
    private String vehicle_remote_id;
    private String make_label;
    private String model_label;
    private String version_label;
    private int assembly;
    private String year;
    private String color_label;
    /**
     * Mileage is a String, so no numeric check or unit is applied when it is set.
     */
    private String mileage;
    private int doors;
    /**
     * All three money fields are raw Strings: nothing parses them, so comparing or summing them
     * needs the caller to convert them first, and a blank or malformed value is accepted.
     */
    private String public_price;
    private String purchase_value;
    private String seller_name;
    private String sale_value;
    /**
     * Sale and emission dates are separate String fields with no format or ordering rule between
     * them; the emission date is never checked against the sale date.
     */
    private String sale_date;
    private String emission_date;
    /**
     * Kept as text, so punctuation and leading zeros in the value are preserved exactly as set.
     */
    private String cpf_cnpj;
    private String client_name;
    private String address;
    /**
     * An int that reads 0 when never set.
     */
    private int n;
    private String city_label;
    private String uf_label;
    /**
     * The three phone fields are independent; none is required and any may be left null.
     */
    private String phone_number1;
    private String phone_number2;
    private String phone_number3;
    private String zip;
    /**
     * Int with no enforced range; it reads 0 until setFlag_status is called.
     */
    private int flag_status;

    public int getEntity_id() {
        return entity_id;
    }

    public void setEntity_id(int entity_id) {
        this.entity_id = entity_id;
    }

    public int getInvoice_number() {
        return invoice_number;
    }

    public void setInvoice_number(int invoice_number) {
        this.invoice_number = invoice_number;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVehicleRemoteId() {
        return vehicle_remote_id;
    }

    public void setVehicleRemoteId(String vehicle_remote_id) {
        this.vehicle_remote_id = vehicle_remote_id;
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

    public String getVersion_label() {
        return version_label;
    }

    public void setVersion_label(String version_label) {
        this.version_label = version_label;
    }

    public int getAssembly() {
        return assembly;
    }

    public void setAssembly(int assembly) {
        this.assembly = assembly;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getColorLabel() {
        return color_label;
    }

    public void setColorLabel(String color_label) {
        this.color_label = color_label;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public int getDoors() {
        return doors;
    }

    public void setDoors(int doors) {
        this.doors = doors;
    }

    public String getPublicPrice() {
        return public_price;
    }

    public void setPublicPrice(String public_price) {
        this.public_price = public_price;
    }

    /**
     * The underscore in this accessor name differs from the camel-case getPublicPrice beside it,
     * so getter-based property names do not all follow one style.
     */
    public String getPurchase_Value() {
        return purchase_value;
    }

    public void setPurchase_Value(String purchase_value) {
        this.purchase_value = purchase_value;
    }

    public String getSellerName() {
        return seller_name;
    }

    public void setSellerName(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getEmissionDate() {
        return emission_date;
    }

    public void setEmissionDate(String emission_date) {
        this.emission_date = emission_date;
    }

    public String getSaleValue() {
        return sale_value;
    }

    public void setSaleValue(String sale_value) {
        this.sale_value = sale_value;
    }

    public String getSaleDate() {
        return sale_date;
    }

    public void setSaleDate(String sale_date) {
        this.sale_date = sale_date;
    }

    public String getCpfCnpj() {
        return cpf_cnpj;
    }

    public void setCpfCnpj(String cpf_cnpj) {
        this.cpf_cnpj = cpf_cnpj;
    }

    public String getClientName() {
        return client_name;
    }

    public void setClientName(String client_name) {
        this.client_name = client_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getN() {
        return n;
    }

    public void setN(int n) {
        this.n = n;
    }

    public String getCityLabel() {
        return city_label;
    }

    public void setCityLabel(String city_label) {
        this.city_label = city_label;
    }

    public String getUfLabel() {
        return uf_label;
    }

    public void setUfLabel(String uf_label) {
        this.uf_label = uf_label;
    }

    public String getPhoneNumber1() {
        return phone_number1;
    }

    public void setPhoneNumber1(String phone_number1) {
        this.phone_number1 = phone_number1;
    }

    public String getPhoneNumber2() {
        return phone_number2;
    }

    public void setPhoneNumber2(String phone_number2) {
        this.phone_number2 = phone_number2;
    }

    public String getPhoneNumber3() {
        return phone_number3;
    }

    public void setPhoneNumber3(String phone_number3) {
        this.phone_number3 = phone_number3;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public int getFlag_status() {
        return flag_status;
    }

    public void setFlag_status(int flag_status) {
        this.flag_status = flag_status;
    }
}
