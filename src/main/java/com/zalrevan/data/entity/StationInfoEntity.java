/*
 * Holds one page of station results from the station-info call: page count, page number, item size
 * and a list of stations. Each station holds location, contact and status fields plus a list of
 * equipment, and each equipment entry holds a list of connectors, so the data forms a three-level
 * tree. Every class in the tree implements Serializable, so the whole page can go through Java
 * serialization as one object graph. Only the outer class overrides toString.
 */
package com.zalrevan.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field changes it, and data serialized before the change then fails to deserialize with
 * InvalidClassException.
 */
public class StationInfoEntity implements Serializable{

    /**
     * Paging counters are stored as sent. Nothing checks that PageNo is at most PageCount or that
     * ItemSize matches StationInfos.size().
     */
    private int PageCount;
    private int PageNo;
    private int ItemSize;
    /**
     * Null unless set; the getter returns this same list, not a copy.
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

    @Override
    public String toString() {
        // Concatenation prints a null list as null. List elements show Object's default
        // class-name-and-hash form because the nested classes lack toString. For example,
        // PageCount 3, PageNo 1, ItemSize 10 and a null list give StationInfoEntity{PageCount=3,
        // PageNo=1, ItemSize=10, StationInfos=null}.
        return "StationInfoEntity{" +
                "PageCount=" + PageCount +
                ", PageNo=" + PageNo +
                ", ItemSize=" + ItemSize +
                ", StationInfos=" + StationInfos +
                '}';
    }

    /**
     * One station. It must stay Serializable, as must each nested class, because serializing the
     * page writes every element of StationInfos, and a non-serializable element raises
     * NotSerializableException.
     */
    public static class StationInfosBean implements Serializable{

        /**
         * Identifier and code fields such as EquipmentOwnerID, OperatorID, StationID, AreaCode and
         * CountryCode are Strings, so leading zeros in them are preserved.
         */
        private String EquipmentOwnerID;
        /**
         * Longitude and latitude are separate doubles, StationLng here and StationLat further
         * down, with no range check.
         */
        private double StationLng;
        private String OperatorID;
        private String StationName;
        private String AreaCode;
        private String StationBname;
        /**
         * StationStatus, StationType, SupportOrder and Construction are int codes whose meanings
         * are not defined here; an unset value reads as 0.
         */
        private int StationStatus;
        private String CountryCode;
        private int ParkNums;
        /**
         * The station-level Distance is independent of each EquipmentInfosBean's own Distance;
         * nothing derives one from the other.
         */
        private double Distance;
        /**
         * StationStatusEntity's StationStatusInfosBean carries a StationID of the same String
         * type.
         */
        private String StationID;
        private double StationLat;
        private int StationType;
        private String Address;
        private String ServiceTel;
        private int SupportOrder;
        private int Construction;
        /**
         * Null unless set; it lists the station's equipment, each entry with its own connector
         * list.
         */
        private List<EquipmentInfosBean> EquipmentInfos;

        public int getConstruction() {
            return Construction;
        }

        public void setConstruction(int Construction) {
            this.Construction = Construction;
        }

        public String getEquipmentOwnerID() {
            return EquipmentOwnerID;
        }

        public void setEquipmentOwnerID(String EquipmentOwnerID) {
            this.EquipmentOwnerID = EquipmentOwnerID;
        }

        public double getStationLng() {
            return StationLng;
        }

        public void setStationLng(double StationLng) {
            this.StationLng = StationLng;
        }

        public String getAddress() {
            return Address;
        }

        /**
         * These setters assign without this because the parameter names differ from the fields
         * only in case.
         */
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

        public void setOperatorID(String OperatorID) {
            this.OperatorID = OperatorID;
        }

        public String getStationID() {
            return StationID;
        }

        public void setStationID(String StationID) {
            this.StationID = StationID;
        }

        public String getStationBname() {
            return StationBname;
        }

        public void setStationBname(String StationBname) {
            this.StationBname = StationBname;
        }

        public String getStationName() {
            return StationName;
        }

        public void setStationName(String StationName) {
            this.StationName = StationName;
        }

        public double getStationLat() {
            return StationLat;
        }

        public void setStationLat(double StationLat) {
            this.StationLat = StationLat;
        }


        public String getAreaCode() {
            return AreaCode;
        }

        public void setAreaCode(String AreaCode) {
            this.AreaCode = AreaCode;
        }

        public int getStationStatus() {
            return StationStatus;
        }

        public void setStationStatus(int StationStatus) {
            this.StationStatus = StationStatus;
        }

        public String getCountryCode() {
            return CountryCode;
        }

        public void setCountryCode(String CountryCode) {
            this.CountryCode = CountryCode;
        }

        public int getParkNums() {
            return ParkNums;
        }

        public void setParkNums(int ParkNums) {
            this.ParkNums = ParkNums;
        }

