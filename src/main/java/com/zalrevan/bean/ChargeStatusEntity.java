/*
 * Plain holder for one polled charging status, adding to BaseEntity a connector status, start and
 * end times, the charge sequence and its status, service, electricity and total money, and charged
 * power. Each field has a getter and setter that copy the value with no checks.
 */
package com.zalrevan.bean;

/**
 * 轮询充电状态返回值
 */
public class ChargeStatusEntity extends  BaseEntity {
    private int ConnectorStatus;
    /**
     * Start and end times are kept as strings; nothing here parses them.
     */
    private String StartTime;
    private double ServiceMoney; //当前服务费
    /**
     * Stored as given, not summed from ServiceMoney and ElecMoney, so the three can disagree if
     * set separately.
     */
    private double TotalMoney;  //当前总费用
    private double ElecMoney;    //当前电费
    private double TotalPower; //充电得电量
    private String StartChargeSeq;
    /**
     * Numeric status of StartChargeSeq; its codes are not defined in this class.
     */
    private int StartChargeSeqStat;
    private  String EndTime;

    public double getTotalPower() {
        return TotalPower;
    }

    public void setTotalPower(double totalPower) {
        TotalPower = totalPower;
    }

    public String getStartChargeSeq() {
        return StartChargeSeq;
    }

    public void setStartChargeSeq(String startChargeSeq) {
        StartChargeSeq = startChargeSeq;
    }

    public int getStartChargeSeqStat() {
        return StartChargeSeqStat;
    }

    public void setStartChargeSeqStat(int startChargeSeqStat) {
        StartChargeSeqStat = startChargeSeqStat;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getConnectorStatus() {
        return ConnectorStatus;
    }

    public void setConnectorStatus(int connectorStatus) {
        ConnectorStatus = connectorStatus;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public double getServiceMoney() {
        return ServiceMoney;
    }

    public void setServiceMoney(double serviceMoney) {
        ServiceMoney = serviceMoney;
    }

    public double getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        TotalMoney = totalMoney;
    }

    public double getElecMoney() {
        return ElecMoney;
    }

    public void setElecMoney(double elecMoney) {
        ElecMoney = elecMoney;
    }
}
