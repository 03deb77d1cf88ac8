package com.zalrevan.bean;

/**
 * 充电进度 of a connector.
 */
public class ProgressEntity {
    private String energy_state;

    public String getEnergy_state() {
        return energy_state;
    }

}
