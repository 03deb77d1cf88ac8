package com.zalrevan.bean;

import java.io.Serializable;

/**
 * Location AppManager keeps in its disk cache; nothing reads a field of it.
 */
public class MyLatlng implements Serializable {
}
