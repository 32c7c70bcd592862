/* Stand-in for the AMap search SDK's WalkRouteResult (the SDK is not served): the app only names it in its route listener; nothing asks for walking routes, so it holds nothing. */
package com.amap.api.services.route;

public class WalkRouteResult {
}
