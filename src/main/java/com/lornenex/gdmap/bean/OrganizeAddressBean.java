package com.lornenex.gdmap.bean;

import java.io.Serializable;

/**
 * An address with its coordinates, as the pages and the map screen pass it around (and as JSON
 * from the web pages: address, lat, lng).
 */
public class OrganizeAddressBean implements Serializable {
    private String address;
    private String lat;
    private String lng;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
