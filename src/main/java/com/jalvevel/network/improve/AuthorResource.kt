/*
 * Holds the name and photo nested as a tutorial's author.
 */
package com.jalvevel.network.improve

data class AuthorResource(
    val name: String,
    val photo: String,
)
