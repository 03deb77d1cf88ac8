package com.zalrevan.bean;

import java.io.Serializable;

/**
 * Common base of the reply entities.
 */
public class BaseEntity implements Serializable {
}
