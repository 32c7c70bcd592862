/* Stand-in for the AMap search SDK's GeocodeResult (the SDK is not served): the app only names it in its listener; nothing searches by address, so it holds nothing. */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
