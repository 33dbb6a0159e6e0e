// Stand-in for IronSource's placement, handed to the rewarded video listener.
package com.ironsource.mediationsdk.model;

/**
 * No reward name or amount, unlike IronSource's Placement.
 */
public class Placement {
}
