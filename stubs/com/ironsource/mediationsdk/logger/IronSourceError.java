// Stand-in for IronSource's error, handed to the listeners' failure callbacks.
package com.ironsource.mediationsdk.logger;

/**
 * No code or message, unlike IronSource's error.
 */
public class IronSourceError {
}
