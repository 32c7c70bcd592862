/* Stand-in for the AMap search SDK's RideRouteResult (the SDK is not served): the app only names it in its route listener; nothing asks for cycling routes, so it holds nothing. */
package com.amap.api.services.route;

public class RideRouteResult {
}
