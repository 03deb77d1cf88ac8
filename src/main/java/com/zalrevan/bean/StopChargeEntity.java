/*
 * A plain mutable bean with no logic: it carries a sequence string, a connector id, three integer
 * codes and a free-text description, and each is read back exactly as set.
 */
package com.zalrevan.bean;

public class StopChargeEntity {

    private String StartChargeSeq;
    /**
     * The int code fields default to 0 when never set, so a stored 0 can't be told apart from a
     * missing value.
     */
    private int SuccStat;
    private int StartChargeSeqStat;
    private int FailReason;
    private String ConnectorID;
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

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
