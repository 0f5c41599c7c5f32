package com.jalvevel.network.session

import app.session.CompanyData

/** The company of a session or of a multiple_employments error, as the app keeps it. */
fun CompanyResource.toCompany() = CompanyData(id, companyId, name, logo, abbreviation, features, addOns, settings)
