/*
 * Holds one server entry parsed from the stored JSON list, and implements Serializable.
 */
package com.calnevia.mysterybrowser.service

import java.io.Serializable

data class ServiceBean(
        val ip: String,
        val remotePort: Int,
        val password: String,
        val method: String,
        val rate: Int
) : Serializable
