/*
 * Holds one picked place as eight values fixed at construction, with getters only; because it is
 * Serializable, it can be put in an Intent or Bundle as a serializable extra.
 */
package com.lornenex.gdmap.bean;

import java.io.Serializable;

/**
 * The place picked on the map screen and handed back to the address form.
 */
public class LocationInfo implements Serializable {
    private final String name;
    private final String location;
    /**
     * Stored as given; nothing checks their range.
     */
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String street;

    /**
     * Latitude and longitude sit between the address strings and are both doubles, so swapping
     * them still compiles; keep the order name, location, latitude, longitude, province, city,
     * district, street.
     */
    public LocationInfo(String name, String location, double latitude, double longitude, String province,
                        String city, String district, String street) {
        this.name = name;
        this.location = location;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
    }

    /** The text shown for the place: its name. */
    public String getLocationInfo() {
        return name;
    }

    /** The full address. */
    public String getLocation() {
        return location;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    @Override
    public String toString() {
        // Lists all eight values, with null strings printed as null, for logging.
        return "LocationInfo{name=" + name + ", location=" + location + ", latitude=" + latitude
                + ", longitude=" + longitude + ", province=" + province + ", city=" + city
                + ", district=" + district + ", street=" + street + "}";
    }
}
