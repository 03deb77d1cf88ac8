/*
 * Holds one page of nearby-station results as a page header plus a list of stations. Each station
 * holds its equipment list, and each piece of equipment holds its connector list. Every class in
 * the tree implements Serializable, so the whole page can go through Java serialization as long as
 * the List objects it holds are serializable too. Coordinates and distances are doubles and most
 * codes are ints. Only the station address getter adds logic, falling back to the station name.
 */
package com.zalrevan.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 附近桩子信息
 */

public class StationInfoEntity implements Serializable{

    /**
     * The three page numbers are stored exactly as set, and all read 0 until then. Nothing checks
     * PageNo against PageCount, or ItemSize against the size of StationInfos.
     */
    private int PageCount;
    private int PageNo;
    private int ItemSize;
    /**
     * StationInfos is null until it is set. getStationInfos returns the stored list itself, so
     * callers must null-check it, and any change they make to it changes this entity.
     */
    private List<StationInfosBean> StationInfos;

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int PageNo) {
        this.PageNo = PageNo;
    }

    public int getItemSize() {
        return ItemSize;
    }

    public void setItemSize(int ItemSize) {
        this.ItemSize = ItemSize;
    }

    public List<StationInfosBean> getStationInfos() {
        return StationInfos;
    }

    public void setStationInfos(List<StationInfosBean> StationInfos) {
        this.StationInfos = StationInfos;
    }

    /**
     * String concatenation prints "null" for an unset StationInfos and otherwise uses the list's
     * own toString. StationInfosBean does not override toString or hashCode, so wherever the list
     * prints its elements, each station shows as its class name and hash code.
     */
    @Override
    public String toString() {
        return "StationInfoEntity{" +
                "PageCount=" + PageCount +
                ", PageNo=" + PageNo +
                ", ItemSize=" + ItemSize +
                ", StationInfos=" + StationInfos +
                '}';
    }

    /**
     * One station with its address, codes, coordinates and equipment list. Its int and double
     * fields read 0 until set, and its object fields read null.
     */
    public static class StationInfosBean implements Serializable{

        private String Address;
        private int Construction;
        private String AreaCode;
        private String CountryCode;
        private double Distance;
        private String OperatorID;
        private int ParkNums;
        private String ServiceTel;
        private String StationBname;
        private String StationID;
        /**
         * Unlike the String coordinates in PileAboutEntity.StationBean, these are doubles that can
         * be used in arithmetic directly, and they read 0.0 when unset.
         */
        private double StationLat;
        private double StationLng;
        private String StationName;
        private int StationStatus;
        private int StationType;
        private int SupportOrder;
        /**
         * isFavorite is an int, and this class does not limit it to 0 or 1.
         */
        private int isFavorite;
        private String EquipmentOwnerID;
        /**
         * EquipmentInfos is null until it is set, and its getter returns the stored list without
         * copying it.
         */
        private List<EquipmentInfosBean> EquipmentInfos;

        public int getConstruction() {
            return Construction;
        }

        public void setConstruction(int construction) {
            // The parameter differs from the field only in the case of its first letter, so the
            // bare assignment already reaches the field without this.
            Construction = construction;
        }

        public String getEquipmentOwnerID() {
            return EquipmentOwnerID;
        }

        public void setEquipmentOwnerID(String equipmentOwnerID) {
            EquipmentOwnerID = equipmentOwnerID;
        }

        public double getStationLng() {
            return StationLng;
        }

        public void setStationLng(double stationLng) {
            StationLng = stationLng;
        }

        /**
         * Falls back to getStationName() when Address is null or "", because TextUtils.isEmpty
         * treats both as empty. With Address "" and StationName "North Lot" it returns "North
         * Lot". A blank value such as " " is not empty and is returned unchanged. If both fields
         * are unset, the result is null.
         */
        public String getAddress() {
           return TextUtils.isEmpty(Address) ? getStationName() : Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getServiceTel() {
            return ServiceTel;
        }

        public void setServiceTel(String serviceTel) {
            ServiceTel = serviceTel;
        }

        public int getSupportOrder() {
            return SupportOrder;
        }

        public void setSupportOrder(int supportOrder) {
            SupportOrder = supportOrder;
        }

        public String getOperatorID() {
            return OperatorID;
        }

        public void setOperatorID(String operatorID) {
            OperatorID = operatorID;
        }

        public String getStationID() {
            return StationID;
        }

        public void setStationID(String stationID) {
            StationID = stationID;
        }

        public String getStationBname() {
            return StationBname;
        }

        public void setStationBname(String stationBname) {
            StationBname = stationBname;
        }

        public String getStationName() {
            return StationName;
        }

        public void setStationName(String stationName) {
            StationName = stationName;
        }

        public double getStationLat() {
            return StationLat;
        }

        public void setStationLat(double stationLat) {
            StationLat = stationLat;
        }

        public String getAreaCode() {
            return AreaCode;
        }

        public void setAreaCode(String areaCode) {
            AreaCode = areaCode;
        }

        public int getStationStatus() {
            return StationStatus;
        }

        public void setStationStatus(int stationStatus) {
            StationStatus = stationStatus;
        }

        public String getCountryCode() {
            return CountryCode;
        }

        public void setCountryCode(String countryCode) {
            CountryCode = countryCode;
        }

        public int getParkNums() {
            return ParkNums;
        }

        public void setParkNums(int parkNums) {
            ParkNums = parkNums;
        }

        public double getDistance() {
            return Distance;
        }

        public void setDistance(int distance) {
            Distance = distance;
        }

        public int getStationType() {
            return StationType;
        }

        public void setStationType(int stationType) {
            StationType = stationType;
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

        /**
         * One piece of equipment under a station, with its own coordinates, type and status codes
         * and its list of connectors.
         */
        public static class EquipmentInfosBean implements Serializable{

            private String DbTime;
            /**
             * This Distance is held per piece of equipment, apart from the station's Distance, and
             * nothing here relates the two.
             */
            private double Distance;
            private String EquipmentID;
            private String ManufacturerID;
            private double EquipmentLat;
            private double EquipmentLng;
            private String EquipmentModel;
            private int EquipmentType;

            /**
             * Power is one int for the equipment, while each connector below carries its own
             * Power. This class neither sums the connector values nor checks them against this
             * one.
             */
            private int Power;
            private int Status;
            private List<ConnectorInfosBean> ConnectorInfos;

            public int getStatus() {
                return Status;
            }

            public void setStatus(int status) {
                Status = status;
            }

            public String getEquipmentID() {
                return EquipmentID;
            }

            public void setEquipmentID(String equipmentID) {
                EquipmentID = equipmentID;
            }

            public String getManufacturerID() {
                return ManufacturerID;
            }

            public void setManufacturerID(String manufacturerID) {
                ManufacturerID = manufacturerID;
            }

            public double getEquipmentLng() {
                return EquipmentLng;
            }

            public void setEquipmentLng(double equipmentLng) {
                EquipmentLng = equipmentLng;
            }

            public String getEquipmentModel() {
                return EquipmentModel;
            }

            public void setEquipmentModel(String equipmentModel) {
                EquipmentModel = equipmentModel;
            }

            public String getDbTime() {
                return DbTime;
            }

            public void setDbTime(String dbTime) {
                DbTime = dbTime;
            }

            public int getEquipmentType() {
                return EquipmentType;
            }

            public void setEquipmentType(int equipmentType) {
                EquipmentType = equipmentType;
            }

            public double getEquipmentLat() {
                return EquipmentLat;
            }

            public void setEquipmentLat(double equipmentLat) {
                EquipmentLat = equipmentLat;
            }

            public int getPower() {
                return Power;
            }

            public void setPower(int power) {
                Power = power;
            }

            public double getDistance() {
                return Distance;
            }

            public void setDistance(int distance) {
                Distance = distance;
            }

            public List<ConnectorInfosBean> getConnectorInfos() {
                return ConnectorInfos;
            }

            public void setConnectorInfos(List<ConnectorInfosBean> ConnectorInfos) {
                this.ConnectorInfos = ConnectorInfos;
            }

            /**
             * One connector with its type, standard, voltage limits, current and power as ints,
             * each 0 until set.
             */
            public static class ConnectorInfosBean implements Serializable{

                private String ConnectorID;
                private int nationalStandard;
                private String ConnectorName;
                private int ConnectorType;
                /**
                 * The upper and lower voltage limits are set independently, and nothing here keeps
                 * the lower one at or below the upper one.
                 */
                private int VoltageUpperLimits;
                private int VoltageLowerLimits;
                private int Current;
                private int Power;

                public int getVoltageLowerLimits() {
                    return VoltageLowerLimits;
                }

                public void setVoltageLowerLimits(int voltageLowerLimits) {
                    VoltageLowerLimits = voltageLowerLimits;
                }

                public int getConnectorType() {
                    return ConnectorType;
                }

                public void setConnectorType(int connectorType) {
                    ConnectorType = connectorType;
                }

                public int getVoltageUpperLimits() {
                    return VoltageUpperLimits;
                }

                public void setVoltageUpperLimits(int voltageUpperLimits) {
                    VoltageUpperLimits = voltageUpperLimits;
                }

                public String getConnectorName() {
                    return ConnectorName;
                }

                public void setConnectorName(String connectorName) {
                    ConnectorName = connectorName;
                }

                public int getNationalStandard() {
                    return nationalStandard;
                }

                public void setNationalStandard(int nationalStandard) {
                    this.nationalStandard = nationalStandard;
                }

                public int getCurrent() {
                    return Current;
                }

                public void setCurrent(int current) {
                    Current = current;
                }

                public int getPower() {
                    return Power;
                }

                public void setPower(int power) {
                    Power = power;
                }

                public String getConnectorID() {
                    return ConnectorID;
                }

                /**
                 * The parameter has the same name as the field, so the this. prefix is what makes
                 * the assignment reach the field and not the parameter.
                 */
                public void setConnectorID(String ConnectorID) {
                    this.ConnectorID = ConnectorID;
                }
            }
        }
    }
}
