/*
 * Holds the reply of the equipment authorisation call: top-level operator, equipment and connector
 * identifiers plus two nested parameter blocks. AuthParamsBean carries an authorisation sequence
 * and success and failure codes. PolicyParamsBean carries a business sequence, its own codes and a
 * list of PolicyInfosBean price entries. Every class only stores and returns values, and nested
 * objects and lists are handed back by reference, not copied.
 */
package com.zalrevan.data.entity;

import java.util.List;

/**
 * 业务鉴权返回实体类
 */
public class EquipAuth {

    /**
     * Null unless set, so chained calls such as getAuthParams().getSuccStat() throw
     * NullPointerException when it is absent.
     */
    private AuthParamsBean authParams;
    private String OperatorID;
    /**
     * Field names mix cases: equipmentID and equipmentType start lowercase while OperatorID and
     * ConnectorID do not. Keys matched by name must follow each spelling.
     */
    private String equipmentID;
    private PolicyParamsBean policyParams;
    /**
     * equipmentType is a String here, while ConnectorInfos and StationInfoEntity hold
     * EquipmentType as an int.
     */
    private String equipmentType;
    private String ConnectorID;

    public AuthParamsBean getAuthParams() {
        return authParams;
    }

    public void setAuthParams(AuthParamsBean authParams) {
        this.authParams = authParams;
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
     * Authorisation result block. Its ConnectorID is a separate field, and nothing keeps it equal
     * to the outer EquipAuth ConnectorID or to the one in PolicyParamsBean.
     */
    public static class AuthParamsBean {

        private String EquipAuthSeq;
        /**
         * Success and failure are two independent ints; nothing here ties a given SuccStat to
         * FailReason being set.
         */
        private int SuccStat;
        private int FailReason;
        private String ConnectorID;

        public int getSuccStat() {
            return SuccStat;
        }

        public void setSuccStat(int SuccStat) {
            this.SuccStat = SuccStat;
        }

        public int getFailReason() {
            return FailReason;
        }

        public void setFailReason(int FailReason) {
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

    public static class PolicyParamsBean {

        private String EquipBizSeq;
        private int SuccStat;
        /**
         * SumPeriod is stored apart from PolicyInfos; with three list entries, nothing here checks
         * that it equals 3.
         */
        private int SumPeriod;
        private int FailReason;
        private String ConnectorID;
        /**
         * The getter returns this same list, so changes a caller makes to it change this object;
         * it is null if never set.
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

        public int getFailReason() {
            return FailReason;
        }

        public void setFailReason(int FailReason) {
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
         * One price entry: two double prices and an int StartTime, whose unit or format is not
         * fixed here.
         */
        public static class PolicyInfosBean {

            private double ElecPrice;
            private double SevicePrice;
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
