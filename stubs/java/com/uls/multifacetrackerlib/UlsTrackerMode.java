// Stand-in for the ULSee tracker's mode constants (see UlsMultiTracker.java).
package com.uls.multifacetrackerlib;

public enum UlsTrackerMode { TRACK_COMBINED }
