package com.mivilia.iamhere;

/**
 * One province or city row of the city database: its name and its code (ProSort / CitySort).
 */
public class CityItem {
    private String name;
    private String pcode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }
}
