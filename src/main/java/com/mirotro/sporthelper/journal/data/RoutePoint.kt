/*
 * Records one route sample as a coordinate pair with its at timestamp.
 */
package com.mirotro.sporthelper.journal.data

import java.io.Serializable

data class RoutePoint(val lat: Double, val lng: Double, val at: Long) : Serializable
