package app.auth.flow

import app.dialog.SegmentStyle

/**
 * The avatar of a company row: its abbreviation and logo in the default segment colours, which
 * Java callers can't take from SegmentStyle's default arguments.
 */
fun companyAvatar(abbreviation: String, logo: String?) = SegmentStyle(abbreviation = abbreviation, imageUrl = logo)
