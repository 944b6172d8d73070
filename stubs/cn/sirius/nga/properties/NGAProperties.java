package cn.sirius.nga.properties;

/**
 * Stand-in for the ad SDK's request properties (the SDK is not served). Only named by
 * AdsNgad.obtainAdRequestId, so it is empty.
 */
public class NGAProperties {
}
