/*
 * Packs a list of CompanyResource values into a TranslatedException subclass.
 */
package com.jalvevel.network.authentication

import com.jalvevel.network.session.CompanyResource
import task.TranslatedException

data class MultipleEmploymentsErrorResponse(val companies: List<CompanyResource>) : TranslatedException()
