/*
 * Plain holder for one charging connector: operator and equipment IDs, equipment type, connector
 * ID and name, maximum current and power, standard, voltage limits, status and connector type.
 * Numbers are ints, whereas EquipAuth.ConnectorInfosBean keeps the same items as strings, so
 * moving values between the two needs parsing or formatting. Setters store values unchecked.
 */
package com.zalrevan.bean;

public class ConnectorInfos {

    private String OperatorID;    //运营商ID
    private String EquipmentID;   //运营商所属设备编号
    private int EquipmentType; //设备类型
    private String ConnectorID;   //枪接口编号
    /**
     * Whole numbers only; a fractional rating cannot be held here.
     */
    private int Current; //枪充电最大电流
    private int Power; //枪充电最大功率
    /**
     * Unlike its siblings this field name starts lowercase, though its accessors are
     * getNationalStandard and setNationalStandard.
     */
    private int nationalStandard;  //枪符合的国标
    private String ConnectorName;  //枪名
    private int VoltageUpperLimits; //枪电压上限
    /**
     * Status and type are integer codes with no meanings defined in this class.
     */
    private int Status;   //枪状态
    private int ConnectorType;  //枪口类型
    /**
     * No check ties this to VoltageUpperLimits; a lower limit above the upper one is accepted.
     */
    private int VoltageLowerLimits;   //枪电压下限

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