        public double getDistance() {
            return Distance;
        }

        public void setDistance(double Distance) {
            this.Distance = Distance;
        }

        public int getStationType() {
            return StationType;
        }

        public void setStationType(int StationType) {
            this.StationType = StationType;
        }

        public List<EquipmentInfosBean> getEquipmentInfos() {
            return EquipmentInfos;
        }

        public void setEquipmentInfos(List<EquipmentInfosBean> EquipmentInfos) {
            this.EquipmentInfos = EquipmentInfos;
        }

        /**
         * One piece of equipment at a station, with its own status, power, position, distance and
         * connector list.
         */
        public static class EquipmentInfosBean implements Serializable{

            /**
             * Equipment Status is an int code; an unset value reads as 0, the same as a reported
             * 0.
             */
            private int Status;
            /**
             * Power is an int, so a fractional value cannot be held.
             */
            private int Power;
            private String EquipmentID;
            private String ManufacturerID;
            private String EquipmentModel;
            /**
             * DbTime stays a string; nothing here parses it.
             */
            private String DbTime;
            private int EquipmentType;
            /**
             * The equipment's Distance and coordinates are doubles independent of the station's
             * StationLng, StationLat and Distance.
             */
            private double Distance;
            private double EquipmentLng;
            private double EquipmentLat;
            /**
             * The getter returns this same list, which is null unless set.
             */
            private List<ConnectorInfosBean> ConnectorInfos;

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getEquipmentID() {
                return EquipmentID;
            }

            public void setEquipmentID(String EquipmentID) {
                this.EquipmentID = EquipmentID;
            }

            public String getManufacturerID() {
                return ManufacturerID;
            }

            public void setManufacturerID(String ManufacturerID) {
                this.ManufacturerID = ManufacturerID;
            }

            public double getEquipmentLng() {
                return EquipmentLng;
            }

            public void setEquipmentLng(double EquipmentLng) {
                this.EquipmentLng = EquipmentLng;
            }

            public String getEquipmentModel() {
                return EquipmentModel;
            }

            public void setEquipmentModel(String EquipmentModel) {
                this.EquipmentModel = EquipmentModel;
            }

            public String getDbTime() {
                return DbTime;
            }

            public void setDbTime(String DbTime) {
                this.DbTime = DbTime;
            }

            public int getEquipmentType() {
                return EquipmentType;
            }

            public void setEquipmentType(int EquipmentType) {
                this.EquipmentType = EquipmentType;
            }

            public double getEquipmentLat() {
                return EquipmentLat;
            }

            public void setEquipmentLat(double EquipmentLat) {
                this.EquipmentLat = EquipmentLat;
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

            public void setDistance(double distance) {
                Distance = distance;
            }

            public List<ConnectorInfosBean> getConnectorInfos() {
                return ConnectorInfos;
            }

            public void setConnectorInfos(List<ConnectorInfosBean> ConnectorInfos) {
                this.ConnectorInfos = ConnectorInfos;
            }

            /**
             * One connector. It shares eight field names and types with ConnectorInfos, which adds
             * OperatorID, EquipmentID, EquipmentType and Status. The two types are unrelated, so
             * moving data between them means copying field by field.
             */
            public static class ConnectorInfosBean implements Serializable {

                /**
                 * Voltage limits are ints with no check that lower is at most upper.
                 */
                private int VoltageLowerLimits;
                private int ConnectorType;
                private int Power;
                private String ConnectorID;
                private int VoltageUpperLimits;
                private String ConnectorName;
                /**
                 * nationalStandard is the only field here that starts lowercase, so any
                 * name-matched key must be spelled the same way.
                 */
                private int nationalStandard;
                private int Current;

                public int getVoltageLowerLimits() {
                    return VoltageLowerLimits;
                }

                public void setVoltageLowerLimits(int VoltageLowerLimits) {
                    this.VoltageLowerLimits = VoltageLowerLimits;
                }

                public int getConnectorType() {
                    return ConnectorType;
                }

                public void setConnectorType(int ConnectorType) {
                    this.ConnectorType = ConnectorType;
                }

                public int getVoltageUpperLimits() {
                    return VoltageUpperLimits;
                }

                public void setVoltageUpperLimits(int VoltageUpperLimits) {
                    this.VoltageUpperLimits = VoltageUpperLimits;
                }

                public String getConnectorName() {
                    return ConnectorName;
                }

                public void setConnectorName(String ConnectorName) {
                    this.ConnectorName = ConnectorName;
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

                public void setCurrent(int Current) {
                    this.Current = Current;
                }

                public int getPower() {
                    return Power;
                }

                public void setPower(int Power) {
                    this.Power = Power;
                }

                public String getConnectorID() {
                    return ConnectorID;
                }

                public void setConnectorID(String ConnectorID) {
                    this.ConnectorID = ConnectorID;
                }
            }
        }
    }
}
