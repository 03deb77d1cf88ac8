/*
 * Wraps the list of finished charge orders, and only this outer list can be replaced through
 * setList. Each ListBean carries the charge sequence, the start and end time strings, the
 * connector id and the two totals, all read-only.
 */
package com.zalrevan.bean;

import java.util.List;

/**
 * 充电订单 (finished charges). Amounts are in fen (分), energy in kWh.
 */
public class OrderEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String startchargeseq;
        private String starttime;
        private String endtime;
        private String connectorid;
        private double totalpower;
        /**
         * Kept as a double, so fractional fen survive; for example 1250.0 here is 12.50 yuan.
         */
        private double totalmoney;

        public String getStartchargeseq() {
            return startchargeseq;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getConnectorid() {
            return connectorid;
        }

        public double getTotalpower() {
            return totalpower;
        }

        public double getTotalmoney() {
            return totalmoney;
        }

    }
}
