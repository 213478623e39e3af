/*
 * Public fields, each with a matching getter. There are no setters, so callers assign the fields
 * directly, and unset strings stay null.
 */
package sg.briraria.frontrawnative.entities;

import java.io.Serializable;

/**
 * A delivery address sent with a GC purchase (PurchaseInfo.mAddress).
 */
public class Address implements Serializable {
    public String fullName;
    public String mobile;
    public String email;
    public String block;
    public String building;
    public String floor;
    public String unit;
    public String streetName;
    public String pin;
    /**
     * A primitive int, so an address that was never given a country reports 0.
     */
    public int countryId;

    public String getFullName() {
        return fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getBlock() {
        return block;
    }

    public String getBuilding() {
        return building;
    }

    public String getFloor() {
        return floor;
    }

    public String getUnit() {
        return unit;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getPin() {
        return pin;
    }

    public int getCountryId() {
        return countryId;
    }
}
