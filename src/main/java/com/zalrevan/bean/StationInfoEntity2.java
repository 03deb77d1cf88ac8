/*
 * Holds a three-level tree of station records: the outer object wraps a list of stations, each
 * station carries a list of equipment, and each equipment item carries a list of connectors. Every
 * level is a plain mutable bean whose setters store what they are given. Values mostly arrive and
 * stay as strings, and a few getters convert them on read, so a parse failure shows up at the
 * getter call rather than when the value is set. Many station properties have two accessor pairs
 * with different capitalisation that read and write the same field, so both spellings always see
 * the same value.
 */
package com.zalrevan.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Every level implements Serializable, so Java serialization of this object also walks the
 * station, equipment and connector beans. It succeeds only if the List instances stored in it are
 * themselves serializable.
 */
public class StationInfoEntity2 implements Serializable {
    /**
     * Stays null until setStationInfos is called; nothing here creates an empty list.
     */
    private List<StationInfosBean> StationInfos;

    /**
     * Builds the text from the list's own toString, which prints each element by its toString. The
     * nested beans don't override it, so each prints as class name and hash code. A null list
     * prints as null.
     */
    @Override
    public String toString() {
        return "StationInfoEntity{" +
                ", StationInfos=" + StationInfos +
                '}';
    }

    public List<StationInfosBean> getStationInfos() {
        return StationInfos;
    }

    public void setStationInfos(List<StationInfosBean> StationInfos) {
        this.StationInfos = StationInfos;
    }

    /**
     * One station. The raw equipmentinfos string and the typed EquipmentInfos list are separate
     * fields, and setting one leaves the other unchanged.
     */
    public static class StationInfosBean implements Serializable {
        private String operatorid;
        private String equipmentownerid;
        private String stationid;
        private String stationbname;
        private String stationname;
        private String stationlat;
        private String areacode;
        private String stationstatus;
        private String countrycode;
        private String address;
        private String stationlng;
        private String servicetel;
        private String parknums;
        private String stationtype;
        private String construction;
        private int id;
        private String equipmentinfos;
        /**
         * This capitalised field is shared by getDistance and both setDistance overloads.
         */
        private double Distance;
        private List<EquipmentInfosBean> EquipmentInfos;
        private long updateTime;
        /**
         * Stored as an int, not a boolean; no setter here limits it to particular values, and it
         * is 0 until set.
         */
        private int isFavorite;

