/*
 * Mutable bean with five fields (two strings, three ints), each exposed through a getter and
 * setter that store and return the value with no checks or conversion.
 */
package com.zalrevan.data.entity;

public class StopChargeEntity {

    private String StartChargeSeq;
    /**
     * The int fields start at 0 until a setter runs, so an unset status or reason reads as 0, not
     * as absent.
     */
    private int SuccStat;
    private int StartChargeSeqStat;
    private int FailReason;
    private String ConnectorID;

    public String getStartChargeSeq() {
        return StartChargeSeq;
    }

    public void setStartChargeSeq(String StartChargeSeq) {
        this.StartChargeSeq = StartChargeSeq;
    }

    public int getSuccStat() {
        return SuccStat;
    }

    public void setSuccStat(int SuccStat) {
        this.SuccStat = SuccStat;
    }

    public int getStartChargeSeqStat() {
        return StartChargeSeqStat;
    }

    public void setStartChargeSeqStat(int StartChargeSeqStat) {
        this.StartChargeSeqStat = StartChargeSeqStat;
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
}
