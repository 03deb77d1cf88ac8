/*
 * Plain holder for one charging order: transaction sequence, timing fields, stop reason, pay and
 * other status codes, charge type and status, message push flag, details, current power and money,
 * cell state of charge, totals, timestamps and connector ID. Field declarations are spread among
 * the accessors, which only read and write them. Current power and money are strings while
 * TotalPower and the money totals are doubles, and nothing here keeps the two forms in step.
 */
package com.zalrevan.bean;

public class OrderInfoBean {

    private String StartChargeSeq;//交易流水号
    private String PChargeTime;//开始充电到停止时间
    private String StartTime;
    private String EndTime;
    /**
     * A String here, while PolicyParamsBean keeps SumPeriod as an int.
     */
    private String SumPeriod;
    /**
     * StopReason, PayStatus, PJFStatus and the other int statuses are codes not defined in this
     * class; an unset one reads 0.
     */
    private int StopReason;
    private int  PayStatus;
    private int  PJFStatus;
    private int  PChargeType;//充电类型
    private int  PChargeStatus;
    private int  PSendMessage;//消息推送状态
    private String ChargeDetails;//充电详情
    /**
     * Text form of power and money; Double.parseDouble("12.5") yields 12.5, while text such as
     * "abc" throws NumberFormatException.
     */
    private String  PChargePower;//当前充电电量
    private String  PChargeMoney;//当前充电金额
    /**
     * Timestamps use snake_case field names, so their accessors are getUpdate_time and
     * getCreate_time.
     */
    private   String update_time;
    private   String create_time;


    /**
     * Float with no range check; the setter stores any value, including negatives or NaN.
     */
    private float CellSoc;
    public float getCellSoc() {
        return CellSoc;
    }
    public void setCellSoc(float cellSoc) {
        CellSoc = cellSoc;
    }

    public String getPChargeTime() {
        return PChargeTime;
    }
    public void setPChargeTime(String PChargeTime) {
        this.PChargeTime = PChargeTime;
    }
    /**
     * Declared among the accessors; Java does not care where in the class a field sits.
     */
    private double  TotalPower;
    public int getPayStatus() {
        return PayStatus;
    }
    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public String getEndTime() {
        return EndTime;
    }
    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getCreate_time() {
        return create_time;
    }
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * The =0 initializers equal Java's default for double, so TotalMoney, which has none, also
     * starts at 0.
     */
    private double TotalSeviceMoney=0;
    private double TotalElecMoney=0;
    /**
     * Set directly and not derived: with service 3.0 and electricity 5.0, getTotalMoney stays 0
     * until setTotalMoney(8.0) is called.
     */
    private double  TotalMoney;


    public double getTotalSeviceMoney() {
        return TotalSeviceMoney;
    }
    public void setTotalSeviceMoney(double totalSeviceMoney) {
        TotalSeviceMoney = totalSeviceMoney;
    }

    public String getSumPeriod() {
        return SumPeriod;
    }
    public void setSumPeriod(String sumPeriod) {
        SumPeriod = sumPeriod;
    }
    public String getStartTime() {
        return StartTime;
    }
    public void setStartTime(String startTime) {
        StartTime = startTime;
    }
    public double getTotalElecMoney() {
        return TotalElecMoney;
    }
    public void setTotalElecMoney(double totalElecMoney) {
        TotalElecMoney = totalElecMoney;
    }
    public String getPChargeMoney() {
        return PChargeMoney;
    }
    public void setPChargeMoney(String PChargeMoney) {
        this.PChargeMoney = PChargeMoney;
    }
    public int getPSendMessage() {
        return PSendMessage;
    }
    public void setPSendMessage(int PSendMessage) {
        this.PSendMessage = PSendMessage;
    }


    public String getChargeDetails() {
        return ChargeDetails;
    }
    public void setChargeDetails(String chargeDetails) {
        this.ChargeDetails = chargeDetails;
    }
    public int getPChargeType() {
        return PChargeType;
    }
    public void setPChargeType(int PChargeType) {
        this.PChargeType = PChargeType;
    }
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
    public int getPChargeStatus() {
        return PChargeStatus;
    }
    public void setPChargeStatus(int PChargeStatus) {
        this.PChargeStatus = PChargeStatus;
    }
    public String getUpdate_time() {
        return update_time;
    }
    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
    public double getTotalMoney() {
        return TotalMoney;
    }
    public void setTotalMoney(double totalMoney) {
        TotalMoney = totalMoney;
    }
    public int getStopReason() {
        return StopReason;
    }
    public void setStopReason(int stopReason) {
        StopReason = stopReason;
    }
    public String getPChargePower() {
        return PChargePower;
    }
    public void setPChargePower(String PChargePower) {
        this.PChargePower = PChargePower;
    }
    public int getPJFStatus() {
        return PJFStatus;
    }
    public void setPJFStatus(int PJFStatus) {
        this.PJFStatus = PJFStatus;
    }

    /**
     * A String like ConnectorID in EquipAuth and ConnectorInfos, declared after the other
     * accessors.
     */
    private String ConnectorID;
    public String getConnectorID() {
        return ConnectorID;
    }
    public void setConnectorID(String connectorID) {
        ConnectorID = connectorID;
    }

}
