/*
 * Converts a CompanyData record into a session Company, copying the id, company id, name,
 * abbreviation, logo, features and add-ons as they are and turning the optional settings into a
 * Settings value.
 */
package com.jalvevel.data.session;

import app.session.CompanyData;
import session.Company;
import session.EngagementScore;
import session.Settings;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SessionMapper {
    public static final Company toSession(CompanyData data) {
        Settings settings;
        Intrinsics.checkNotNullParameter(data, "<this>");
        String id = data.id;
        Integer companyId = data.companyId;
        String name = data.name;
        String abbreviation = data.abbreviation;
        String logo = data.logo;
        List<String> features = data.features;
        List<String> addOns = data.addOns;
        SettingsData settingsData = data.settings;
        // Absent settings stay null in the Company rather than getting a default score.
        if (settingsData != null) {
            String engagementScore = settingsData.getEngagementScore();

            EngagementScore score;
            // The score string is matched exactly: "average" gives Average, "enps" gives ENPS, and
            // anything else, including null or "Average" with another case, falls to Other.
            if (Intrinsics.areEqual(engagementScore, "average")) {
                score = EngagementScore.Average;
            } else if (Intrinsics.areEqual(engagementScore, "enps")) {
                score = EngagementScore.ENPS;
            } else {
                score = EngagementScore.Other;
            }

            settings = new Settings(score);
        } else {
            settings = null;
        }
        // Logo is passed before abbreviation here, the reverse of the order they were read in.
        return new Company(id, companyId, name, logo, abbreviation, features, addOns, settings);
    }
}
