/*
 * Stand-in for Testin Bugout (crash reporting; served by no registry, no server here). There is
 * nowhere to upload crashes to, so init does nothing: an uncaught crash goes to the handler that
 * is already in place, as without Bugout. (Nothing in the app calls BugGoutAgent.init.)
 */
package com.testin.agent;

public class Bugout {

    public static void init(BugoutConfig bugoutConfig) {
    }
}
