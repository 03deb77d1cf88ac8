/*
 * Serializable holder for an equipment authorization and pricing result. The top level keeps the
 * charge sequence, operator, equipment and connector IDs, and four nested beans: the auth reply,
 * the equipment record, the connector record and the pricing policy, whose list holds
 * PolicyInfosBean entries. Every nested class implements Serializable as well, which Java
 * serialization requires for each object reachable from an EquipAuth. Accessors only read and
 * write fields, with no validation or copying.
 */
package com.zalrevan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class's structure, and adding,
 * removing or renaming fields changes it and stops older serialized forms from loading.
 */
public class EquipAuth  implements Serializable { //实现序列化接口
    /**
     * Has a getter but no setter in this class, so code here can read the sequence but never
     * assign it.
     */
    private String StartChargeSeq;
    /**
     * Field names mix lowercase starts such as authParams and equipmentID with capitalized ones
     * such as OperatorID; accessor names are capitalized either way, so anything matching by field
     * name sees the mixed forms.
     */
    private AuthParamsBean authParams;
    private EquipmentInfosBean EquipmentInfos;
    /**
     * Holds the connector record as ConnectorInfosBean, whose values are strings, not as the
     * int-typed ConnectorInfos class.
     */
    private ConnectorInfosBean ConnectorInfos;
    private String OperatorID;
    private String equipmentID;

    private PolicyParamsBean policyParams;
    /**
     * A String here, while ConnectorInfos holds its equipment type as an int.
     */
    private String equipmentType;

    /**
     * Separate from the ConnectorID fields in AuthParamsBean and PolicyParamsBean; nothing here
     * keeps the three in step.
     */
    private String ConnectorID;

    public String getStartChargeSeq() {
        return StartChargeSeq;
    }

    public AuthParamsBean getAuthParams() {
        return authParams;
    }

    public void setAuthParams(AuthParamsBean authParams) {
        this.authParams = authParams;
    }

    public EquipmentInfosBean getEquipmentInfos() {
        return EquipmentInfos;
    }

    public void setEquipmentInfos(EquipmentInfosBean EquipmentInfos) {
        this.EquipmentInfos = EquipmentInfos;
    }

    public ConnectorInfosBean getConnectorInfos() {
        return ConnectorInfos;
    }

