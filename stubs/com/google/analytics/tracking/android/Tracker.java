// Stand-in for Google Analytics' Tracker: it sends nothing.
package com.google.analytics.tracking.android;

public class Tracker {
}
