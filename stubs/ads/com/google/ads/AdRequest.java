// Stand-in for the ad SDK, which no registry serves: a request that AdView.loadAd takes and ignores.
package com.google.ads;

/**
 * Has no members, unlike the SDK's AdRequest, which carries options such as test devices.
 */
public class AdRequest {
}