    public void setConnectorInfos(ConnectorInfosBean ConnectorInfos) {
        this.ConnectorInfos = ConnectorInfos;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public void setOperatorID(String OperatorID) {
        this.OperatorID = OperatorID;
    }

    public String getEquipmentID() {
        return equipmentID;
    }

    public void setEquipmentID(String equipmentID) {
        this.equipmentID = equipmentID;
    }

    public PolicyParamsBean getPolicyParams() {
        return policyParams;
    }

    public void setPolicyParams(PolicyParamsBean policyParams) {
        this.policyParams = policyParams;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public String getConnectorID() {
        return ConnectorID;
    }

    public void setConnectorID(String ConnectorID) {
        this.ConnectorID = ConnectorID;
    }

    /**
     * Authorization reply for one connector: success status, failure reason and an auth sequence.
     */
    public static class AuthParamsBean implements Serializable{ //实现序列化接口
        private String ConnectorID;
        /**
         * Integer success flag whose values are not defined here; FailReason is a free string read
         * alongside it.
         */
        private int SuccStat;
        private String FailReason;
        /**
         * Auth sequence kept as a String alongside the top-level StartChargeSeq; the two are
         * independent fields.
         */
        private String EquipAuthSeq;

        public int getSuccStat() {
            return SuccStat;
        }

        public void setSuccStat(int SuccStat) {
            this.SuccStat = SuccStat;
        }

        public String getFailReason() {
            return FailReason;
        }

        public void setFailReason(String FailReason) {
            this.FailReason = FailReason;
        }

        public String getEquipAuthSeq() {
            return EquipAuthSeq;
        }

        public void setEquipAuthSeq(String EquipAuthSeq) {
            this.EquipAuthSeq = EquipAuthSeq;
        }

        public String getConnectorID() {
            return ConnectorID;
        }

        public void setConnectorID(String ConnectorID) {
            this.ConnectorID = ConnectorID;
        }
    }


    /**
     * Equipment record with all-lowercase field names; apart from the int id and the untyped
     * updateTime, every value, numeric or not, is a String.
     */
    public static class EquipmentInfosBean implements Serializable { //实现序列化接口
        /**
         * id is the only int in this bean; every other identifier, including stationid and
         * equipmentid, is a String.
         */
        private int id;
        private String stationid;
        private String equipmentid;
        private String manufacturerid;
        /**
         * Longitude and latitude are strings, so numeric use needs parsing, for example
         * Double.parseDouble, which throws NumberFormatException on non-numeric text such as
         * "abc".
         */
        private String equipmentlng;
        /**
         * Connector details for this equipment are one String, not a list of ConnectorInfosBean;
         * nothing here splits or parses it.
         */
        private String connectorinfos;
        private String equipmentmodel;
        private String dbtime;
        private String equipmenttype;
        private String equipmentlat;
        /**
         * Power is a String here, while ConnectorInfos holds power as an int.
         */
        private String power;
        private String createTime;
        /**
         * Typed Object, so any value fits and readers must check its runtime type before casting,
         * while createTime is always a String.
         */
        private Object updateTime;
        private String status;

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

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }
    }


    /**
     * Connector record holding the same items as ConnectorInfos plus station ID and timestamps,
     * but as strings; turning current "32" into the int 32 takes Integer.parseInt, which throws
     * NumberFormatException on "32.5".
     */
    public static class ConnectorInfosBean implements Serializable { //实现序列化接口
        private int id;
        /**
         * Voltage limits are strings, so comparing them as text orders "100" before "90"; parse
         * them before comparing.
         */
        private String voltagelowerlimits;
        private String connectortype;
        private String voltageupperlimits;
        private String connectorname;
        private String nationalstandard;
        private String current;
        private String power;
        private String stationid;
        private String equipmentid;
        private String connectorid;
        private String status;
        private String createTime;
        /**
         * Object again, as in EquipmentInfosBean, so the stored type is whatever the setter was
         * given.
         */
        private Object updateTime;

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

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Pricing policy reply for one connector: success status, business sequence, failure reason, a
     * period count and the list of price periods.
     */
    public static class PolicyParamsBean  implements Serializable{ //实现序列化接口

        private String ConnectorID;
        private int SuccStat;
        /**
         * Business sequence, a String separate from EquipAuthSeq in AuthParamsBean.
         */
        private String EquipBizSeq;
        /**
         * An int held apart from PolicyInfos; nothing here checks that it equals the list's size.
         */
        private int SumPeriod;
        private String FailReason;
        /**
         * Null until set; getPolicyInfos returns this same list object, so changes a caller makes
         * to it show up here.
         */
        private List<PolicyInfosBean> PolicyInfos;

        public int getSuccStat() {
            return SuccStat;
        }

        public void setSuccStat(int SuccStat) {
            this.SuccStat = SuccStat;
        }

        public int getSumPeriod() {
            return SumPeriod;
        }

        public void setSumPeriod(int SumPeriod) {
            this.SumPeriod = SumPeriod;
        }

        public String getEquipBizSeq() {
            return EquipBizSeq;
        }

        public void setEquipBizSeq(String EquipBizSeq) {
            this.EquipBizSeq = EquipBizSeq;
        }

        public String getFailReason() {
            return FailReason;
        }

        public void setFailReason(String FailReason) {
            this.FailReason = FailReason;
        }

        public String getConnectorID() {
            return ConnectorID;
        }

        public void setConnectorID(String ConnectorID) {
            this.ConnectorID = ConnectorID;
        }

        public List<PolicyInfosBean> getPolicyInfos() {
            return PolicyInfos;
        }

        public void setPolicyInfos(List<PolicyInfosBean> PolicyInfos) {
            this.PolicyInfos = PolicyInfos;
        }

        /**
         * One price period with an electricity price, a service price and a start time.
         */
        public static class PolicyInfosBean  implements Serializable{ //实现序列化接口

            /**
             * Prices are doubles, so sums such as 0.1 + 0.2 give 0.30000000000000004 rather than
             * exactly 0.3.
             */
            private double ElecPrice;
            /**
             * The field name is spelled SevicePrice and its accessors match that spelling.
             */
            private double SevicePrice;
            /**
             * An int, unlike the string start times in ChargeStatusEntity and OrderInfoBean; this
             * class says nothing of its unit.
             */
            private int StartTime;

            public double getElecPrice() {
                return ElecPrice;
            }

            public void setElecPrice(double ElecPrice) {
                this.ElecPrice = ElecPrice;
            }

            public double getSevicePrice() {
                return SevicePrice;
            }

            public void setSevicePrice(double SevicePrice) {
                this.SevicePrice = SevicePrice;
            }

            public int getStartTime() {
                return StartTime;
            }

            public void setStartTime(int StartTime) {
                this.StartTime = StartTime;
            }
        }
    }
}
