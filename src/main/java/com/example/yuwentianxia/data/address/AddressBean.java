/*
 * Holds one postal address as seven strings and one int flag, each with a plain getter and setter
 * and no validation.
 */
package com.example.yuwentianxia.data.address;

public class AddressBean {
    private String address;
    private String area;
    private String city;
    /**
     * An int rather than a boolean; it reads 0 when never set, and nothing here limits it to
     * particular values or ensures only one address carries a given value.
     */
    private int defaultValue;
    private String id;
    private String name;
    /**
     * Kept as free text; no format or length check happens here.
     */
    private String phone;
    private String provice;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvice() {
        return provice;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }
}
