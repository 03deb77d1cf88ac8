/*
 * Plain data holder for one station row, with a StationID key, an address, a name and one more
 * text field, each set through setters or the four-argument constructor.
 */
package com.greendao.dblib.bean;

public class StationInfosBean {

    private String StationID;
    private String Address;
    private String StationInfosBeans;

    private String StationName;

    public String getStationInfosBeans() {
        return StationInfosBeans;
    }

    public void setStationInfosBeans(String StationInfosBeans) {
        this.StationInfosBeans = StationInfosBeans;
    }
    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }
    public String getStationID() {
        return StationID;
    }

    public void setStationID(String StationID) {
        this.StationID = StationID;
    }
    public String getStationName() {
        return StationName;
    }

    public void setStationName(String StationName) {
        this.StationName = StationName;
    }



/**
 * The argument order (id, address, StationInfosBeans, name) matches the column order
 * StationInfosBeanDao.readEntity passes.
 */
public StationInfosBean(String StationID, String Address, String StationInfosBeans,
        String StationName) {
    this.StationID = StationID;
    this.Address = Address;
    this.StationInfosBeans = StationInfosBeans;
    this.StationName = StationName;
}

    /**
     * Leaves every field null, and a null StationID makes the DAO treat the entity as having no
     * key.
     */
    public StationInfosBean() {
    }




}
