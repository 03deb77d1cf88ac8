/*
 * Wraps the list of charges still in progress, and only this outer list can be replaced. Each
 * ListBean holds the charge sequence, the creation and update time strings, the connector and
 * equipment ids and a numeric chargeId, all read-only.
 */
package com.zalrevan.bean;

import java.util.List;

/**
 * 我的充电列表 (charges still running).
 */
public class OrderListingEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String startchargeseq;
        private String createTime;
        private String updateTime;
        private String connectorid;
        private String equipmentid;
        /**
         * An int, while the other ids are strings; it stays 0 when nothing sets it.
         */
        private int chargeId;

        public String getStartchargeseq() {
            return startchargeseq;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getConnectorid() {
            return connectorid;
        }

        public String getEquipmentid() {
            return equipmentid;
        }

        public int getChargeId() {
            return chargeId;
        }

    }
}
