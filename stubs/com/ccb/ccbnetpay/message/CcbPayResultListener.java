/*
 * Stand-in for the CCB net-pay SDK's result listener (billing; served by no registry). The app
 * only declares fields of this type and starts no CCB payment, so the listener has no callbacks
 * here and no payment is ever reported as paid.
 */
package com.ccb.ccbnetpay.message;

public interface CcbPayResultListener {
}