        /**
         * Falls back to the station name when address is null or has length zero, because
         * TextUtils.isEmpty covers both cases. The result is null only when both are missing. A
         * blank string such as " " is not empty, so it is returned as it is.
         */
        public String getAddress() {
            return TextUtils.isEmpty(address) ? getStationName() : address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Reads the same field as getEquipmentOwnerID, and the setters of both pairs write it. The
         * pairs are interchangeable, and the last setter called wins.
         */
        public String getEquipmentownerid() {
            return equipmentownerid;
        }

        public void setEquipmentownerid(String equipmentownerid) {
            this.equipmentownerid = equipmentownerid;
        }

        public String getCountrycode() {
            return countrycode;
        }

        public void setCountrycode(String countrycode) {
            this.countrycode = countrycode;
        }

        /**
         * Returns the raw string; getStationLat parses the same field into a number.
         */
        public String getStationlat() {
            return stationlat;
        }

        public void setStationlat(String stationlat) {
            this.stationlat = stationlat;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getStationname() {
            return stationname;
        }

        public void setStationname(String stationname) {
            this.stationname = stationname;
        }

        public String getAreacode() {
            return areacode;
        }

        public void setAreacode(String areacode) {
            this.areacode = areacode;
        }

        /**
         * Returns the raw string; getStationLng parses the same field into a number.
         */
        public String getStationlng() {
            return stationlng;
        }

        public void setStationlng(String stationlng) {
            this.stationlng = stationlng;
        }

        public String getServicetel() {
            return servicetel;
        }

        public void setServicetel(String servicetel) {
            this.servicetel = servicetel;
        }

        public String getParknums() {
            return parknums;
        }

        public void setParknums(String parknums) {
            this.parknums = parknums;
        }

        public String getStationbname() {
            return stationbname;
        }

        public void setStationbname(String stationbname) {
            this.stationbname = stationbname;
        }

        public String getStationtype() {
            return stationtype;
        }

        public void setStationtype(String stationtype) {
            this.stationtype = stationtype;
        }

        public String getConstruction() {
            return construction;
        }

        public void setConstruction(String construction) {
            this.construction = construction;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Raw string kept apart from the EquipmentInfos list; nothing here converts one into the
         * other.
         */
        public String getEquipmentinfos() {
            return equipmentinfos;
        }

        public void setEquipmentinfos(String equipmentinfos) {
            this.equipmentinfos = equipmentinfos;
        }

        public String getOperatorid() {
            return operatorid;
        }

        public void setOperatorid(String operatorid) {
            this.operatorid = operatorid;
        }

        public double getDistance() {
            return Distance;
        }

        /**
         * Takes a double. The int overload further down writes the same field after widening, so
         * setDistance(3) and setDistance(3.0) both store 3.0.
         */
        public void setDistance(double distance) {
            Distance = distance;
        }

        public String getStationid() {
            return stationid;
        }

        public void setStationid(String stationid) {
            this.stationid = stationid;
        }

        public String getStationstatus() {
            return stationstatus;
        }

        public void setStationstatus(String stationstatus) {
            this.stationstatus = stationstatus;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public List<EquipmentInfosBean> getEquipmentInfos() {
            return EquipmentInfos;
        }

        public void setEquipmentInfos(List<EquipmentInfosBean> EquipmentInfos) {
            this.EquipmentInfos = EquipmentInfos;
        }

        public String getEquipmentOwnerID() {
            return equipmentownerid;
        }

        public void setEquipmentOwnerID(String EquipmentOwnerID) {
            this.equipmentownerid = EquipmentOwnerID;
        }

        /**
         * Parses the field with Double.parseDouble on every call, so "113.25" gives 113.25. A null
         * field throws NullPointerException and non-numeric text throws NumberFormatException.
         * When the value may be absent, check the string getter first.
         */
        public double getStationLng() {
            return Double.parseDouble(stationlng);
        }

        public void setStationLng(String StationLng) {
            this.stationlng = StationLng;
        }

        public String getServiceTel() {
            return servicetel;
        }

        public void setServiceTel(String ServiceTel) {
            this.servicetel = ServiceTel;
        }

        public String getOperatorID() {
            return operatorid;
        }

        public void setOperatorID(String OperatorID) {
            this.operatorid = OperatorID;
        }

        public String getStationID() {
            return stationid;
        }

        public void setStationID(String StationID) {
            this.stationid = StationID;
        }

        public String getStationBname() {
            return stationbname;
        }

        public void setStationBname(String StationBname) {
            this.stationbname = StationBname;
        }

        public String getStationName() {
            return stationname;
        }

        public void setStationName(String StationName) {
            this.stationname = StationName;
        }

        /**
         * Parses the field the same way as getStationLng and throws the same exceptions, but
         * returns a boxed Double. Assigning the result to a double unboxes it.
         */
        public Double getStationLat() {
            return Double.parseDouble(stationlat);
        }

        public void setStationLat(String StationLat) {
            this.stationlat = StationLat;
        }

        public String getAreaCode() {
            return areacode;
        }

        public void setAreaCode(String AreaCode) {
            this.areacode = AreaCode;
        }

        public String getStationStatus() {
            return stationstatus;
        }

        public void setStationStatus(String StationStatus) {
            this.stationstatus = StationStatus;
        }

        public String getCountryCode() {
            return countrycode;
        }

        public void setCountryCode(String CountryCode) {
            this.countrycode = CountryCode;
        }

        public String getParkNums() {
            return parknums;
        }

        public void setParkNums(String ParkNums) {
            this.parknums = ParkNums;
        }

        /**
         * Java picks this overload for int arguments and widens the value into the double field,
         * so it behaves like the double version.
         */
        public void setDistance(int Distance) {
            this.Distance = Distance;
        }

        public String getStationType() {
            return stationtype;
        }

        public void setStationType(String StationType) {
            this.stationtype = StationType;
        }

        /**
         * One equipment item inside a station. Its stationid is its own field and is not checked
         * against the owning station's id.
         */
        public static class EquipmentInfosBean implements Serializable {
            private String equipmentid;
            private String stationid;
            private String equipmentmodel;
            private String equipmentlng;
            private String equipmentlat;
            private String equipmenttype;
            /**
             * Raw string kept apart from the ConnectorInfos list; setting either leaves the other
             * unchanged.
             */
            private String connectorinfos;
            private int id;
            private double Distance;
            /**
             * A string, while createTime and updateTime are longs; nothing here converts between
             * them.
             */
            private String dbtime;
            private List<ConnectorInfosBean> ConnectorInfos;
            private long createTime;
            private long updateTime;
            private String status;

            public String getEquipmentlng() {
                return equipmentlng;
            }

            public void setEquipmentlng(String equipmentlng) {
                this.equipmentlng = equipmentlng;
            }

            public String getEquipmentlat() {
                return equipmentlat;
            }

            public void setEquipmentlat(String equipmentlat) {
                this.equipmentlat = equipmentlat;
            }

            public String getConnectorinfos() {
                return connectorinfos;
            }

            public void setConnectorinfos(String connectorinfos) {
                this.connectorinfos = connectorinfos;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public String getEquipmentid() {
                return equipmentid;
            }

            public void setEquipmentid(String equipmentid) {
                this.equipmentid = equipmentid;
            }

            public String getDbtime() {
                return dbtime;
            }

            public void setDbtime(String dbtime) {
                this.dbtime = dbtime;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getEquipmentmodel() {
                return equipmentmodel;
            }

            public void setEquipmentmodel(String equipmentmodel) {
                this.equipmentmodel = equipmentmodel;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Parses equipmenttype with Integer.parseInt on every call, so "2" gives 2. Null or
             * text such as "2.0" or " 2" throws NumberFormatException. The setter takes a String,
             * so the getter and setter types differ.
             */
            public int getEquipmenttype() {
                return Integer.parseInt(equipmenttype);
            }

            public void setEquipmenttype(String equipmenttype) {
                this.equipmenttype = equipmenttype;
            }

            public double getDistance() {
                return Distance;
            }

            public void setDistance(double distance) {
                Distance = distance;
            }

            public String getStationid() {
                return stationid;
            }

            public void setStationid(String stationid) {
                this.stationid = stationid;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public List<ConnectorInfosBean> getConnectorInfos() {
                return ConnectorInfos;
            }

            public void setConnectorInfos(List<ConnectorInfosBean> ConnectorInfos) {
                this.ConnectorInfos = ConnectorInfos;
            }

            /**
             * One connector. Three of its getters turn stored strings into ints, so sending those
             * values back through the setters needs String.valueOf.
             */
            public static class ConnectorInfosBean implements Serializable {
                private String connectorname;
                private String connectorid;
                private String equipmentid;
                private String stationid;
                private String connectortype;
                private int id;

                private String voltageupperlimits;
                private String voltagelowerlimits;
                private String status;
                private long createTime;
                private long updateTime;

                /**
                 * Parses on every read. A value with a decimal part such as "220.5" throws
                 * NumberFormatException, and so does null.
                 */
                public int getVoltageupperlimits() {
                    return Integer.parseInt(voltageupperlimits);
                }

                public void setVoltageupperlimits(String voltageupperlimits) {
                    this.voltageupperlimits = voltageupperlimits;
                }

                /**
                 * Follows the same parsing rules as the upper limit; nothing checks that the lower
                 * limit is below the upper.
                 */
                public int getVoltagelowerlimits() {
                    return Integer.parseInt(voltagelowerlimits);
                }

                public void setVoltagelowerlimits(String voltagelowerlimits) {
                    this.voltagelowerlimits = voltagelowerlimits;
                }

                /**
                 * Follows the same Integer.parseInt rules, so null or non-integer text throws
                 * NumberFormatException.
                 */
                public int getConnectortype() {
                    return Integer.parseInt(connectortype);
                }

                public void setConnectortype(String connectortype) {
                    this.connectortype = connectortype;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public String getConnectorid() {
                    return connectorid;
                }

                public void setConnectorid(String connectorid) {
                    this.connectorid = connectorid;
                }

                public String getConnectorname() {
                    return connectorname;
                }

                public void setConnectorname(String connectorname) {
                    this.connectorname = connectorname;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getEquipmentid() {
                    return equipmentid;
                }

                public void setEquipmentid(String equipmentid) {
                    this.equipmentid = equipmentid;
                }

                public String getStationid() {
                    return stationid;
                }

                public void setStationid(String stationid) {
                    this.stationid = stationid;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }
    }
}
