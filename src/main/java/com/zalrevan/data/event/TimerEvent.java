/*
 * Declares an event type that carries no fields or methods.
 */
package com.zalrevan.data.event;

public class TimerEvent {
}
