/*
 * Declares an empty class with no fields or methods.
 */
package com.zalrevan.bean;

public class CarInfo {


}
