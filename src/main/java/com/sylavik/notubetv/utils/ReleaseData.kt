/*
 * Holds a release's tag name, changelog text and download URL as plain values.
 */
package com.sylavik.notubetv.utils

data class ReleaseData(
    val tagName: String,
    val changelog: String,
    val downloadUrl: String
)
