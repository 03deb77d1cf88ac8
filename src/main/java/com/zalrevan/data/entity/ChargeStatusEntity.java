/*
 * Holds a charge-status reply and extends BaseEntity. It carries the StartChargeSeq string,
 * integer state codes, three money amounts, TotalPower, and start and end times as text. Its
 * getters and setters only read and store fields, with no checks or conversion.
 */
package com.zalrevan.data.entity;

public class ChargeStatusEntity extends BaseEntity {

    private String StartChargeSeq;
    private int StartChargeSeqStat;
    private int ConnectorStatus;
    private double ElecMoney;

    private double ServiceMoney;
    /**
     * TotalMoney is stored as received and never computed here from ElecMoney plus ServiceMoney.
     * With 3.2 and 0.8, it keeps whatever the reply sent rather than 4.0.
     */
    private double TotalMoney;

    private double TotalPower;
    /**
     * Times stay as strings; nothing here parses them.
     */
    private String StartTime;
    private String EndTime;

    public double getTotalPower() {
        return TotalPower;
    }

    /**
     * The parameter differs from the field only in case, so the assignment needs no this.
     */
    public void setTotalPower(double totalPower) {
        TotalPower = totalPower;
    }

    public String getStartChargeSeq() {
        return StartChargeSeq;
    }

    public void setStartChargeSeq(String StartChargeSeq) {
        this.StartChargeSeq = StartChargeSeq;
    }

    public int getStartChargeSeqStat() {
        return StartChargeSeqStat;
    }

    public void setStartChargeSeqStat(int StartChargeSeqStat) {
        this.StartChargeSeqStat = StartChargeSeqStat;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public int getConnectorStatus() {
        return ConnectorStatus;
    }

    public void setConnectorStatus(int ConnectorStatus) {
        this.ConnectorStatus = ConnectorStatus;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public double getServiceMoney() {
        return ServiceMoney;
    }

    public void setServiceMoney(double ServiceMoney) {
        this.ServiceMoney = ServiceMoney;
    }

    public double getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(double TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public double getElecMoney() {
        return ElecMoney;
    }

    public void setElecMoney(double ElecMoney) {
        this.ElecMoney = ElecMoney;
    }
}
