package com.zalrevan.bean;

/**
 * 车型; handed to ICarTypeView as a whole, no field is read.
 */
public class CarTypeEntity {
}
