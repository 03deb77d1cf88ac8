/*
 * Holds the data about one charging pile as four independent parts: a station record, a connector
 * record, an equipment record and a status detail. Each part is a static nested class of private
 * fields with one getter and one setter per field. The outer class only keeps a reference to one
 * instance of each part. No part refers to another, so any of the four may be null while the rest
 * are filled, and a caller must check each one before use. Apart from the three id fields and the
 * status detail integers, every value is kept as a String, and nothing here parses or validates
 * it.
 */
package com.zalrevan.bean;

/**
 * 充电桩
 */
public class PileAboutEntity {

    /**
     * The class declares no constructor, so all four references start as null and change only
     * through their setters.
     */
    private StationBean Station;
    private ConnectorBean Connector;
    private EquipmentBean Equipment;
    /**
     * The status detail is held apart from the equipment and connector records. Its integer flags
     * can therefore disagree with the String status fields those records carry, and nothing here
     * keeps them in step.
     */
    private StatusDetailBean StatusDetail;

    /**
     * Returns the stored reference itself, so changes made to the returned object show up in this
     * entity too.
     */
    public StationBean getStation() {
        return Station;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what makes the
     * assignment reach the field and not the parameter; the same holds for the other three
     * setters.
     */
    public void setStation(StationBean Station) {
        this.Station = Station;
    }

    public ConnectorBean getConnector() {
        return Connector;
    }

    public void setConnector(ConnectorBean Connector) {
        this.Connector = Connector;
    }

    public EquipmentBean getEquipment() {
        return Equipment;
    }

    public void setEquipment(EquipmentBean Equipment) {
        this.Equipment = Equipment;
    }

    public StatusDetailBean getStatusDetail() {
        return StatusDetail;
    }

    public void setStatusDetail(StatusDetailBean StatusDetail) {
        this.StatusDetail = StatusDetail;
    }

    /**
     * Station record with an int id and nineteen String fields, including the coordinates, status,
     * type and park count as raw text. An unset String field reads as null and an unset id reads
     * as 0.
     */
    public static class StationBean {

        private int id;
        private String stationid;
        private String stationbname;
        private String stationname;
        /**
         * Longitude and latitude are Strings here, unlike the double coordinates in
         * StationInfoEntity. A caller must parse them, for example with Double.parseDouble, before
         * any arithmetic, and null or non-numeric text makes that parse throw.
         */
        private String stationlng;
        private String stationlat;
        private String areacode;
        /**
         * equipmentinfos is a single String, not a list, so whatever equipment data it carries
         * stays unparsed in this class.
         */
        private String equipmentinfos;
        private String stationstatus;
        private String operatorid;
        private String countrycode;
        private String address;
        /**
         * Timestamps are stored exactly as given with no format enforced. Comparing two of them as
         * Strings only orders them correctly if both use the same fixed-width layout.
         */
        private String createTime;
        private String updateTime;
        private String servicetel;
        private String stationtype;
        /**
         * parknums is text, so a caller who wants a count must parse it; an empty or null value
         * has no numeric default here.
         */
        private String parknums;
        private String construction;
        private String supportorder;
        private String equipmentownerid;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getConstruction() {
            return construction;
        }

        public void setConstruction(String construction) {
            this.construction = construction;
        }

        public String getEquipmentownerid() {
            return equipmentownerid;
        }

        public void setEquipmentownerid(String equipmentownerid) {
            this.equipmentownerid = equipmentownerid;
        }

        public String getStationlng() {
            return stationlng;
        }

        public void setStationlng(String stationlng) {
            this.stationlng = stationlng;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getServicetel() {
            return servicetel;
        }

        public void setServicetel(String servicetel) {
            this.servicetel = servicetel;
        }

        public String getSupportorder() {
            return supportorder;
        }

        public void setSupportorder(String supportorder) {
            this.supportorder = supportorder;
        }

        public String getOperatorid() {
            return operatorid;
        }

        public void setOperatorid(String operatorid) {
            this.operatorid = operatorid;
        }

        public String getStationid() {
            return stationid;
        }

        public void setStationid(String stationid) {
            this.stationid = stationid;
        }

        public String getStationbname() {
            return stationbname;
        }

        public void setStationbname(String stationbname) {
            this.stationbname = stationbname;
        }

        public String getStationname() {
            return stationname;
        }

        public void setStationname(String stationname) {
            this.stationname = stationname;
        }

        public String getStationlat() {
            return stationlat;
        }

        public void setStationlat(String stationlat) {
            this.stationlat = stationlat;
        }

        public String getAreacode() {
            return areacode;
        }

        public void setAreacode(String areacode) {
            this.areacode = areacode;
        }

        public String getEquipmentinfos() {
            return equipmentinfos;
        }

        public void setEquipmentinfos(String equipmentinfos) {
            this.equipmentinfos = equipmentinfos;
        }

        public String getStationstatus() {
            return stationstatus;
        }

        public void setStationstatus(String stationstatus) {
            this.stationstatus = stationstatus;
        }

        public String getCountrycode() {
            return countrycode;
        }

        public void setCountrycode(String countrycode) {
            this.countrycode = countrycode;
        }

        public String getParknums() {
            return parknums;
        }

        public void setParknums(String parknums) {
            this.parknums = parknums;
        }

        public String getStationtype() {
            return stationtype;
        }

        public void setStationtype(String stationtype) {
            this.stationtype = stationtype;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Connector record with an int id and thirteen String fields. It names its station and
     * equipment by stationid and equipmentid but holds no reference to a StationBean or
     * EquipmentBean object, so linking the records means matching those ids.
     */
    public static class ConnectorBean {

        private int id;
        private String connectorid;
        private String nationalstandard;
        private String connectorname;
        /**
         * Voltage limits, current and power are raw Strings, so a range check must parse them as
         * numbers first. String order compares character by character: "90".compareTo("750") is
         * positive because '9' comes after '7', even though 90 is less than 750.
         */
        private String voltagelowerlimits;
        private String stationid;
        private String equipmentid;
        private String voltageupperlimits;
        private String current;
        private String connectortype;
        private String power;
        /**
         * status is a String here, while StatusDetailBean keeps its states as ints; this class has
         * no conversion between the two.
         */
        private String status;
        private String createTime;
        private String updateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVoltagelowerlimits() {
            return voltagelowerlimits;
        }

        public void setVoltagelowerlimits(String voltagelowerlimits) {
            this.voltagelowerlimits = voltagelowerlimits;
        }

        public String getConnectortype() {
            return connectortype;
        }

        public void setConnectortype(String connectortype) {
            this.connectortype = connectortype;
        }

        public String getVoltageupperlimits() {
            return voltageupperlimits;
        }

        public void setVoltageupperlimits(String voltageupperlimits) {
            this.voltageupperlimits = voltageupperlimits;
        }

        public String getConnectorname() {
            return connectorname;
        }

        public void setConnectorname(String connectorname) {
            this.connectorname = connectorname;
        }

        public String getNationalstandard() {
            return nationalstandard;
        }

        public void setNationalstandard(String nationalstandard) {
            this.nationalstandard = nationalstandard;
        }

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getStationid() {
            return stationid;
        }

        public void setStationid(String stationid) {
            this.stationid = stationid;
        }

        public String getEquipmentid() {
            return equipmentid;
        }

        public void setEquipmentid(String equipmentid) {
            this.equipmentid = equipmentid;
        }

        public String getConnectorid() {
            return connectorid;
        }

        public void setConnectorid(String connectorid) {
            this.connectorid = connectorid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Equipment record with an int id and thirteen String fields, tied to its station only by
     * stationid. Its connector data sits in one String, connectorinfos, and not in a list of
     * ConnectorBean objects.
     */
    public static class EquipmentBean {

        private int id;
        private String stationid;
        private String equipmentid;
        private String manufacturerid;
        /**
         * The coordinates are text, as in StationBean, and must be parsed before use.
         */
        private String equipmentlng;
        private String equipmentlat;
        private String equipmentmodel;
        private String connectorinfos;
        private String power;
        private String equipmenttype;
        /**
         * dbtime is a separate String from createTime and updateTime, and this class fills none of
         * the three itself.
         */
        private String dbtime;
        private String status;
        private String createTime;
        private String updateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStationid() {
            return stationid;
        }

        public void setStationid(String stationid) {
            this.stationid = stationid;
        }

        public String getEquipmentid() {
            return equipmentid;
        }

        public void setEquipmentid(String equipmentid) {
            this.equipmentid = equipmentid;
        }

        public String getManufacturerid() {
            return manufacturerid;
        }

        public void setManufacturerid(String manufacturerid) {
            this.manufacturerid = manufacturerid;
        }

        public String getEquipmentlng() {
            return equipmentlng;
        }

        public void setEquipmentlng(String equipmentlng) {
            this.equipmentlng = equipmentlng;
        }

        public String getConnectorinfos() {
            return connectorinfos;
        }

        public void setConnectorinfos(String connectorinfos) {
            this.connectorinfos = connectorinfos;
        }

        public String getEquipmentmodel() {
            return equipmentmodel;
        }

        public void setEquipmentmodel(String equipmentmodel) {
            this.equipmentmodel = equipmentmodel;
        }

        public String getDbtime() {
            return dbtime;
        }

        public void setDbtime(String dbtime) {
            this.dbtime = dbtime;
        }

        public String getEquipmenttype() {
            return equipmenttype;
        }

        public void setEquipmenttype(String equipmenttype) {
            this.equipmenttype = equipmenttype;
        }

        public String getEquipmentlat() {
            return equipmentlat;
        }

        public void setEquipmentlat(String equipmentlat) {
            this.equipmentlat = equipmentlat;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Status detail with three int flags and a text description. An int left unset reads as 0, so
     * a 0 cannot show whether a value was missing or really zero.
     */
    public static class StatusDetailBean {

        private int openStatus;
        /**
         * description is independent of the three ints; setting one never updates the others.
         */
        private String description;
        private int usingStatus;
        private int deviceOnline;

        public int getOpenStatus() {
            return openStatus;
        }

        public void setOpenStatus(int openStatus) {
            this.openStatus = openStatus;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getUsingStatus() {
            return usingStatus;
        }

        public void setUsingStatus(int usingStatus) {
            this.usingStatus = usingStatus;
        }

        public int getDeviceOnline() {
            return deviceOnline;
        }

        public void setDeviceOnline(int deviceOnline) {
            this.deviceOnline = deviceOnline;
        }
    }


}
