/*
 * Plain holder for one connector's description and state: voltage limits, type, name, standard
 * flag, current, power, identifiers of connector, operator and equipment, equipment type and
 * status. Its getters and setters store and return values unchecked. It shares eight fields with
 * StationInfoEntity's nested ConnectorInfosBean and adds OperatorID, EquipmentID, EquipmentType
 * and Status. The two classes are unrelated types, and this one is not Serializable.
 */
package com.zalrevan.data.entity;

public class ConnectorInfos {

    /**
     * The limits are ints with no check that lower is at most upper; a setter accepts 500 then 200
     * as given.
     */
    private int VoltageLowerLimits;
    private int ConnectorType;
    private int VoltageUpperLimits;
    private String ConnectorName;
    /**
     * Only this field starts lowercase, so a serializer matching by field name needs the key
     * spelled nationalStandard.
     */
    private int nationalStandard;
    private int Current;
    private int Power;
    private String ConnectorID;
    private String OperatorID;
    private String EquipmentID;
    private int EquipmentType;
    /**
     * When never set it holds the int default 0, which cannot be told apart from a reported 0.
     */
    private int Status;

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

    public String getOperatorID() {
        return OperatorID;
    }

    public void setOperatorID(String OperatorID) {
        this.OperatorID = OperatorID;
    }

    public String getEquipmentID() {
        return EquipmentID;
    }

    public void setEquipmentID(String EquipmentID) {
        this.EquipmentID = EquipmentID;
    }

    public int getEquipmentType() {
        return EquipmentType;
    }

    public void setEquipmentType(int EquipmentType) {
        this.EquipmentType = EquipmentType;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
