/*
 * Holds the result of starting a charge: a sequence String, a success flag kept as a String,
 * integer state and failure codes, the connector id and a free-text description.
 */
package com.zalrevan.bean;

/**
 * 启动充电
 */

public class StartChargeEntity {

    private String StartChargeSeq;
    private String SuccStat;
    /**
     * Both int codes default to 0, so a 0 here does not show whether the value was ever set.
     */
    private int StartChargeSeqStat;
    private int FailReason;
    private String ConnectorID;

    /**
     * description is set on its own and is not derived from FailReason.
     */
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

    public String getSuccStat() {
        return SuccStat;
    }

    public void setSuccStat(String SuccStat) {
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
